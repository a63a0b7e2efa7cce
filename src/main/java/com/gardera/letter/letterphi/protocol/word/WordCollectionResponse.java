/*
 * Carries the reply to a collect request: result, result info, result code, a run-time string and
 * a type. All of them are kept as the raw strings Gson reads from those JSON keys. Callers can
 * read only the result code and the type. The Parcelable code writes and reads the five strings in
 * one fixed order that both sides must share.
 */
package com.gardera.letter.letterphi.protocol.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 收藏响应
 */
public class WordCollectionResponse implements Parcelable {

    @SerializedName("result")
    @Expose
    private String result;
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
     * Stays null if the JSON has no type key, so getType may return null.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getResultCode() {
        return resultCode;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is result, resultInfo, resultCode, programRumTime, type, and
        // createFromParcel below must read in exactly this order.
        dest.writeValue(this.result);
        dest.writeValue(this.resultInfo);
        dest.writeValue(this.resultCode);
        dest.writeValue(this.programRumTime);
        dest.writeValue(this.type);
    }

    public static final Creator<WordCollectionResponse> CREATOR = new Creator<WordCollectionResponse>() {
        @Override
        public WordCollectionResponse createFromParcel(Parcel source) {
            WordCollectionResponse object = new WordCollectionResponse();
            object.result = (String) source.readValue(String.class.getClassLoader());
            object.resultInfo = (String) source.readValue(String.class.getClassLoader());
            object.resultCode = (String) source.readValue(String.class.getClassLoader());
            object.programRumTime = (String) source.readValue(String.class.getClassLoader());
            object.type = (String) source.readValue(String.class.getClassLoader());
            return object;
        }

        @Override
        public WordCollectionResponse[] newArray(int size) {
            return new WordCollectionResponse[size];
        }
    };
}
