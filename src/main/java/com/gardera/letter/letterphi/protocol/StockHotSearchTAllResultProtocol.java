/*
 * Groups hot-search entries under a name: the JSON key name gives the group label and data gives a
 * list of StockHotSearchTAllResultDataProtocol items. Parcelling writes the name and then the
 * list, and createFromParcel reads them back in the same order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StockHotSearchTAllResultProtocol implements Parcelable {

	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("data")
	private List<StockHotSearchTAllResultDataProtocol> data = new ArrayList<StockHotSearchTAllResultDataProtocol>();

	public String getName() {
		return name;
	}

	public List<StockHotSearchTAllResultDataProtocol> getData() {
		return data;
	}

	public static final Creator<StockHotSearchTAllResultProtocol> CREATOR = new Creator<StockHotSearchTAllResultProtocol>() {

		@Override
		public StockHotSearchTAllResultProtocol createFromParcel(Parcel in) {
			StockHotSearchTAllResultProtocol instance = new StockHotSearchTAllResultProtocol();
			instance.name = (String) in.readValue((String.class.getClassLoader()));
			// readList uses the entry class's loader to locate each element's CREATOR and only
			// adds items, so a list written as null arrives as an empty list.
			in.readList(instance.data, (StockHotSearchTAllResultDataProtocol.class.getClassLoader()));
			return instance;
		}

		@Override
		public StockHotSearchTAllResultProtocol[] newArray(int size) {
			return (new StockHotSearchTAllResultProtocol[size]);
		}
	};

	/**
	 * Parcelable interface
	 */

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(name);
		dest.writeList(data);
	}
}
