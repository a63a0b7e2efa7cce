/*
 * Response carrying a list of advertising image records from the "result" key, plus a result code,
 * result info and a run time string. getResultCode and getResult expose the code and list. Parcel
 * support writes the code, list, run time and info in that order and reads them back the same way.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdvertImgResponse implements Parcelable
{

	/**
	 * Starts as an empty list, so a new instance returns a non-null list, and readList has a list
	 * to fill.
	 */
	@Expose
	@SerializedName("result")
	private List<AdvertImgProtocol> result = new ArrayList<AdvertImgProtocol>();
	@Expose
	@SerializedName("program_rum_time")
	private String programRumTime;
	@Expose
	@SerializedName("result_code")
	private String resultCode;
	@Expose
	@SerializedName("result_info")
	private String resultInfo;

	public String getResultCode()
	{
		return resultCode;
	}

	public List<AdvertImgProtocol> getResult()
	{
		return result;
	}

	public static final Creator<AdvertImgResponse> CREATOR = new Creator<AdvertImgResponse>() {


		@Override
		public AdvertImgResponse createFromParcel(Parcel source) {
			AdvertImgResponse instance = new AdvertImgResponse();
			// Read order is resultCode, result, programRumTime, resultInfo, matching the writes in
			// writeToParcel.
			instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
			// readList appends the items into the existing result list, using AdvertImgProtocol's
			// class loader to rebuild each record.
			source.readList(instance.result, (AdvertImgProtocol.class.getClassLoader()));
			instance.programRumTime = ((String) source.readValue((String.class.getClassLoader())));
			instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public AdvertImgResponse[] newArray(int size) {
			return (new AdvertImgResponse[size]);
		}

	}
	;

	@Override
	public int describeContents() {
		return  0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(resultCode);
		// Each record is written through writeList, which createFromParcel reads back with
		// readList.
		dest.writeList(result);
		dest.writeValue(programRumTime);
		dest.writeValue(resultInfo);
	}

}
