/*
 * Carries one topic's detail, either parsed from JSON by Gson or rebuilt from a Parcel. answerNo,
 * discussNo and topicId are ints, while collectNo and questionNo are strings. writeToParcel and
 * createFromParcel both walk the eight fields in declaration order, so they must change together.
 * TopicInfoResponse nests an instance of this class and parcels it through writeValue.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicDetail implements Parcelable {

    /**
     * answerNo has no getter in this class, but it is still written to and read from the parcel.
     */
    @SerializedName("answer_no")
    @Expose
    private int answerNo;
    @SerializedName("attention_flag")
    @Expose
    private String attentionFlag;
    @SerializedName("collect_no")
    @Expose
    private String collectNo;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("discuss_no")
    @Expose
    private int discussNo;
    @SerializedName("question_no")
    @Expose
    private String questionNo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("topic_id")
    @Expose
    private int topicId;

    public String getAttentionFlag() {
        return attentionFlag;
    }

    public String getCollectNo() {
        return collectNo;
    }

    public String getContent() {
        return content;
    }

    public int getDiscussNo() {
        return discussNo;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public String getTitle() {
        return title;
    }

    public int getTopicId() {
        return topicId;
    }

    public static final Creator<TopicDetail> CREATOR = new Creator<TopicDetail>() {
        @Override
        public TopicDetail createFromParcel(Parcel in) {
            TopicDetail instance = new TopicDetail();
            // Each int comes back as a boxed Integer and is unboxed by the cast. The null loader
            // from int.class is enough because no custom class is loaded.
            instance.answerNo = ((int) in.readValue((int.class.getClassLoader())));
            instance.attentionFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            instance.discussNo = ((int) in.readValue((int.class.getClassLoader())));
            instance.questionNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.topicId = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        @Override
        public TopicDetail[] newArray(int size) {
            return new TopicDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is answerNo, attentionFlag, collectNo, content, discussNo, questionNo,
        // title, topicId. If two writes of different types swap places, such as answerNo and
        // attentionFlag, the matching read fails its cast with a ClassCastException rather than
        // mixing values silently.
        dest.writeValue(answerNo);
        dest.writeValue(attentionFlag);
        dest.writeValue(collectNo);
        dest.writeValue(content);
        dest.writeValue(discussNo);
        dest.writeValue(questionNo);
        dest.writeValue(title);
        dest.writeValue(topicId);
    }
}
