/*
 * Holds one entry linking a question title with an answer's content, parsed by Gson from JSON and
 * made Parcelable so it can be handed between Android components. All twelve fields are strings.
 * Getters expose seven of them, while id, quesId, ansId, ansAcctId and questionAcctId are only
 * carried through the parcel. writeToParcel and CREATOR.createFromParcel handle the fields in the
 * same fixed order, and that order is the only thing that lines values up on the way back.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DongTaiContentProtocol implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("ans_content")
    private String ansContent;
    @Expose
    @SerializedName("ques_title")
    private String quesTitle;
    @Expose
    @SerializedName("ques_id")
    private String quesId;
    @Expose
    @SerializedName("ans_id")
    private String ansId;
    /**
     * Unlike the snake_case keys around them, these two JSON keys are camelCase, so they must
     * match the incoming key names exactly as written here.
     */
    @Expose
    @SerializedName("qaInfoUrl")
    private String qaInfoUrl;
    @Expose
    @SerializedName("qaInfoShareUrl")
    private String qaInfoShareUrl;
    @Expose
    @SerializedName("ans_acct_id")
    private String ansAcctId;
    @Expose
    @SerializedName("question_acct_id")
    private String questionAcctId;

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here defines the parcel layout: twelve tagged values, with id first and
        // questionAcctId last. writeValue stores a null as its own tag, so absent fields
        // round-trip as null.
        dest.writeValue(id);
        dest.writeValue(createTime);
        dest.writeValue(type);
        dest.writeValue(state);
        dest.writeValue(ansContent);
        dest.writeValue(quesTitle);
        dest.writeValue(quesId);
        dest.writeValue(ansId);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(qaInfoShareUrl);
        dest.writeValue(ansAcctId);
        dest.writeValue(questionAcctId);
    }

    public DongTaiContentProtocol() {
        super();
    }

    public static final Creator<DongTaiContentProtocol> CREATOR = new Creator<DongTaiContentProtocol>() {


        @Override
        public DongTaiContentProtocol createFromParcel(Parcel in) {
            // Rebuilds the object by reading the twelve values back in the same sequence. Swapping
            // two reads here would silently exchange those fields, because every one is a String
            // and the cast cannot catch it.
            DongTaiContentProtocol instance = new DongTaiContentProtocol();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.state = ((String) in.readValue((String.class.getClassLoader())));
            instance.ansContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesId = ((String) in.readValue((String.class.getClassLoader())));
            instance.ansId = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.ansAcctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionAcctId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public DongTaiContentProtocol[] newArray(int size) {
            return (new DongTaiContentProtocol[size]);
        }

    };
}
