/*
 * Describes one notice entry with a code, a name and a text is_click flag, decoded by Gson and
 * editable through getter and setter pairs. It is the element type of noticeGpqyList in
 * BrowseQueryConditionListResponse, which stores each entry through these Parcelable methods when
 * the response is parcelled.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeGpqyListProtocol implements Parcelable {

    @SerializedName("notice_code")
    @Expose
    private String noticeCode;
    @SerializedName("notice_name")
    @Expose
    private String noticeName;
    /**
     * isClick is kept as a String, so it holds whatever text the JSON carries and is null when the
     * key is absent.
     */
    @SerializedName("is_click")
    @Expose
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
        // createFromParcel reads in the order noticeCode, noticeName, isClick. Changing one side
        // without the other shifts values between fields.
        dest.writeValue(noticeCode);
        dest.writeValue(noticeName);
        dest.writeValue(isClick);
    }

    public final static Parcelable.Creator<NoticeGpqyListProtocol> CREATOR = new Creator<NoticeGpqyListProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public NoticeGpqyListProtocol createFromParcel(Parcel in) {
            NoticeGpqyListProtocol instance = new NoticeGpqyListProtocol();
            instance.noticeCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeName = ((String) in.readValue((String.class.getClassLoader())));
            instance.isClick = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public NoticeGpqyListProtocol[] newArray(int size) {
            return (new NoticeGpqyListProtocol[size]);
        }

    };


}
