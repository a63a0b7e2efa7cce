package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for publishing a question. The setters store values without checks, so length or emptiness
 * rules are not enforced here.
 */
public class PublishQuestionRequest implements Parcelable {

    @SerializedName("question_title")
    @Expose
    private String questionTitle;

    @SerializedName("question_desc")
    @Expose
    private String questionDesc;

    /**
     * Question kind. The value is not checked here.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("topic_id")
    @Expose
    private String topicId;

    /**
     * Sent as given, with no check against anything here.
     */
    @SerializedName("nick_name")
    @Expose
    private String nickName;

    /**
     * Reward points as a String. For example, "50" goes out as the JSON string "50", and no
     * numeric check happens here.
     */
    @SerializedName("point_start")
    @Expose
    private String pointStart;

    /**
     * 设置 questionTitle 值
     *
     * @param questionTitle 问题内容
     */
    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    /**
     * 设置 questionDesc 值
     *
     * @param questionDesc 问题详情
     */
    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    /**
     * 设置 type 值
     *
     * @param type 问答类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 设置 topicId 值
     *
     * @param topicId 话题 id
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * 设置 nickName 值
     *
     * @param nickName 昵称
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 设置 pointStart 值
     *
     * @param pointStart 悬赏分数
     */
    public void setPointStart(String pointStart) {
        this.pointStart = pointStart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Six values in a fixed order: title, desc, type, topicId, nickName, pointStart.
     * createFromParcel reads them in the same order, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null values are allowed: writeValue records the null and readValue restores it.
        dest.writeValue(questionTitle);
        dest.writeValue(questionDesc);
        dest.writeValue(type);
        dest.writeValue(topicId);
        dest.writeValue(nickName);
        dest.writeValue(pointStart);
    }

    public PublishQuestionRequest() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<PublishQuestionRequest> CREATOR = new Parcelable.Creator<PublishQuestionRequest>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public PublishQuestionRequest createFromParcel(Parcel source) {
            PublishQuestionRequest request = new PublishQuestionRequest();
            request.questionTitle = (String) source.readValue(String.class.getClassLoader());
            request.questionDesc = (String) source.readValue(String.class.getClassLoader());
            request.type = (String) source.readValue(String.class.getClassLoader());
            request.topicId = (String) source.readValue(String.class.getClassLoader());
            request.nickName = (String) source.readValue(String.class.getClassLoader());
            request.pointStart = (String) source.readValue(String.class.getClassLoader());
            return request;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public PublishQuestionRequest[] newArray(int size) {
            return new PublishQuestionRequest[size];
        }
    };
}
