/*
 * Gson fills the two fields from the JSON keys result_code and result_info, and the Parcelable
 * methods carry them between Android components.
 */
package com.gardera.letter.letterphi.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 增加文库上报返回数据
 */
public class CommentDocResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * @return
     * The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a null field survives the trip; this
        // order must match the reads in createFromParcel.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public static final Parcelable.Creator<CommentDocResponse> CREATOR = new Parcelable.Creator<CommentDocResponse>() {
        @Override
        public CommentDocResponse createFromParcel(Parcel source) {
            CommentDocResponse instance = new CommentDocResponse();
            // Reads in the same order as writeToParcel: code first, then info.
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public CommentDocResponse[] newArray(int size) {
            return new CommentDocResponse[size];
        }
    };
}
