/*
 * Holds one hot tag record (id, hotkey and creation time) that Gson can fill from JSON and that
 * can be passed between Android components as a Parcelable. Only hotkey has a public getter.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestHotTagProtocol implements Parcelable
{
	public String getHotkey() {
		return hotkey;
	}
	@Expose
	@SerializedName("id")
    private String id;
	
	@Expose
	@SerializedName("hotkey")
    private String hotkey;
	
	@Expose
	@SerializedName("createtime")
    private String createtime;

	/**
	 * Writes the three fields in a fixed order, each with a type tag. createFromParcel must read
	 * them back in the same order. A null field is written as a null tag and comes back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeValue(this.hotkey);
		dest.writeValue(this.createtime);
	}

	public static final Parcelable.Creator<QuestHotTagProtocol> CREATOR = new Parcelable.Creator<QuestHotTagProtocol>()
	{
		@Override
		public QuestHotTagProtocol createFromParcel(
				Parcel in)
		{
			QuestHotTagProtocol obj = new QuestHotTagProtocol();
			obj.id = (String) in.readValue(String.class
					.getClassLoader());
			obj.hotkey = (String) in.readValue(String.class
					.getClassLoader());
			obj.createtime = (String) in.readValue(String.class
					.getClassLoader());
			
			return obj;
		}

		@Override
		public QuestHotTagProtocol[] newArray(
				int size)
		{
			return new QuestHotTagProtocol[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

}
