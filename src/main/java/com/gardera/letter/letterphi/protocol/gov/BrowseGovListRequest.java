/*
 * Wraps a single account id string, sent as acct_id, and lets the request pass through an Android
 * Parcel as one nullable value.
 */
package com.gardera.letter.letterphi.protocol.gov;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseGovListRequest implements Parcelable {
    @SerializedName("acct_id")
    @Expose
    private String acctId;

    /** No args constructor for use in serialization */
    public BrowseGovListRequest() {
    }

    /**
     * Reads the one value written by writeToParcel; a null acctId survives the round trip because
     * writeValue records a type tag before the value.
     */
    protected BrowseGovListRequest(Parcel in) {
        this.acctId = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<BrowseGovListRequest> CREATOR =
            new Creator<BrowseGovListRequest>() {
        @Override
        public BrowseGovListRequest createFromParcel(Parcel in) {
            return new BrowseGovListRequest(in);
        }
        @Override
        public BrowseGovListRequest[] newArray(int size) {
            return new BrowseGovListRequest[size];
        }
    };

    /**
     * Returning zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(acctId);
    }
}
