/*
 * Request body carrying only an account id, mapped by Gson to "acct_id" and made Parcelable so it
 * can be copied across process or component boundaries.
 */
package com.gardera.letter.letterphi.protocol.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseCommOSParamsRequest implements Parcelable {

    @Expose
    @SerializedName("acct_id")
    private String acctId;

    public BrowseCommOSParamsRequest() {
    }

    /**
     * The Parcel must have been filled by writeToParcel: readValue expects the type tag that
     * writeValue puts before the string, and any other layout yields the wrong value or a
     * ClassCastException on the cast.
     */
    protected BrowseCommOSParamsRequest(Parcel in) {
        acctId = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseCommOSParamsRequest> CREATOR = new Creator<BrowseCommOSParamsRequest>() {
        @Override
        public BrowseCommOSParamsRequest createFromParcel(Parcel in) {
            return new BrowseCommOSParamsRequest(in);
        }

        @Override
        public BrowseCommOSParamsRequest[] newArray(int size) {
            return new BrowseCommOSParamsRequest[size];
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
