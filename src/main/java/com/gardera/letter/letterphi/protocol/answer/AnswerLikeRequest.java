/*
 * Builds the body for a like action on one answer: setType and setAnswerId fill the two fields,
 * Gson sends them as type and answer_id, and the Parcelable pair copies them across a Parcel. The
 * class accepts any String for type, including null, and does no checking.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerLikeRequest implements Parcelable {
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("answer_id")
    private String answerId;

    public void setType(String type) {
        this.type = type;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written first and read first in createFromParcel, and the two methods must stay
        // in step.
        dest.writeValue(type);
        dest.writeValue(answerId);
    }

    public static final Parcelable.Creator<AnswerLikeRequest> CREATOR = new Creator<AnswerLikeRequest>() {
        public AnswerLikeRequest createFromParcel(Parcel source) {
            AnswerLikeRequest instance = new AnswerLikeRequest();
            instance.type = ((String) source.readValue((String.class.getClassLoader())));
            instance.answerId = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        public AnswerLikeRequest[] newArray(int size) {
            return new AnswerLikeRequest[size];
        }
    };
}
