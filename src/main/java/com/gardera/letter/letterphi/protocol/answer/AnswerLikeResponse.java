/*
 * Receives the result code and info for a like action from JSON via Gson and can be passed through
 * a Parcel. The class has no getters, so the two values can be reached only by reflection or by
 * reading the parceled form.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerLikeResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;

    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public static final Parcelable.Creator<AnswerLikeResponse> CREATOR = new Parcelable.Creator<AnswerLikeResponse>() {
        @Override
        public AnswerLikeResponse createFromParcel(Parcel source) {
            AnswerLikeResponse instance = new AnswerLikeResponse();
            // Reads in the order writeToParcel wrote: resultCode, then resultInfo.
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public AnswerLikeResponse[] newArray(int size) {
            return new AnswerLikeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing held here is a file descriptor.
        return 0;
    }
}
