/*
 * Holds only a result code and result info from a reply; Gson fills it, and it can be parcelled
 * between Android components. The class declares no getters for either value.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerCollectResponse implements Parcelable {


    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both strings are written in declaration order, and the private constructor reads them
        // back in that order; nulls round-trip as null.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);

    }

    public AnswerCollectResponse() {
    }

    private AnswerCollectResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<AnswerCollectResponse> CREATOR = new Creator<AnswerCollectResponse>() {
        @Override
        public AnswerCollectResponse createFromParcel(Parcel in) {
            return new AnswerCollectResponse(in);
        }

        @Override
        public AnswerCollectResponse[] newArray(int size) {
            return new AnswerCollectResponse[size];
        }
    };

}
