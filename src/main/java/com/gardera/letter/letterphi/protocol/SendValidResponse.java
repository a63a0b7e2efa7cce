/*
 * Holds the code, result_code and result_info strings of a send-valid reply. Getters expose code
 * and result_info, and all three fields are packed into and rebuilt from a Parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendValidResponse implements Parcelable {

	@Expose
	@SerializedName(value = "code")
	private String code;
	@Expose
	@SerializedName("result_code")
	private String resultCode;
	@Expose
	@SerializedName("result_info")
	private String resultInfo;

	public String getCode() {
		return code;
	}

	public String getResultInfo() {
		return resultInfo;
	}


	public static final Creator<SendValidResponse> CREATOR = new Creator<SendValidResponse>() {

		@Override
		public SendValidResponse createFromParcel(Parcel in) {
			SendValidResponse instance = new SendValidResponse();
			// Reads code, resultCode and resultInfo in the order writeToParcel writes them, so
			// each value lands in its own field.
			instance.code = ((String) in.readValue((String.class.getClassLoader())));
			instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
			instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public SendValidResponse[] newArray(int size) {
			return (new SendValidResponse[size]);
		}
	};

	/**
	 * Parcelable interface
	 */

	public int describeContents() {
		// No file descriptors are written, so the content flags are zero.
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(code);
		dest.writeValue(resultCode);
		dest.writeValue(resultInfo);
	}
}
