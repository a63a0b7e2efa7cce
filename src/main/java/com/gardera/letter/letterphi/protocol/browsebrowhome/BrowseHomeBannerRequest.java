/*
 * Holds one account id that Gson maps to the JSON key "acct_id" and that Android can pass between
 * components as a Parcelable. The Parcel constructor reads back the single value writeToParcel
 * wrote, so any new field needs a matching step in both.
 */
package com.gardera.letter.letterphi.protocol.browsebrowhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseHomeBannerRequest implements Parcelable {

    @Expose
    @SerializedName("acct_id")
    private String acctId;

    public BrowseHomeBannerRequest() {
    }

    protected BrowseHomeBannerRequest(Parcel in) {
        // readValue restores whatever writeValue stored, including null, so an id that was never
        // set comes back as null and does not fail.
        acctId = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseHomeBannerRequest> CREATOR = new Creator<BrowseHomeBannerRequest>() {
        @Override
        public BrowseHomeBannerRequest createFromParcel(Parcel in) {
            return new BrowseHomeBannerRequest(in);
        }

        @Override
        public BrowseHomeBannerRequest[] newArray(int size) {
            return new BrowseHomeBannerRequest[size];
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
