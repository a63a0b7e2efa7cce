/*
 * Wraps a single comm_id string for an outgoing request; Gson serializes it to JSON, and it can
 * pass between Android components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelDocRequest implements Parcelable {
    @SerializedName("comm_id")
    @Expose
    private String commId;

    public void setCommId(String commId) {
        this.commId = commId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one value written here is the one value the Parcel constructor reads back. A null id
        // round-trips as null because writeValue records a null tag.
        dest.writeValue(commId);
    }

    public DelDocRequest() {
    }

    private DelDocRequest(Parcel in) {
        commId = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DelDocRequest> CREATOR = new Creator<DelDocRequest>() {
        @Override
        public DelDocRequest createFromParcel(Parcel in) {
            return new DelDocRequest(in);
        }

        @Override
        public DelDocRequest[] newArray(int size) {
            return new DelDocRequest[size];
        }
    };
}
