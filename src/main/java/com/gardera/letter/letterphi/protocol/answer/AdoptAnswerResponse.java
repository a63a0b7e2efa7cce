/*
 * Holds the server's reply to the adopt request: a result code and an info string, filled by Gson
 * from result_code and result_info and readable through the two getters. The same pair can be
 * copied through a Parcel with writeToParcel and CREATOR.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdoptAnswerResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;

    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so a null code or info comes back as null
        // after the round trip.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public static final Parcelable.Creator<AdoptAnswerResponse> CREATOR = new Parcelable.Creator<AdoptAnswerResponse>() {
        @Override
        public AdoptAnswerResponse createFromParcel(Parcel source) {
            AdoptAnswerResponse instance = new AdoptAnswerResponse();
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public AdoptAnswerResponse[] newArray(int size) {
            return new AdoptAnswerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
