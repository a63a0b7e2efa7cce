/*
 * Models the top-level reply to a question search: result info and code, paging numbers, a run
 * time string, and two lists, one of banners and one of questions. Gson fills the lists from the
 * bannerList and list keys. writeToParcel writes the six scalar fields and then both lists, and
 * CREATOR reads them back in that order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReQuestionSeachResponse implements Parcelable {
	@Expose
	@SerializedName("result_info")
	private String resultInfo;
	@Expose
	@SerializedName("result_code")
	private String resultCode;
	/**
	 * pageNo, pageNum and total are primitive ints, so keys missing from the JSON leave them at 0.
	 * They are boxed before parceling.
	 */
	@Expose
	@SerializedName("page_no")
	private int pageNo;
	@Expose
	@SerializedName("program_rum_time")
	private String programRumTime;
	@Expose
	@SerializedName("page_num")
	private int pageNum;
	@Expose
	@SerializedName("total")
	private int total;
	@Expose
	@SerializedName("bannerList")
	private List<ReQuestionSeachBannerListProtocol> bannerList = new ArrayList();
	@Expose
	@SerializedName("list")
	private List<ReQuestionSeachListProtocol> list = new ArrayList();

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.resultInfo);
		dest.writeValue(this.resultCode);
		dest.writeValue(Integer.valueOf(this.pageNo));
		dest.writeValue(this.programRumTime);
		dest.writeValue(Integer.valueOf(this.pageNum));
		dest.writeValue(Integer.valueOf(this.total));
		dest.writeList(this.bannerList);
		dest.writeList(this.list);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReQuestionSeachResponse> CREATOR = new Parcelable.Creator<ReQuestionSeachResponse>() {
		public ReQuestionSeachResponse createFromParcel(Parcel in) {
			ReQuestionSeachResponse obj = new ReQuestionSeachResponse();
			obj.resultInfo = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.resultCode = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.pageNo = ((Integer) in.readValue(Integer.TYPE.getClassLoader()))
					.intValue();
			obj.programRumTime = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.pageNum = ((Integer) in.readValue(Integer.TYPE.getClassLoader()))
					.intValue();
			obj.total = ((Integer) in.readValue(Integer.TYPE.getClassLoader()))
					.intValue();
			// bannerList is read before list, as it was written. Each readList appends into the
			// initializer's list using the element class's loader, so nested entries rebuild
			// through their own CREATOR. For example, a banner rebuilds together with its data
			// payload.
			in.readList(obj.bannerList,
					ReQuestionSeachBannerListProtocol.class.getClassLoader());
			in.readList(obj.list,
					ReQuestionSeachListProtocol.class.getClassLoader());
			return obj;
		}

		public ReQuestionSeachResponse[] newArray(int size) {
			return new ReQuestionSeachResponse[size];
		}
	};
}
