/*
 * Holds the result code and result info of a read-message reply, filled from the JSON keys
 * result_code and result_info, and lets the reply travel between Android components as a
 * Parcelable.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadMessageResponse implements Parcelable {

	@Expose
	@SerializedName("result_code")
	private String resultCode;
	@Expose
	@SerializedName("result_info")
	private String resultInfo;

	public String getResultCode() {
		return resultCode;
	}

	public static final Creator<ReadMessageResponse> CREATOR = new Creator<ReadMessageResponse>() {

		@Override
		public ReadMessageResponse createFromParcel(Parcel in) {
			ReadMessageResponse instance = new ReadMessageResponse();
			// Fields are read in the same order writeToParcel writes them. Reordering either side
			// alone puts each value into the wrong field.
			instance.resultCode = (String) in.readValue((String.class.getClassLoader()));
			instance.resultInfo = (String) in.readValue((String.class.getClassLoader()));
			return instance;
		}

		@Override
		public ReadMessageResponse[] newArray(int size) {
			return (new ReadMessageResponse[size]);
		}
	};

	/**
	 * Parcelable interface
	 */

	public int describeContents() {
		return 0;
	}

	/**
	 * resultInfo has no getter here but is still written, so it survives the parcel round trip.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(resultCode);
		dest.writeValue(resultInfo);
	}
}
