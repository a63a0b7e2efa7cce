/*
 * Holds one answer record, together with its question and the answering user, parsed from JSON by
 * Gson and passed between Android components as a Parcelable. Gson fills the private fields by
 * their @SerializedName keys. The parcel path rebuilds the same fields in createFromParcel from
 * what writeToParcel wrote. Both parcel methods share one fixed order of 27 values, so adding,
 * removing or moving a field means changing both in step. A few setters let callers change
 * pointStart, flags and counts after parsing, and those edits travel with the parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerContentProtocol implements Parcelable {
    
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
    @SerializedName("as_acct_id")
    private String asAcctId;
    @Expose
    @SerializedName("question_id")
    private String questionId;
    @Expose
    @SerializedName("qu_acct_id")
    private String quAcctId;
    @Expose
    @SerializedName("question_title")
    private String questionTitle;
    @Expose
    @SerializedName("nick_name")
    private String nickName;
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
    /**
     * Counts such as this one, praiseNo and answerNo are kept as Strings. A caller that wants to
     * add one must parse the text, handle null or non-numeric input itself, and store the result
     * back through the setter.
     */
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
     * Nested object parsed by Gson from the user_info JSON object. It is the only field here that
     * is not a String, so it is read back with its own class loader.
     */
    @Expose
    @SerializedName("user_info")
    private UserInfoProtocol userInfo;

    @Expose
    @SerializedName("qa_info_url")
    private String qaInfoUrl;

    @Expose
    @SerializedName("ques_view")
    private String quesView;

    @Expose
    @SerializedName("view_no")
    private String viewNo;

    @Expose
    @SerializedName("qa_share_url")
    private String qaShareUrl;



    public String getAcceptId() {
        return acceptId;
    }

    public String getPointStart() {
        return pointStart;
    }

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

    public String getNickName() {
        return nickName;
    }

    public String getAttentionFlag() {
        return attentionFlag;
    }

    /**
     * The flag setters store the string as given, with no check of content. Whatever is set here
     * is what the getters return and what writeToParcel copies into the next instance.
     */
    public void setAttentionFlag(String attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(String praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public String getColloctNo() {
        return colloctNo;
    }

    public void setColloctNo(String colloctNo) {
        this.colloctNo = colloctNo;
    }

    public String getPraiseNo() {
        return praiseNo;
    }

    public void setPraiseNo(String praiseNo) {
        this.praiseNo = praiseNo;
    }

    public String getAnswerNo() {
        return answerNo;
    }

    public UserInfoProtocol getUserInfo() {
        return userInfo;
    }

    public String getQaInfoUrl() {
        return qaInfoUrl;
    }

    public String getQuesView() {
        return quesView;
    }

    public String getViewNo() {
        return viewNo;
    }

    public String getQaShareUrl() {
        return qaShareUrl;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so the name and the static modifier must stay.
     */
    public final static Parcelable.Creator<AnswerContentProtocol> CREATOR = new Creator<AnswerContentProtocol>() {
        @SuppressWarnings({
                "unchecked"
        })
        public AnswerContentProtocol createFromParcel(Parcel in) {
            // Built with the implicit no-argument constructor, so every field starts null and is
            // then set only from the parcel. readValue returns null for a value that was written
            // as null.
            AnswerContentProtocol instance = new AnswerContentProtocol();
            // If the read order drifts from the write order, this cast meets a value of another
            // type and throws ClassCastException; a drift between two Strings instead shifts data
            // silently into the wrong field.
            instance.acceptId = ((String) in.readValue((String.class.getClassLoader())));
            instance.pointStart = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerId = ((String) in.readValue((String.class.getClassLoader())));
            instance.asAcctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionId = ((String) in.readValue((String.class.getClassLoader())));
            instance.quAcctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.nickName = ((String) in.readValue((String.class.getClassLoader())));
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
            // readValue needs a class loader to rebuild a Parcelable value; UserInfoProtocol's own
            // loader is passed so the nested type can be found.
            instance.userInfo = ((UserInfoProtocol) in.readValue((UserInfoProtocol.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesView = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Called by Android when it unparcels arrays of this type; the entries start as null.
        public AnswerContentProtocol[] newArray(int size) {
            return (new AnswerContentProtocol[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue writes a type tag before the value. That is why null fields survive the
     * round trip and why the read side uses readValue. The flags argument is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(acceptId);
        dest.writeValue(pointStart);
        dest.writeValue(answerId);
        dest.writeValue(asAcctId);
        dest.writeValue(questionId);
        dest.writeValue(quAcctId);
        dest.writeValue(questionTitle);
        dest.writeValue(nickName);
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
        // writeValue only accepts types that Parcel knows, such as a Parcelable, so userInfo must
        // be one of them at run time or this call throws; a null userInfo is written as null.
        dest.writeValue(userInfo);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(quesView);
        dest.writeValue(viewNo);
        dest.writeValue(qaShareUrl);
    }
}
