/*
 * Holds one notice entry (a code, a display name and a click flag, all as strings) that Gson fills
 * from the JSON keys notice_code, notice_name and is_click, and that Android can hand between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a pair: the fields
 * go out and come back in one fixed order, code, then name, then flag.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeProtocol implements Parcelable{
    @SerializedName("notice_code")
    @Expose
    private String noticeCode;
    @SerializedName("notice_name")
    @Expose
    private String noticeName;
    /**
     * The flag is a String, not a boolean, so Gson keeps whatever text the JSON holds; a missing
     * key leaves it null.
     */
    @Expose
    @SerializedName("is_click")
    private String isClick;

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

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so a null field goes through the parcel
        // and comes back as null.
        dest.writeValue(noticeCode);
        dest.writeValue(noticeName);
        dest.writeValue(isClick);
    }

    public static final Creator<NoticeProtocol> CREATOR = new Creator<NoticeProtocol>() {
        @Override
        public NoticeProtocol createFromParcel(final Parcel in) {
            final NoticeProtocol instance = new NoticeProtocol();
            // Reads must follow the write order exactly; swapping two of these lines would put the
            // name into noticeCode.
            instance.noticeCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeName = ((String) in.readValue((String.class.getClassLoader())));
            instance.isClick = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public NoticeProtocol[] newArray(final int size) {
            return new NoticeProtocol[size];
        }
    };
}
