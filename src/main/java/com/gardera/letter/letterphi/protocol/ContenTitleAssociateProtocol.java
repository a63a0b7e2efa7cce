/*
 * Holds one entry with an int id, a creation time, a key title and a search total. Gson reads it
 * from JSON, and it is parcelable. It has no getters or setters, so its fields are reached only
 * through Gson or a parcel. The parcel order is id, createtime, keytitle, totalSearch; this
 * differs from the declaration order but matches between writeToParcel and the CREATOR.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContenTitleAssociateProtocol implements Parcelable {

	@SerializedName("createtime")
	@Expose
	private String createtime;
	@SerializedName("total_search")
	@Expose
	private String totalSearch;
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("keytitle")
	@Expose
	private String keytitle;

	public static final Parcelable.Creator<ContenTitleAssociateProtocol> CREATOR = new Creator<ContenTitleAssociateProtocol>() {

		public ContenTitleAssociateProtocol createFromParcel(Parcel in) {
			ContenTitleAssociateProtocol instance = new ContenTitleAssociateProtocol();
			// id is a primitive int written as a boxed Integer, so this unboxing cast finds a
			// non-null value whenever the parcel came from writeToParcel.
			instance.id = ((int) in.readValue((int.class.getClassLoader())));
			instance.createtime = ((String) in.readValue((String.class
					.getClassLoader())));
			instance.keytitle = ((String) in.readValue((String.class
					.getClassLoader())));
			instance.totalSearch = ((String) in.readValue((String.class
					.getClassLoader())));
			return instance;
		}

		public ContenTitleAssociateProtocol[] newArray(int size) {
			return (new ContenTitleAssociateProtocol[size]);
		}

	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(createtime);
		dest.writeValue(keytitle);
		dest.writeValue(totalSearch);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
