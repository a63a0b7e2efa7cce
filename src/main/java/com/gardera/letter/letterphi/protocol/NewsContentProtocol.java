/*
 * Holds one question-and-answer record as strings: creation time, type, state, answer content,
 * question title, two URLs, several ids and a nick name. Gson fills all twelve fields from the
 * JSON keys named below, and the getters expose seven of them. The Parcelable pair copies all
 * twelve in declaration order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsContentProtocol implements Parcelable {

    @SerializedName("create_time")
    @Expose
    private String createTime;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("ans_content")
    @Expose
    private String ansContent;
    @SerializedName("ques_title")
    @Expose
    private String quesTitle;

    /**
     * Unlike the snake_case keys around it, this JSON key is camelCase, so the server must send
     * exactly qaInfoUrl; the same holds for qaInfoShareUrl below.
     */
    @SerializedName("qaInfoUrl")
    @Expose
    private String qaInfoUrl;

    @SerializedName("qaInfoShareUrl")
    @Expose
    private String qaInfoShareUrl;


    @SerializedName("ans_acct_id")
    @Expose
    private String ansAcctId;

    @SerializedName("ans_id")
    @Expose
    private String ansId;

    @SerializedName("ques_id")
    @Expose
    private String quesId;


    @SerializedName("ans_nick_name")
    @Expose
    private String ansNickName;


    @SerializedName("question_acct_id")
    @Expose
    private String questionAcctId;


    /**
     * Returns the raw string from JSON or the parcel; no date parsing is done, and it is null when
     * the key was absent.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }

    public String getAnsContent() {
        return ansContent;
    }

    public String getQuesTitle() {
        return quesTitle;
    }

    public String getQaInfoUrl() {
        return qaInfoUrl;
    }

    public String getQaInfoShareUrl() {
        return qaInfoShareUrl;
    }

    public String getAnsNickName() {
        return ansNickName;
    }

    /**
     * Parcel looks up this public static field named CREATOR to rebuild instances, so it must keep
     * that name and modifiers.
     */
    public final static Creator<NewsContentProtocol> CREATOR = new Creator<NewsContentProtocol>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public NewsContentProtocol createFromParcel(Parcel in) {
                // Twelve reads, each consuming the next value, in the exact order writeToParcel
                // writes them. The order is time, type, state, answer content, question title and
                // the two URLs, then answerer account id, answer id, question id, nick name and
                // question account id.
                NewsContentProtocol instance = new NewsContentProtocol();
                instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
                instance.type = ((String) in.readValue((String.class.getClassLoader())));
                instance.state = ((String) in.readValue((String.class.getClassLoader())));
                instance.ansContent = ((String) in.readValue((String.class.getClassLoader())));
                instance.quesTitle = ((String) in.readValue((String.class.getClassLoader())));
                instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
                instance.qaInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
                instance.ansAcctId = ((String) in.readValue((String.class.getClassLoader())));
                instance.ansId = ((String) in.readValue((String.class.getClassLoader())));
                instance.quesId = ((String) in.readValue((String.class.getClassLoader())));
                instance.ansNickName = ((String) in.readValue((String.class.getClassLoader())));
                instance.questionAcctId = ((String) in.readValue((String.class.getClassLoader())));
                return instance;
            }

            public NewsContentProtocol[] newArray(int size) {
                return (new NewsContentProtocol[size]);
            }

    }

            /**
             * This semicolon ends the CREATOR field declaration whose initializer is the anonymous
             * class above.
             */
            ;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve fields, including those without getters, so a rebuilt instance matches the
     * one Gson produced.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(createTime);
        dest.writeValue(type);
        dest.writeValue(state);
        dest.writeValue(ansContent);
        dest.writeValue(quesTitle);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(qaInfoShareUrl);
        dest.writeValue(ansAcctId);
        dest.writeValue(ansId);
        dest.writeValue(quesId);
        dest.writeValue(ansNickName);
        dest.writeValue(questionAcctId);
    }



}
