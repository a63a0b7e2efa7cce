/*
 * Describes one topic as Gson maps it from JSON: topic_id, title, content, three counts and
 * attention_flag. It has a getter and setter for every field and can be passed between components
 * as a Parcel. The counts total_question and total_collection are strings, while total_discussion
 * is an int. Because of that int, a non-numeric total_discussion value makes Gson parsing fail,
 * and a missing key leaves 0. writeToParcel and createFromParcel go through the seven fields in
 * the same fixed order.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicContentProtocol implements Parcelable {
    @Expose
    @SerializedName("topic_id")
    private String topicId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("total_question")
    private String totalQuestion;
    /**
     * The only primitive field. Unlike the String fields it can never be null, so it stays 0
     * unless JSON, a parcel or the setter supplies a value.
     */
    @Expose
    @SerializedName("total_discussion")
    private int totalDiscussion;
    @Expose
    @SerializedName("total_collection")
    private String totalCollection;
    @Expose
    @SerializedName("attention_flag")
    private String attentionFlag;

    /**
     * Reads the seven values back in exactly the order writeToParcel wrote them. Each String read
     * is a cast of the value's tagged type.
     */
    public static final Creator<TopicContentProtocol> CREATOR = new Creator<TopicContentProtocol>() {
        @SuppressWarnings({
                "unchecked"
        })
        public TopicContentProtocol createFromParcel(Parcel in) {
            TopicContentProtocol instance = new TopicContentProtocol();
            instance.topicId = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalQuestion = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue boxed the int to an Integer, so readValue returns an Integer and the cast
            // unboxes it. If the write order changed, this cast would meet a String and throw
            // ClassCastException.
            instance.totalDiscussion = ((int) in.readValue((int.class.getClassLoader())));
            instance.totalCollection = ((String) in.readValue((String.class.getClassLoader())));
            instance.attentionFlag = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public TopicContentProtocol[] newArray(int size) {
            return (new TopicContentProtocol[size]);
        }

    };

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public int getTotalDiscussion() {
        return totalDiscussion;
    }

    public void setTotalDiscussion(int totalDiscussion) {
        this.totalDiscussion = totalDiscussion;
    }

    public String getTotalCollection() {
        return totalCollection;
    }

    public void setTotalCollection(String totalCollection) {
        this.totalCollection = totalCollection;
    }

    public String getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(String attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(topicId);
        dest.writeValue(title);
        dest.writeValue(content);
        dest.writeValue(totalQuestion);
        // Autoboxed to Integer here, which is what the (int) cast in createFromParcel depends on.
        dest.writeValue(totalDiscussion);
        dest.writeValue(totalCollection);
        dest.writeValue(attentionFlag);
    }
}
