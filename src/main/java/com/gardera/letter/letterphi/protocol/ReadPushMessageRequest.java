/*
 * Carries the single push_id value for a read-push-message request, set through the setter,
 * serialised under the JSON key push_id and passed between components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadPushMessageRequest implements Parcelable{
	@Expose
	@SerializedName("push_id")
	private String pushId;


	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public static final Creator<ReadPushMessageRequest> CREATOR = new Creator<ReadPushMessageRequest>() {

		@Override
		public ReadPushMessageRequest createFromParcel(Parcel in) {
			ReadPushMessageRequest instance = new ReadPushMessageRequest();
			// A null pushId survives the round trip, since writeValue and readValue encode null
			// with its own type tag.
			instance.pushId = ((String) in.readValue((String.class.getClassLoader())));
			return instance;
		}

		@Override
		public ReadPushMessageRequest[] newArray(int size) {
			return (new ReadPushMessageRequest[size]);
		}
	};

	/**
	 * Parcelable interface
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(pushId);
	}
}
