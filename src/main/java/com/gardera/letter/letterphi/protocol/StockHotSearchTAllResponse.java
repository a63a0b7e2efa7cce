/*
 * Holds the reply to a stock hot-search request: result_code, result_info and a list of named
 * result groups, each a StockHotSearchTAllResultProtocol. Parcelling writes the two strings and
 * then the list, whose elements are themselves Parcelable, so the whole tree crosses in one
 * Parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StockHotSearchTAllResponse implements Parcelable {

	@Expose
	@SerializedName("result_code")
	private String resultCode;
	@Expose
	@SerializedName("result_info")
	private String resultInfo;
	/**
	 * Starts as an empty list, so getResult and createFromParcel have a list to work with before
	 * any data is set.
	 */
	@Expose
	@SerializedName("result")
	private List<StockHotSearchTAllResultProtocol> result = new ArrayList<StockHotSearchTAllResultProtocol>();

	public String getResultCode() {
		return resultCode;
	}

	public List<StockHotSearchTAllResultProtocol> getResult() {
		return result;
	}

	public static final Creator<StockHotSearchTAllResponse> CREATOR = new Creator<StockHotSearchTAllResponse>() {

		@Override
		public StockHotSearchTAllResponse createFromParcel(Parcel in) {
			StockHotSearchTAllResponse instance = new StockHotSearchTAllResponse();
			instance.resultCode = (String) in.readValue((String.class.getClassLoader()));
			instance.resultInfo = (String) in.readValue((String.class.getClassLoader()));
			// readList appends into the fresh empty list and uses this class loader to find each
			// element's CREATOR.
			in.readList(instance.result, (StockHotSearchTAllResultProtocol.class.getClassLoader()));
			return instance;
		}

		@Override
		public StockHotSearchTAllResponse[] newArray(int size) {
			return (new StockHotSearchTAllResponse[size]);
		}
	};

	/**
	 * Parcelable interface
	 */

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(resultCode);
		dest.writeValue(resultInfo);
		dest.writeList(result);
	}
}
