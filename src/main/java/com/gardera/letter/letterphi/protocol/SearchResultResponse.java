/*
 * Holds the result_code and result_info of a search reply, read through getters, and round-trips
 * both strings through a Parcel in a fixed order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResultResponse implements Parcelable {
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

	public static final Creator<SearchResultResponse> CREATOR = new Creator<SearchResultResponse>() {

		@Override
		public SearchResultResponse createFromParcel(Parcel in) {
			SearchResultResponse instance = new SearchResultResponse();
			// Each readValue returns what the matching writeValue stored, including null. The cast
			// to String holds because only String values are written here.
			instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
			instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public SearchResultResponse[] newArray(int size) {
			return (new SearchResultResponse[size]);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(resultCode);
		dest.writeValue(resultInfo);
	}
}
