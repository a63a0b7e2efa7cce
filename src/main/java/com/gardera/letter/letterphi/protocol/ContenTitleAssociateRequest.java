/*
 * Carries a title key, a type and a state as String parameters. Gson binds them to JSON keys, and
 * the class is parcelable. With no setters or getters, the values can only come from Gson or from
 * a parcel written by writeToParcel. Writing and reading follow the same order: titleKey, type,
 * state.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContenTitleAssociateRequest implements Parcelable {

	@SerializedName("titleKey")
	@Expose
	private String titleKey;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("state")
	@Expose
	private String state;

	/**
	 * readValue returns exactly what writeValue tagged, so a field that was null before parceling
	 * is null again afterwards.
	 */
	public final static Parcelable.Creator<ContenTitleAssociateRequest> CREATOR = new Creator<ContenTitleAssociateRequest>() {

		public ContenTitleAssociateRequest createFromParcel(Parcel in) {
			ContenTitleAssociateRequest instance = new ContenTitleAssociateRequest();
			instance.titleKey = ((String) in.readValue((String.class
					.getClassLoader())));
			instance.type = ((String) in.readValue((String.class
					.getClassLoader())));
			instance.state = ((String) in
					.readValue((String.class.getClassLoader())));
			return instance;
		}

		public ContenTitleAssociateRequest[] newArray(int size) {
			return (new ContenTitleAssociateRequest[size]);
		}

	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(titleKey);
		dest.writeValue(type);
		dest.writeValue(state);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
