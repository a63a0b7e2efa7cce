/*
 * Wraps a result info string, a result code and a list of ContenTitleAssociateProtocol entries
 * read from JSON. It can be parceled together with its entries. The parcel order is resultInfo,
 * resultCode, then the list. writeToParcel and the CREATOR share that order even though the fields
 * are declared in a different one.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContenTitleAssociateResponse implements Parcelable {

	@SerializedName("result_info")
	@Expose
	private String resultInfo;
	@SerializedName("result")
	@Expose
	private List<ContenTitleAssociateProtocol> result = new ArrayList<ContenTitleAssociateProtocol>();
	@SerializedName("result_code")
	@Expose
	private String resultCode;

	public static final Parcelable.Creator<ContenTitleAssociateResponse> CREATOR = new Creator<ContenTitleAssociateResponse>() {

		public ContenTitleAssociateResponse createFromParcel(Parcel in) {
			ContenTitleAssociateResponse instance = new ContenTitleAssociateResponse();
			instance.resultInfo = ((String) in.readValue((String.class
					.getClassLoader())));
			instance.resultCode = ((String) in.readValue((String.class
					.getClassLoader())));
			// readList appends into the empty list created by the field initializer. A freshly
			// built instance therefore ends up with exactly the entries that were written: three
			// in gives three out.
			in.readList(instance.result,
					(ContenTitleAssociateProtocol.class.getClassLoader()));
			return instance;
		}

		public ContenTitleAssociateResponse[] newArray(int size) {
			return (new ContenTitleAssociateResponse[size]);
		}

	};


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(resultInfo);
		dest.writeValue(resultCode);
		dest.writeList(result);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
