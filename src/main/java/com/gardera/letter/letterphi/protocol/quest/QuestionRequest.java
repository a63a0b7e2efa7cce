/*
 * Builds a follow-question request body. Callers set type and the question id, and Gson sends them
 * under the type and question_id keys. The request can be copied between components as a
 * Parcelable.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 关注问题请求，type为当前关注状态
 */

public class QuestionRequest implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("question_id")
    @Expose
    private String questionId;

    public void setType(String type) {
        this.type = type;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written first, then questionId. createFromParcel reads in this order, so both
        // methods must change together.
        dest.writeValue(type);
        dest.writeValue(questionId);
    }

    public static final Parcelable.Creator<QuestionRequest> CREATOR = new Parcelable.Creator<QuestionRequest>() {
        @Override
        public QuestionRequest createFromParcel(Parcel in) {
            // The private fields are assigned directly because there are no getters; a field
            // written as null is read back as null.
            QuestionRequest instance = new QuestionRequest();
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public QuestionRequest[] newArray(int size) {
            return (new QuestionRequest[size]);
        }
    };
}
