/*
 * Builds the body of a request that answers a question. Callers set nickName, type, content and
 * questionId, and Gson writes them under nick_name, type, content and question_id. The Parcelable
 * methods copy the four strings in one fixed order. The class has no getters, so values leave it
 * only through Gson or a parcel.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 回答问题请求
 */

public class AddAnswerRequest implements Parcelable {

    @SerializedName("nick_name")
    @Expose
    private String nickName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("question_id")
    @Expose
    private String questionId;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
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
        // The write order is nickName, type, content, questionId. createFromParcel reads in this
        // same order, so adding a field means appending it in both methods.
        dest.writeValue(nickName);
        dest.writeValue(type);
        dest.writeValue(content);
        dest.writeValue(questionId);
    }

    public static final Parcelable.Creator<AddAnswerRequest> CREATOR = new Parcelable.Creator<AddAnswerRequest>() {
        @Override
        public AddAnswerRequest createFromParcel(Parcel in) {
            AddAnswerRequest instance = new AddAnswerRequest();
            // A field that was null when written comes back as null.
            instance.nickName = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public AddAnswerRequest[] newArray(int size) {
            return (new AddAnswerRequest[size]);
        }
    };
}
