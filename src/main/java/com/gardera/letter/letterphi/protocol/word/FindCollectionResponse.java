/*
 * Carries the reply to a collection lookup: message text, result code and info, a msg string, a
 * run-time string and a boolean state. Gson fills the fields from the JSON keys shown, and only
 * resultCode and state have getters. writeToParcel and createFromParcel handle the five fields in
 * the same order, as the positional Parcel format requires.
 */
package com.gardera.letter.letterphi.protocol.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 请求收藏响应
 */
public class FindCollectionResponse implements Parcelable {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;
    /**
     * A primitive, so it stays false when the JSON has no state key.
     */
    @SerializedName("state")
    @Expose
    private boolean state;

    public String getResultCode() {
        return resultCode;
    }

    public boolean isState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.msg);
        dest.writeValue(this.resultInfo);
        dest.writeValue(this.resultCode);
        dest.writeValue(this.programRumTime);
        // writeValue boxes the boolean to a Boolean and tags it, so the reader gets a Boolean back
        // at this position.
        dest.writeValue(this.state);
    }

    public static final Creator<FindCollectionResponse> CREATOR = new Creator<FindCollectionResponse>() {
        @Override
        public FindCollectionResponse createFromParcel(Parcel source) {
            FindCollectionResponse object = new FindCollectionResponse();
            object.msg = (String) source.readValue(String.class.getClassLoader());
            object.resultInfo = (String) source.readValue(String.class.getClassLoader());
            object.resultCode = (String) source.readValue(String.class.getClassLoader());
            object.programRumTime = (String) source.readValue(String.class.getClassLoader());
            // The Boolean read here is unboxed into the primitive field. The loader argument plays
            // no part for this built-in type.
            object.state = (Boolean) source.readValue(boolean.class.getClassLoader());
            return object;
        }

        @Override
        public FindCollectionResponse[] newArray(int size) {
            return new FindCollectionResponse[size];
        }
    };
}
