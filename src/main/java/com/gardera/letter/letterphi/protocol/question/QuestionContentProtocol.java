/*
 * Describes one question as Gson reads it from JSON: its id, title, creation time, user info,
 * topic data, links and answer fields. Most values stay as strings. attentionFlag is the only int,
 * and it and pointStart are the only fields with setters, so local code can change them after
 * parsing. The object can be passed between Android components as a Parcelable, and writeToParcel
 * and CREATOR must move all eighteen fields in the same order.
 */
package com.gardera.letter.letterphi.protocol.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;

public class QuestionContentProtocol implements Parcelable {

    @SerializedName("question_id")
    @Expose
    private String questionId;

    @SerializedName("question_title")
    @Expose
    private String questionTitle;

    @SerializedName("create_time")
    @Expose
    private String createTime;

    @SerializedName("answer_no")
    @Expose
    private String answerNo;

    /**
     * Unlike the other fields this is a primitive int, so when the JSON lacks attention_flag, Gson
     * leaves it at 0 rather than null.
     */
    @SerializedName("attention_flag")
    @Expose
    private int attentionFlag;

    /**
     * shareNo, topicNames, viewFlag, answerContent and answerId have no getters. Gson fills them
     * and they are kept across a parcel round trip, but no code reads them directly.
     */
    @SerializedName("share_no")
    @Expose
    private String shareNo;

    /**
     * A nested object that Gson parses from user_info. In the parcel it is written with
     * writeValue, so UserInfoProtocol must be a type Parcel accepts.
     */
    @SerializedName("user_info")
    @Expose
    private UserInfoProtocol userInfo;

    @SerializedName("point_start")
    @Expose
    private String pointStart;

    @SerializedName("point_type")
    @Expose
    private String pointType;

    @SerializedName("topic_names")
    @Expose
    private String topicNames;

    @SerializedName("topic_id")
    @Expose
    private String topicId;

    @SerializedName("question_type")
    @Expose
    private String questionType;

    @SerializedName("view_no")
    @Expose
    private String viewNo;

    @SerializedName("qa_info_url")
    @Expose
    private String qaInfoUrl;

    @SerializedName("view_flag")
    @Expose
    private String viewFlag;

    @SerializedName("answer_content")
    @Expose
    private String answerContent;

    @SerializedName("answer_id")
    @Expose
    private String answerId;

    @SerializedName("qa_share_url")
    @Expose
    private String qaShareUrl;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAnswerNo() {
        return answerNo;
    }

    public int getAttentionFlag() {
        return attentionFlag;
    }

    /**
     * Replaces the parsed value in place, and the new value is what writeToParcel sends from then
     * on.
     */
    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public UserInfoProtocol getUserInfo() {
        return userInfo;
    }

    public String getPointStart() {
        return pointStart;
    }

    public void setPointStart(String pointStart) {
        this.pointStart = pointStart;
    }

    public String getPointType() {
        return pointType;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getViewNo() {
        return viewNo;
    }

    public String getQaInfoUrl() {
        return qaInfoUrl;
    }

    public String getQaShareUrl() {
        return qaShareUrl;
    }

    /**
     * Reads the eighteen values in the order writeToParcel writes them. Because most slots are
     * Strings, a swapped pair would not fail but would put data in the wrong field.
     */
    public static final Creator<QuestionContentProtocol> CREATOR = new Creator<QuestionContentProtocol>() {
        public QuestionContentProtocol createFromParcel(Parcel in) {
            QuestionContentProtocol instance = new QuestionContentProtocol();
            instance.questionId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerNo = ((String) in.readValue((String.class.getClassLoader())));
            // readValue returns an Integer, which the cast unboxes. A null in this slot would
            // throw a NullPointerException, but writeToParcel always writes a boxed int here
            // because the field is primitive.
            instance.attentionFlag = ((int) in.readValue((int.class.getClassLoader())));
            instance.shareNo = ((String) in.readValue((String.class.getClassLoader())));
            // The class loader lets Parcel load the nested object's class when that object was
            // written as a Parcelable.
            instance.userInfo = ((UserInfoProtocol) in.readValue((UserInfoProtocol.class.getClassLoader())));
            instance.pointStart = ((String) in.readValue((String.class.getClassLoader())));
            instance.pointType = ((String) in.readValue((String.class.getClassLoader())));
            instance.topicNames = ((String) in.readValue((String.class.getClassLoader())));
            instance.topicId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionType = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerId = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public QuestionContentProtocol[] newArray(int size) {
            return (new QuestionContentProtocol[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(questionId);
        dest.writeValue(questionTitle);
        dest.writeValue(createTime);
        dest.writeValue(answerNo);
        // The int is autoboxed to Integer, so it is written with an integer tag that matches the
        // unboxing read in createFromParcel.
        dest.writeValue(attentionFlag);
        dest.writeValue(shareNo);
        dest.writeValue(userInfo);
        dest.writeValue(pointStart);
        dest.writeValue(pointType);
        dest.writeValue(topicNames);
        dest.writeValue(topicId);
        dest.writeValue(questionType);
        dest.writeValue(viewNo);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(viewFlag);
        dest.writeValue(answerContent);
        dest.writeValue(answerId);
        dest.writeValue(qaShareUrl);
    }

}
