/*
 * Carries one notice list item with the same three JSON keys, notice_code, notice_name and
 * is_click, as NoticeProtocol, so Gson can read either class from the same JSON object. The
 * Parcelable pair writes and reads the fields in the order code, name, flag, which differs from
 * the order the fields are declared in.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeTgqyListProtocol implements Parcelable{
    /**
     * Declared first but written to the parcel last; the parcel layout comes from writeToParcel,
     * not from field order.
     */
    @Expose
    @SerializedName("is_click")
    private String isClick;
    @SerializedName("notice_code")
    @Expose
    private String noticeCode;
    @SerializedName("notice_name")
    @Expose
    private String noticeName;

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(noticeCode);
        dest.writeValue(noticeName);
        dest.writeValue(isClick);
    }

    public static final Creator<NoticeTgqyListProtocol> CREATOR = new Creator<NoticeTgqyListProtocol>() {
        @Override
        public NoticeTgqyListProtocol createFromParcel(final Parcel in) {
            final NoticeTgqyListProtocol instance = new NoticeTgqyListProtocol();
            // Must mirror writeToParcel one to one: code, then name, then flag.
            instance.noticeCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeName = ((String) in.readValue((String.class.getClassLoader())));
            instance.isClick = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public NoticeTgqyListProtocol[] newArray(final int size) {
            return new NoticeTgqyListProtocol[size];
        }
    };
}
