/*
 * Models one answer entry of a question search result. Gson fills it from JSON, getters expose it
 * read-only, and the Parcel methods copy all eleven fields across components. The three int fields
 * are boxed with Integer.valueOf on write and unboxed after readValue. The rest are Strings that
 * may be null. view has no getter and is only carried through the parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReQuestionSeachAnswerListProtocol implements Parcelable {
	@Expose
	@SerializedName("accept_id")
	private String acceptId;
	@Expose
	@SerializedName("acct_id")
	private String acctId;
	@Expose
	@SerializedName("view")
	private String view;
	@Expose
	@SerializedName("create_time")
	private String createTime;
	@Expose
	@SerializedName("ans_content")
	private String ansContent;
	@Expose
	@SerializedName("answer_nick_name")
	private String answerNickName;
	@Expose
	@SerializedName("id")
	private int id;
	@Expose
	@SerializedName("is_show")
	private String isShow;
	@Expose
	@SerializedName("question_id")
	private int questionId;
	@Expose
	@SerializedName("total_praise")
	private String totalPraise;
	/**
	 * This is a primitive int, so a reply without comments_num leaves it 0 rather than null.
	 */
	@Expose
	@SerializedName("comments_num")
	private int commentsNum;

	public String getAcceptId() {
		return this.acceptId;
	}

	public String getAcctId() {
		return this.acctId;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public String getAnsContent() {
		return this.ansContent;
	}

	public String getAnswerNickName() {
		return this.answerNickName;
	}

	public int getId() {
		return this.id;
	}

	public String getIsShow() {
		return this.isShow;
	}

	public int getQuestionId() {
		return this.questionId;
	}

	public String getTotalPraise() {
		return this.totalPraise;
	}

	public int getCommentsNum() {
		return this.commentsNum;
	}

	/**
	 * Each int is boxed so that writeValue tags it as an Integer, and the matching read casts to
	 * Integer and calls intValue. Slot positions must therefore line up with createFromParcel: for
	 * example, the seventh value written must be id for the seventh read to unbox into it.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.acceptId);
		dest.writeValue(this.acctId);
		dest.writeValue(this.view);
		dest.writeValue(this.createTime);
		dest.writeValue(this.ansContent);
		dest.writeValue(this.answerNickName);
		dest.writeValue(Integer.valueOf(this.id));
		dest.writeValue(this.isShow);
		dest.writeValue(Integer.valueOf(this.questionId));
		dest.writeValue(this.totalPraise);
		dest.writeValue(Integer.valueOf(this.commentsNum));
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReQuestionSeachAnswerListProtocol> CREATOR = new Parcelable.Creator<ReQuestionSeachAnswerListProtocol>() {
		public ReQuestionSeachAnswerListProtocol createFromParcel(Parcel in) {
			ReQuestionSeachAnswerListProtocol obj = new ReQuestionSeachAnswerListProtocol();
			obj.acceptId = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.acctId = ((String) in.readValue(String.class.getClassLoader()));
			obj.view = ((String) in.readValue(String.class.getClassLoader()));
			obj.createTime = ((String) in.readValue(String.class.getClassLoader()));
			obj.ansContent = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.answerNickName = ((String) in.readValue(String.class
					.getClassLoader()));
			// Integer.TYPE is the primitive int class, whose loader is null, and readValue needs
			// none for an Integer tag. The value is never null here, because Integer.valueOf on
			// the write side always produces an object.
			obj.id = ((Integer) in.readValue(Integer.TYPE.getClassLoader()))
					.intValue();
			obj.isShow = ((String) in.readValue(String.class.getClassLoader()));
			obj.questionId = ((Integer) in.readValue(Integer.TYPE
					.getClassLoader())).intValue();
			obj.totalPraise = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.commentsNum = ((Integer) in.readValue(Integer.TYPE
					.getClassLoader())).intValue();
			return obj;
		}

		public ReQuestionSeachAnswerListProtocol[] newArray(int size) {
			return new ReQuestionSeachAnswerListProtocol[size];
		}
	};
}
