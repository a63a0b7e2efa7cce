/*
 * Holds one answer record from a JSON payload. Compared with AnswerContentProtocol, it lacks the
 * account ids, nickname and view counters and adds two answer-level URLs. Gson fills the fields by
 * their @SerializedName keys. The Parcelable methods copy all 24 fields in one fixed order so the
 * record can cross Android component boundaries. Only pointStart has a setter; the other fields
 * are set only by Gson or by createFromParcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerSelfContentProtocol implements Parcelable {
    
    @Expose
    @SerializedName("accept_id")
    private String acceptId;
    @Expose
    @SerializedName("point_start")
    private String pointStart;
    @Expose
    @SerializedName("answer_id")
    private String answerId;
    @Expose
    @SerializedName("question_id")
    private String questionId;
    @Expose
    @SerializedName("question_title")
    private String questionTitle;
    @Expose
    @SerializedName("ques_status")
    private String quesStatus;
    @Expose
    @SerializedName("ques_del_flag")
    private String quesDelFlag;
    @Expose
    @SerializedName("attention_flag")
    private String attentionFlag;
    @Expose
    @SerializedName("collect_flag")
    private String collectFlag;
    @Expose
    @SerializedName("praise_flag")
    private String praiseFlag;
    @Expose
    @SerializedName("answer_content")
    private String answerContent;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("answer_type")
    private String answerType;
    @Expose
    @SerializedName("view_flag")
    private String viewFlag;
    @Expose
    @SerializedName("answer_status")
    private String answerStatus;
    @Expose
    @SerializedName("answer_del_flag")
    private String answerDelFlag;
    @Expose
    @SerializedName("colloct_no")
    private String colloctNo;
    @Expose
    @SerializedName("praise_no")
    private String praiseNo;
    @Expose
    @SerializedName("answer_no")
    private String answerNo;
    /**
     * Nested object parsed from the user_info JSON object. It is the only non-String field, so it
     * needs its own class loader on the read side.
     */
    @Expose
    @SerializedName("user_info")
    private UserInfoProtocol userInfo;

    @Expose
    @SerializedName("qa_info_url")
    private String qaInfoUrl;

    @Expose
    @SerializedName("qa_share_url")
    private String qaShareUrl;


    /**
     * Unlike the snake_case keys above, these two keys are camelCase exactly as written, so the
     * JSON must carry ansInfoUrl and ansInfoShareUrl literally.
     */
    @Expose
    @SerializedName("ansInfoUrl")
    private String ansInfoUrl;

    @Expose
    @SerializedName("ansInfoShareUrl")
    private String ansInfoShareUrl;

    public String getPointStart() {
        return pointStart;
    }

    /**
     * Replaces the parsed value. The new one is what getPointStart returns and what writeToParcel
     * carries into the next copy.
     */
    public void setPointStart(String pointStart) {
        this.pointStart = pointStart;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAnsInfoUrl() {
        return ansInfoUrl;
    }

    public String getAnsInfoShareUrl() {
        return ansInfoShareUrl;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances, so the
     * name and the static modifier must stay.
     */
    public final static Parcelable.Creator<AnswerSelfContentProtocol> CREATOR = new Creator<AnswerSelfContentProtocol>() {
        @SuppressWarnings({
                "unchecked"
        })
        public AnswerSelfContentProtocol createFromParcel(Parcel in) {
            // Every field starts null and is set only from the parcel. The 24 readValue calls
            // below must match the 24 writeValue calls in writeToParcel one for one, or every
            // later value lands in the wrong field.
            AnswerSelfContentProtocol instance = new AnswerSelfContentProtocol();
            instance.acceptId = ((String) in.readValue((String.class.getClassLoader())));
            instance.pointStart = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesStatus = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesDelFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.attentionFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.praiseFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerType = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerStatus = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerDelFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.colloctNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.praiseNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerNo = ((String) in.readValue((String.class.getClassLoader())));
            // UserInfoProtocol's class loader is passed so readValue can rebuild the nested
            // Parcelable type.
            instance.userInfo = ((UserInfoProtocol) in.readValue((UserInfoProtocol.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.ansInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.ansInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public AnswerSelfContentProtocol[] newArray(int size) {
            return (new AnswerSelfContentProtocol[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so null fields round-trip as null. Any field added
     * to the class must be written here and read in createFromParcel at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(acceptId);
        dest.writeValue(pointStart);
        dest.writeValue(answerId);
        dest.writeValue(questionId);
        dest.writeValue(questionTitle);
        dest.writeValue(quesStatus);
        dest.writeValue(quesDelFlag);
        dest.writeValue(attentionFlag);
        dest.writeValue(collectFlag);
        dest.writeValue(praiseFlag);
        dest.writeValue(answerContent);
        dest.writeValue(createTime);
        dest.writeValue(answerType);
        dest.writeValue(viewFlag);
        dest.writeValue(answerStatus);
        dest.writeValue(answerDelFlag);
        dest.writeValue(colloctNo);
        dest.writeValue(praiseNo);
        dest.writeValue(answerNo);
        // writeValue accepts only types Parcel can marshal, such as a Parcelable, so the run-time
        // type of userInfo must be one of them or this call throws.
        dest.writeValue(userInfo);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(qaShareUrl);
        dest.writeValue(ansInfoUrl);
        dest.writeValue(ansInfoShareUrl);
    }
}
