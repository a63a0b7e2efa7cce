/*
 * Holds one activity state string that Gson fills from the "activitie_state" key and that can be
 * carried across Android Parcels.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityCollectProtocol implements Parcelable
{

	@Expose
	@SerializedName("activitie_state")
	private String activitieState;

	public String getActivitieState()
	{
		return activitieState;
	}


	/**
	 * Rebuilds an instance by reading the single value that writeToParcel writes.
	 */
	public static final Creator<ActivityCollectProtocol> CREATOR = new Creator<ActivityCollectProtocol>() {


		@Override
		public ActivityCollectProtocol createFromParcel(Parcel source) {
			ActivityCollectProtocol instance = new ActivityCollectProtocol();
			// writeValue accepts null, so a null state written here comes back as null.
			instance.activitieState = ((String) source.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public ActivityCollectProtocol[] newArray(int size) {
			return (new ActivityCollectProtocol[size]);
		}

	}
	;

	@Override
	public int describeContents() {
		return  0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(activitieState);
	}

}
