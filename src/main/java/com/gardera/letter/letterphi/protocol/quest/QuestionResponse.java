package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries only a result code and a result message.
 */
public class QuestionResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * 获取 result_code 属性值
     *
     * @return {@link String}
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * 获取 result_info 属性值
     *
     * @return {@link String}
     */
    public String getResultInfo() {
        return resultInfo;
    }

    /**
     * Returns 0 because nothing here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * resultCode first, then resultInfo. createFromParcel reads them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public QuestionResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<QuestionResponse> CREATOR = new Parcelable.Creator<QuestionResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public QuestionResponse createFromParcel(Parcel source) {
            QuestionResponse response = new QuestionResponse();
            // Both fields may be null if the JSON lacked them, and the getters return them as is.
            response.resultCode = (String) source.readValue(String.class.getClassLoader());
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
        public QuestionResponse[] newArray(int size) {
            return new QuestionResponse[size];
        }
    };
}
