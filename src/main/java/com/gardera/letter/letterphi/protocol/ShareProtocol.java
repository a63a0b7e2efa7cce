/*
 * Models a share reply with a state string and a describe string taken from the JSON keys of those
 * names, exposes the state, and round-trips both values through a Parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareProtocol implements Parcelable {
	@Expose
	@SerializedName("state")
	private String state;
	@Expose
	@SerializedName("describe")
	private String describe;

	public String getState() {
		return state;
	}

	public static final Creator<ShareProtocol> CREATOR = new Creator<ShareProtocol>() {

		@Override
		public ShareProtocol createFromParcel(Parcel in) {
			ShareProtocol instance = new ShareProtocol();
			instance.state = ((String) in.readValue((String.class.getClassLoader())));
			instance.describe = ((String) in.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public ShareProtocol[] newArray(int size) {
			return (new ShareProtocol[size]);
		}
	};

	/**
	 * Parcelable interface
	 */

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// state is written before describe. createFromParcel reads in the same order and would
		// swap the two values if only one side changed.
		dest.writeValue(state);
		dest.writeValue(describe);
	}
}
