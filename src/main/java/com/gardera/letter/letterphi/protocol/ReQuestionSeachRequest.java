/*
 * Holds four String values bound to the JSON keys page_no, acct_id, type and banner_page_no, and
 * parcels them in declaration order. It has no setters or constructor arguments, so the shown code
 * fills them only through Gson binding or createFromParcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReQuestionSeachRequest  implements Parcelable {
	@Expose
	@SerializedName("page_no")
	private String pageNo;
	@Expose
	@SerializedName("acct_id")
	private String acctId;
	@Expose
	@SerializedName("type")
	private String type;
	@Expose
	@SerializedName("banner_page_no")
	private String bannerPageNo;

	/**
	 * The four writes and four reads must stay in step. Since all are Strings, a mismatch would
	 * silently swap values such as pageNo and bannerPageNo instead of throwing.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.pageNo);
		dest.writeValue(this.acctId);
		dest.writeValue(this.type);
		dest.writeValue(this.bannerPageNo);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReQuestionSeachRequest> CREATOR = new Parcelable.Creator<ReQuestionSeachRequest>() {
		public ReQuestionSeachRequest createFromParcel(Parcel in) {
			ReQuestionSeachRequest obj = new ReQuestionSeachRequest();
			obj.pageNo = ((String) in.readValue(String.class.getClassLoader()));
			obj.acctId = ((String) in.readValue(String.class.getClassLoader()));
			obj.type = ((String) in.readValue(String.class.getClassLoader()));
			obj.bannerPageNo = ((String) in.readValue(String.class
					.getClassLoader()));
			return obj;
		}

		public ReQuestionSeachRequest[] newArray(int size) {
			return new ReQuestionSeachRequest[size];
		}
	};
}
