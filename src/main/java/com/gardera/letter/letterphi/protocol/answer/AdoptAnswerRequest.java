/*
 * Carries the four identifiers sent when an answer is adopted, in two forms: Gson turns the fields
 * into a JSON object under the snake_case keys, and the Parcelable methods pack them into an
 * Android Parcel so the request can pass between components. Callers fill it through the setters.
 * There are no getters, so the values are read back only by Gson reflection or by CREATOR.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdoptAnswerRequest implements Parcelable {
    @Expose
    @SerializedName("answer_id")
    private String answerId;

    @Expose
    @SerializedName("question_id")
    private String questionId;

    @Expose
    @SerializedName("ans_acct_id")
    private String ansAcctId;

    @Expose
    @SerializedName("question_acct_id")
    private String questionAcctId;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnsAcctId(String ansAcctId) {
        this.ansAcctId = ansAcctId;
    }

    public void setQuestionAcctId(String questionAcctId) {
        this.questionAcctId = questionAcctId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the four String fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout, and createFromParcel must read the same four values
        // in the same order; otherwise the ids land in the wrong fields.
        dest.writeValue(answerId);
        dest.writeValue(questionId);
        dest.writeValue(ansAcctId);
        dest.writeValue(questionAcctId);
    }

    public static final Parcelable.Creator<AdoptAnswerRequest> CREATOR = new Creator<AdoptAnswerRequest>() {
        public AdoptAnswerRequest createFromParcel(Parcel source) {
            AdoptAnswerRequest instance = new AdoptAnswerRequest();
            instance.answerId = ((String) source.readValue((String.class.getClassLoader())));
            instance.questionId = ((String) source.readValue((String.class.getClassLoader())));
            instance.ansAcctId = ((String) source.readValue((String.class.getClassLoader())));
            instance.questionAcctId = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        public AdoptAnswerRequest[] newArray(int size) {
            return new AdoptAnswerRequest[size];
        }
    };
}
