/*
 * Carries one question record whose fields Gson binds to snake_case JSON keys, and which can be
 * passed between Android components as a Parcelable. Setters let callers build or edit it.
 * writeToParcel and CREATOR flatten and rebuild all ten fields. Both sides share one field order
 * that differs from the declaration order, so any field that is added or moved must be changed in
 * both places.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionProtocol implements Parcelable
{
	public String getQuestionId() {
		return questionId;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
	public String getQuestionTitle() {
		return questionTitle;
	}
	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}
	public String getQuestionDesc() {
		return questionDesc;
	}
	public void setQuestionDesc(String questionDesc) {
		this.questionDesc = questionDesc;
	}
	//        questionId:问题ID
//        questionTitle:问题标签
//        answerNo:回答人数
//        attentionFlag:是否关注
//        createTime:创建时间 
	@Expose
    @SerializedName("question_id")
    private String questionId;
	@Expose
    @SerializedName("question_title")
    private String questionTitle;
	@Expose
	@SerializedName("question_desc")
	private String questionDesc;
	@Expose
    @SerializedName("create_time")
    private String createTime;
	@Expose
    @SerializedName("answer_no")
    private String answerNo;
	@Expose
    @SerializedName("attention_flag")
    private String attentionFlag;

	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("topicId")
	private String topicId;

	/**
	 * This is a primitive, so a JSON reply without accept_trut leaves it false rather than null.
	 * It is boxed to Boolean when parceled.
	 */
	@Expose
	@SerializedName("accept_trut")
	private boolean acceptTrut;
	@Expose
	@SerializedName("point_start")
	private String pointStart;

	/**
	 * The write order is questionId, questionTitle, createTime, answerNo, attentionFlag,
	 * questionDesc, type, topicId, acceptTrut, pointStart, and createFromParcel reads in exactly
	 * this order. Swapping two String writes alone would silently swap those values on the reading
	 * side. Shifting acceptTrut into a String slot would instead fail at the cast.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.questionId);
		dest.writeValue(this.questionTitle);
		dest.writeValue(this.createTime);
		dest.writeValue(this.answerNo);
		dest.writeValue(this.attentionFlag);
		dest.writeValue(this.questionDesc);
		dest.writeValue(this.type);
		dest.writeValue(this.topicId);
		dest.writeValue(this.acceptTrut);
		dest.writeValue(this.pointStart);
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public boolean isAcceptTrut() {
		return acceptTrut;
	}

	public void setAcceptTrut(boolean acceptTrut) {
		this.acceptTrut = acceptTrut;
	}

	public String getPointStart() {
		return pointStart;
	}

	public void setPointStart(String pointStart) {
		this.pointStart = pointStart;
	}

	/**
	 * createFromParcel starts from this no-arg constructor and then assigns every field directly.
	 */
	public QuestionProtocol() {
	}


	public static final Parcelable.Creator<QuestionProtocol> CREATOR = new Parcelable.Creator<QuestionProtocol>()
	{
		@Override
		public QuestionProtocol createFromParcel(
				Parcel in)
		{
			QuestionProtocol obj = new QuestionProtocol();
			obj.questionId = (String) in.readValue(String.class
					.getClassLoader());
			obj.questionTitle = (String) in.readValue(String.class
					.getClassLoader());
			obj.createTime = (String) in.readValue(String.class
					.getClassLoader());
			obj.answerNo = (String) in.readValue(String.class
					.getClassLoader());

			obj.attentionFlag = (String) in.readValue(String.class
					.getClassLoader());
			obj.questionDesc = (String) in.readValue(String.class
					.getClassLoader());
			obj.type = (String) in.readValue(String.class
					.getClassLoader());
			obj.topicId = (String) in.readValue(String.class
					.getClassLoader());
			// boolean.class has no class loader, so null is passed, and readValue needs none for a
			// Boolean tag. The unboxing cannot meet null, because writeToParcel always boxes the
			// primitive.
			obj.acceptTrut = (Boolean) in.readValue(boolean.class
					.getClassLoader());
			obj.pointStart = (String) in.readValue(String.class
					.getClassLoader());
			return obj;
		}

		@Override
		public QuestionProtocol[] newArray(
				int size)
		{
			return new QuestionProtocol[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

}
