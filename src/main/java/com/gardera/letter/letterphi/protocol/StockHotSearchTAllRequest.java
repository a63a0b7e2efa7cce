/*
 * Carries one stockType string for a stock hot-search request, set through its setter, serialised
 * under the key stockType and passed between components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockHotSearchTAllRequest implements Parcelable {

	@Expose
	@SerializedName("stockType")
	private String stockType;

	public void setStockType(String stockType) {
		this.stockType = stockType;
	}

	public static final Creator<StockHotSearchTAllRequest> CREATOR = new Creator<StockHotSearchTAllRequest>() {

		@Override
		public StockHotSearchTAllRequest createFromParcel(Parcel in) {
			StockHotSearchTAllRequest instance = new StockHotSearchTAllRequest();
			// The parcel holds a single value, so this one read consumes all that writeToParcel
			// wrote. A null stockType comes back as null.
			instance.stockType = ((String) in.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public StockHotSearchTAllRequest[] newArray(int size) {
			return (new StockHotSearchTAllRequest[size]);
		}
	};

	/**
	 * Parcelable interface
	 */

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(stockType);
	}
}
