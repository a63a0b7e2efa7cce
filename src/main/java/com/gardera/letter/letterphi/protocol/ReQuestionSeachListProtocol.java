/*
 * Represents one question in a search result together with its answers. Gson fills the scalar
 * fields from JSON and turns answer_list into ReQuestionSeachAnswerListProtocol entries. Parceling
 * writes the eight scalars and then the list, and CREATOR reads them in the same sequence, filling
 * the list made by the field initializer.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReQuestionSeachListProtocol implements Parcelable {

	@Expose
	@SerializedName("acct_id")
	private String acctId;
	@Expose
	@SerializedName("id")
	private int id;
	@Expose
	@SerializedName("is_attention")
	private String isAttention;
	@Expose
	@SerializedName("qaInfoShareUrl")
	private String qaInfoShareUrl;
	@Expose
	@SerializedName("qaInfoUrl")
	private String qaInfoUrl;
	@Expose
	@SerializedName("ques_title")
	private String quesTitle;
	@Expose
	@SerializedName("total_answer")
	private String totalAnswer;
	@Expose
	@SerializedName("total_attention")
	private String totalAttention;
	/**
	 * This is initialized eagerly so createFromParcel has a list to append into. Gson replaces it
	 * when answer_list is present in the JSON.
	 */
	@Expose
	@SerializedName("answer_list")
	private List<ReQuestionSeachAnswerListProtocol> answerList = new ArrayList();

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.acctId);
		dest.writeValue(Integer.valueOf(this.id));
		dest.writeValue(this.isAttention);
		dest.writeValue(this.qaInfoShareUrl);
		dest.writeValue(this.qaInfoUrl);
		dest.writeValue(this.quesTitle);
		dest.writeValue(this.totalAnswer);
		dest.writeValue(this.totalAttention);
		// writeList writes the element count and then each entry through writeValue, so every
		// answer carries its class name and its own field order.
		dest.writeList(this.answerList);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReQuestionSeachListProtocol> CREATOR = new Parcelable.Creator<ReQuestionSeachListProtocol>() {
		public ReQuestionSeachListProtocol createFromParcel(Parcel in) {
			ReQuestionSeachListProtocol obj = new ReQuestionSeachListProtocol();
			obj.acctId = ((String) in.readValue(String.class.getClassLoader()));
			obj.id = ((Integer) in.readValue(Integer.TYPE.getClassLoader()))
					.intValue();
			obj.isAttention = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.qaInfoShareUrl = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.qaInfoUrl = ((String) in.readValue(String.class.getClassLoader()));
			obj.quesTitle = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.totalAnswer = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.totalAttention = ((String) in.readValue(String.class
					.getClassLoader()));
			// readList appends to the existing list rather than replacing it. The answer class's
			// loader lets each element's class name resolve. An empty list comes back as zero
			// entries.
			in.readList(obj.answerList,
					ReQuestionSeachAnswerListProtocol.class.getClassLoader());
			return obj;
		}

		public ReQuestionSeachListProtocol[] newArray(int size) {
			return new ReQuestionSeachListProtocol[size];
		}
	};
}
