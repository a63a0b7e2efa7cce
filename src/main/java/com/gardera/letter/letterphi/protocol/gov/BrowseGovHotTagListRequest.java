/*
 * Carries a start date and an end date as the two string fields of a request. Gson maps them to
 * the JSON keys start_date and end_date, and the class can also be flattened into an Android
 * Parcel. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package com.gardera.letter.letterphi.protocol.gov;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseGovHotTagListRequest implements Parcelable {
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    /** No args constructor for use in serialization */
    public BrowseGovHotTagListRequest() {
    }

    /**
     * Reads startDate before endDate, matching writeToParcel; swapping the order on only one side
     * would silently exchange the two dates.
     */
    protected BrowseGovHotTagListRequest(Parcel in) {
        this.startDate = ((String) in.readValue((String.class.getClassLoader())));
        this.endDate = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<BrowseGovHotTagListRequest> CREATOR =
            new Creator<BrowseGovHotTagListRequest>() {
        @Override
        public BrowseGovHotTagListRequest createFromParcel(Parcel in) {
            return new BrowseGovHotTagListRequest(in);
        }
        @Override
        public BrowseGovHotTagListRequest[] newArray(int size) {
            return new BrowseGovHotTagListRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startDate);
        dest.writeValue(endDate);
    }
}
