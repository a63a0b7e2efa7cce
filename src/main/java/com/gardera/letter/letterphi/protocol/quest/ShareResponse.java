package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 分享问题成功返回信息
 */
public class ShareResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    /**
     * The key must match the reply's JSON exactly. Any other spelling leaves this field null.
     */
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Returns 0 because no file descriptors are held.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike the other responses, programRumTime sits in the middle and resultInfo comes last.
     * createFromParcel must follow this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(programRumTime);
        dest.writeValue(resultInfo);
    }

    public ShareResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<ShareResponse> CREATOR = new Parcelable.Creator<ShareResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public ShareResponse createFromParcel(Parcel source) {
            ShareResponse response = new ShareResponse();
            response.resultCode = (String) source.readValue(String.class.getClassLoader());
            response.programRumTime = (String) source.readValue(String.class.getClassLoader());
            response.resultInfo = (String) source.readValue(String.class.getClassLoader());
            return response;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public ShareResponse[] newArray(int size) {
            return new ShareResponse[size];
        }
    };
}
