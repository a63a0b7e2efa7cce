/*
 * Asks for one page of the user's tag list, giving the page number and the page size as strings
 * under page_no and page_size. Both values can be passed via Parcel, written and read in the same
 * fixed order.
 */
package com.gardera.letter.letterphi.protocol.gov;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseGovMyTagListRequest implements Parcelable {
    /**
     * Held as a string rather than an int, so an unset page stays null instead of defaulting to
     * zero, and Gson by default leaves null fields out of the JSON it writes.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseGovMyTagListRequest() {
    }

    protected BrowseGovMyTagListRequest(Parcel in) {
        this.pageNo = ((String) in.readValue((String.class.getClassLoader())));
        this.pageSize = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<BrowseGovMyTagListRequest> CREATOR =
            new Creator<BrowseGovMyTagListRequest>() {
        @Override
        public BrowseGovMyTagListRequest createFromParcel(Parcel in) {
            return new BrowseGovMyTagListRequest(in);
        }
        @Override
        public BrowseGovMyTagListRequest[] newArray(int size) {
            return new BrowseGovMyTagListRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }
}
