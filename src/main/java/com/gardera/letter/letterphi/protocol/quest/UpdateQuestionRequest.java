/*
 * Builds the body of a question update: the caller fills up to seven string fields through
 * setters, and Gson turns them into JSON under keys such as question_title and ques_id. No getters
 * exist, so the values leave the object only through Gson or a parcel. Fields left unset stay
 * null, and Gson by default leaves null fields out of its output.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateQuestionRequest implements Parcelable {

    @SerializedName("question_title")
    @Expose
    private String questionTitle;

    @SerializedName("question_desc")
    @Expose
    private String questionDesc;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("topic_id")
    @Expose
    private String topicId;

    @SerializedName("nick_name")
    @Expose
    private String nickName;

    @SerializedName("ques_id")
    @Expose
    private String quesId;

    @SerializedName("point_start")
    @Expose
    private String pointStart;

    /**
     * Each setter stores the value as given with no checks, so null or empty text passes straight
     * through to the serialized form.
     */
    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public void setPointStart(String pointStart) {
        this.pointStart = pointStart;
    }


    /**
     * Reads the seven values in the same order that writeToParcel writes them, from questionTitle
     * to pointStart. A null written on one side comes back as null on the other.
     */
    public static final Creator<UpdateQuestionRequest> CREATOR = new Creator<UpdateQuestionRequest>() {
        public UpdateQuestionRequest createFromParcel(Parcel in) {
            UpdateQuestionRequest instance = new UpdateQuestionRequest();
            instance.questionTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionDesc = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.topicId = ((String) in.readValue((String.class.getClassLoader())));
            instance.nickName = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesId = ((String) in.readValue((String.class.getClassLoader())));
            instance.pointStart = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UpdateQuestionRequest[] newArray(int size) {
            return (new UpdateQuestionRequest[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue records a type tag before the value, which is what lets null strings survive
     * the round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(questionTitle);
        dest.writeValue(questionDesc);
        dest.writeValue(type);
        dest.writeValue(topicId);
        dest.writeValue(nickName);
        dest.writeValue(quesId);
        dest.writeValue(pointStart);
    }

}
