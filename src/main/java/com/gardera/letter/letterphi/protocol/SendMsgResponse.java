/*
 * Maps a send-message reply with four string keys, code, result_code, info and result_info, each
 * kept in its own field, and passes all four through a Parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendMsgResponse implements Parcelable {
	@Expose
	@SerializedName("code")
	private String code;
	@Expose
	@SerializedName("result_code")
	private String resultCode;
	@Expose
	@SerializedName("info")
	private String info;
	@Expose
	@SerializedName("result_info")
	private String resultInfo;


	/**
	 * Returns the value from the code key only; result_code is a separate field with no getter
	 * here.
	 */
	public String getCode() {
		return code;
	}

	public String getInfo() {
		return info;
	}

	public static final Creator<SendMsgResponse> CREATOR = new Creator<SendMsgResponse>() {

		@Override
		public SendMsgResponse createFromParcel(Parcel in) {
			SendMsgResponse instance = new SendMsgResponse();
			// The four reads follow the writeToParcel order code, resultCode, info, resultInfo. A
			// change to either method needs the same change in the other.
			instance.code = (String) in.readValue((String.class.getClassLoader()));
			instance.resultCode = (String) in.readValue((String.class.getClassLoader()));
			instance.info = (String) in.readValue((String.class.getClassLoader()));
			instance.resultInfo = (String) in.readValue((String.class.getClassLoader()));
			return instance;
		}

		@Override
		public SendMsgResponse[] newArray(int size) {
			return (new SendMsgResponse[size]);
		}
	};

	/**
	 * Parcelable interface
	 */

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(code);
		dest.writeValue(resultCode);
		dest.writeValue(info);
		dest.writeValue(resultInfo);
	}
}
