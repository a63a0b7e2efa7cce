/*
 * Builds a search-result request from a product id and a condition string, set by their setters
 * and mapped to the JSON keys prod_id and condition. The object can also be written to and rebuilt
 * from a Parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResultRequest implements Parcelable {
	@Expose
	@SerializedName("prod_id")
	private String prodId;
	@Expose
	@SerializedName("condition")
	private String condition;

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public static final Creator<SearchResultRequest> CREATOR = new Creator<SearchResultRequest>() {

		@Override
		public SearchResultRequest createFromParcel(Parcel in) {
			SearchResultRequest instance = new SearchResultRequest();
			instance.prodId = ((String) in.readValue((String.class.getClassLoader())));
			instance.condition = ((String) in.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public SearchResultRequest[] newArray(int size) {
			return (new SearchResultRequest[size]);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// prodId goes first and condition second, and createFromParcel reads them back in that
		// order, so both methods must change together.
		dest.writeValue(prodId);
		dest.writeValue(condition);
	}
}
