/*
 * Holds the details of one question: title, content, creation time, view and answer numbers, an
 * attention flag, the author's nick name and a list of topic entries. Gson reads it from JSON, and
 * it is parcelable. Every field is a String except questionId, an int, and the topic list. Each
 * field has a getter and none has a setter, so values come only from deserialization or from a
 * parcel. writeToParcel and the CREATOR walk the ten fields in the same order, ending with the
 * topic list.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CacheInterfaceQuestionInfoProtocol implements Parcelable {

    @SerializedName("point_start")
    @Expose
    private String pointStart;
    @SerializedName("create_time")
    @Expose
    private String createTime;
    @SerializedName("question_title")
    @Expose
    private String questionTitle;
    /**
     * View and answer numbers are kept as text, so a caller must parse them before doing any
     * arithmetic with them.
     */
    @SerializedName("view_no")
    @Expose
    private String viewNo;
    @SerializedName("answer_no")
    @Expose
    private String answerNo;
    @SerializedName("ques_attention_flag")
    @Expose
    private String quesAttentionFlag;
    /**
     * This is a primitive int, so a JSON reply without question_id leaves it at 0 rather than
     * null. It is also the only scalar field here that is never null in the parcel.
     */
    @SerializedName("question_id")
    @Expose
    private int questionId;
    @SerializedName("question_content")
    @Expose
    private String questionContent;
    @SerializedName("nick_name")
    @Expose
    private String nickName;
    /**
     * Initialised to an empty list. The CREATOR's readList appends the parceled topics into this
     * list instead of replacing it.
     */
    @SerializedName("topic_list")
    @Expose
    private List<CacheInterfaceTopicListProtocol> topicList = new ArrayList<CacheInterfaceTopicListProtocol>();

    public static final Parcelable.Creator<CacheInterfaceQuestionInfoProtocol> CREATOR = new Creator<CacheInterfaceQuestionInfoProtocol>() {

        public CacheInterfaceQuestionInfoProtocol createFromParcel(Parcel in) {
            CacheInterfaceQuestionInfoProtocol instance = new CacheInterfaceQuestionInfoProtocol();
            instance.pointStart = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesAttentionFlag = ((String) in.readValue((String.class.getClassLoader())));
            // The parcel holds a boxed Integer at this position, which the cast unboxes to int.
            // int.class.getClassLoader() is null, so readValue falls back to its default loader,
            // which is enough to read an Integer.
            instance.questionId = ((int) in.readValue((int.class.getClassLoader())));
            instance.questionContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.nickName = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.topicList, (CacheInterfaceTopicListProtocol.class.getClassLoader()));
            return instance;
        }

        public CacheInterfaceQuestionInfoProtocol[] newArray(int size) {
            return (new CacheInterfaceQuestionInfoProtocol[size]);
        }

    };

    public String getPointStart() {
        return pointStart;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getViewNo() {
        return viewNo;
    }

    public String getAnswerNo() {
        return answerNo;
    }

    public String getQuesAttentionFlag() {
        return quesAttentionFlag;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes to the list show up in this
     * object and in anything parceled from it later.
     */
    public List<CacheInterfaceTopicListProtocol> getTopicList() {
        return topicList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pointStart);
        dest.writeValue(createTime);
        dest.writeValue(questionTitle);
        dest.writeValue(viewNo);
        dest.writeValue(answerNo);
        dest.writeValue(quesAttentionFlag);
        dest.writeValue(questionId);
        dest.writeValue(questionContent);
        dest.writeValue(nickName);
        dest.writeList(topicList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
