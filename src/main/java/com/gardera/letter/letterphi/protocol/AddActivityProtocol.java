/*
 * Wraps a single "state" string mapped by Gson, and can be written to and read back from an
 * Android Parcel; the class itself offers no getter for it.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddActivityProtocol implements Parcelable
{




	@Expose
	@SerializedName("state")
	private String state;





	/**
	 * Makes a fresh instance and fills state from the one value in the parcel.
	 */
	public static final Creator<AddActivityProtocol> CREATOR = new Creator<AddActivityProtocol>() {


		@Override
		public AddActivityProtocol createFromParcel(Parcel source) {
			AddActivityProtocol instance = new AddActivityProtocol();
			instance.state = ((String) source.readValue((String.class.getClassLoader())));

			return instance;
		}

		@Override
		public AddActivityProtocol[] newArray(int size) {
			return (new AddActivityProtocol[size]);
		}

	}
	;

	@Override
	public int describeContents() {
		return  0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only one value is written, and it must stay in step with the single read in
		// createFromParcel.
		dest.writeValue(state);

	}

}
