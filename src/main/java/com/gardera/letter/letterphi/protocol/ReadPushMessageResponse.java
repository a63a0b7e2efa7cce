/*
 * Holds a reply's result_code and result_info strings, exposed through getters, and packs both
 * into a Parcel so the reply can be handed to another component.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadPushMessageResponse implements Parcelable {
	@Expose
	@SerializedName("result_code")
	private String resultCode;
	@Expose
	@SerializedName("result_info")
	private String resultInfo;


	public String getResultCode() {
		return resultCode;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public static final Creator<ReadPushMessageResponse> CREATOR = new Creator<ReadPushMessageResponse>() {

		@Override
		public ReadPushMessageResponse createFromParcel(Parcel in) {
			// Builds the instance through the no-argument constructor, then reads resultCode
			// before resultInfo to match the order in writeToParcel.
			ReadPushMessageResponse instance = new ReadPushMessageResponse();
			instance.resultCode = (String) in.readValue((String.class.getClassLoader()));
			instance.resultInfo = (String) in.readValue((String.class.getClassLoader()));
			return instance;
		}

		@Override
		public ReadPushMessageResponse[] newArray(int size) {
			return (new ReadPushMessageResponse[size]);
		}
	};

	/**
	 * Parcelable interface
	 */
	@Override
	public int describeContents() {
		// Zero means the parcelled contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(resultCode);
		dest.writeValue(resultInfo);
	}
}
