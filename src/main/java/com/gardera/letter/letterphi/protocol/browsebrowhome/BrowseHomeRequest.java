/*
 * Wraps a single account id for a request body, named "acct_id" in Gson's JSON and flattened into
 * a Parcel when handed between Android components. A new field needs a matching step in both the
 * constructor and writeToParcel, at the same position.
 */
package com.gardera.letter.letterphi.protocol.browsebrowhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseHomeRequest implements Parcelable {

    @Expose
    @SerializedName("acct_id")
    private String acctId;

    public BrowseHomeRequest() {
    }

    protected BrowseHomeRequest(Parcel in) {
        acctId = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild the object; newArray only sizes an array
     * of null slots.
     */
    public static final Creator<BrowseHomeRequest> CREATOR = new Creator<BrowseHomeRequest>() {
        @Override
        public BrowseHomeRequest createFromParcel(Parcel in) {
            return new BrowseHomeRequest(in);
        }

        @Override
        public BrowseHomeRequest[] newArray(int size) {
            return new BrowseHomeRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(acctId);
    }
}
