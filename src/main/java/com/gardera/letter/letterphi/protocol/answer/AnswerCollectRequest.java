/*
 * Builds a collect-answer request body. Callers set type and the answer id, and Gson sends them
 * under the type and answer_id keys. The request can be copied between components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 收藏回答请求，type为要达到的收藏状态
 */

public class AnswerCollectRequest implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("answer_id")
    @Expose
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
        // type is written first, then answerId. createFromParcel reads in this order, so both
        // methods must change together.
        dest.writeValue(type);
        dest.writeValue(answerId);
    }

    public static final Parcelable.Creator<AnswerCollectRequest> CREATOR = new Parcelable.Creator<AnswerCollectRequest>() {
        @Override
        public AnswerCollectRequest createFromParcel(Parcel in) {
            // No setters are used here; the private fields are assigned directly, and any field
            // that was null when written stays null.
            AnswerCollectRequest instance = new AnswerCollectRequest();
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public AnswerCollectRequest[] newArray(int size) {
            return (new AnswerCollectRequest[size]);
        }
    };
}
