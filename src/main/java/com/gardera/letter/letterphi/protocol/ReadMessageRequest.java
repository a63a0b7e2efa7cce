/*
 * Collects a message id, an operation and a message type through setters, and binds them for Gson
 * under messageId, operation and msgType. It can also be parceled between Android components. With
 * no getters, the values are read out by Gson or by writeToParcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReadMessageRequest implements Parcelable
{
	@Expose
    @SerializedName("messageId")
	private String messageId;
	@Expose
	@SerializedName("operation")
	private String operation;
	
	@Expose
	@SerializedName("msgType")
	private String msgType;

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	/**
	 * Writes messageId, operation and msgType in that order, and createFromParcel reads the same
	 * three in the same order. A field whose setter was never called travels as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.messageId);
		dest.writeValue(this.operation);
		dest.writeValue(this.msgType);
	}

	public static final Parcelable.Creator<ReadMessageRequest> CREATOR = new Parcelable.Creator<ReadMessageRequest>()
	{
		@Override
		public ReadMessageRequest createFromParcel(
				Parcel in)
		{
			ReadMessageRequest obj = new ReadMessageRequest();
			obj.messageId = (String) in.readValue(String.class
					.getClassLoader());
			obj.operation = (String) in.readValue(String.class
					.getClassLoader());
			obj.msgType = (String) in.readValue(String.class
					.getClassLoader());
			return obj;
		}

		@Override
		public ReadMessageRequest[] newArray(
				int size)
		{
			return new ReadMessageRequest[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
}
