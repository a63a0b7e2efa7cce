/*
 * Wraps one banner of a search response: its type, id, image, image order, status and a nested
 * ReQuestionSeachBannerListDataProtocol payload. Gson builds the nested object from the data key.
 * The Parcel methods carry that object as a Parcelable value inside this object's own parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReQuestionSeachBannerListProtocol implements Parcelable {
	@Expose
	@SerializedName("banner_type")
	private String bannerType;
	@Expose
	@SerializedName("id")
	private int id;
	@Expose
	@SerializedName("img")
	private String img;
	@Expose
	@SerializedName("img_order")
	private int imgOrder;
	@Expose
	@SerializedName("data")
	private ReQuestionSeachBannerListDataProtocol data;
	@Expose
	@SerializedName("status")
	private String status;

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.bannerType);
		dest.writeValue(Integer.valueOf(this.id));
		dest.writeValue(this.img);
		dest.writeValue(Integer.valueOf(this.imgOrder));
		// writeValue stores a Parcelable by writing its class name and then calling its
		// writeToParcel, so the payload's own field sequence is embedded at this point. A null
		// data writes only a null tag.
		dest.writeValue(this.data);
		dest.writeValue(this.status);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReQuestionSeachBannerListProtocol> CREATOR = new Parcelable.Creator<ReQuestionSeachBannerListProtocol>() {
		public ReQuestionSeachBannerListProtocol createFromParcel(Parcel in) {
			ReQuestionSeachBannerListProtocol obj = new ReQuestionSeachBannerListProtocol();
			obj.bannerType = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.id = ((Integer) in.readValue(Integer.TYPE.getClassLoader()))
					.intValue();
			obj.img = ((String) in.readValue(String.class.getClassLoader()));
			obj.imgOrder = ((Integer) in.readValue(Integer.TYPE
					.getClassLoader())).intValue();
			// The payload class's own loader is passed so that readValue can resolve the class
			// name written on the other side to that class's CREATOR.
			obj.data = ((ReQuestionSeachBannerListDataProtocol) in
					.readValue(ReQuestionSeachBannerListDataProtocol.class
							.getClassLoader()));
			obj.status = ((String) in.readValue(String.class
					.getClassLoader()));
			return obj;
		}

		public ReQuestionSeachBannerListProtocol[] newArray(int size) {
			return new ReQuestionSeachBannerListProtocol[size];
		}
	};
}
