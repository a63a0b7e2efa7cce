/*
 * Carries two request values, top_id and page_no, which Gson writes as JSON. The Parcel methods
 * copy them across components. Callers set both values through setters, and the Parcel constructor
 * reads topId before pageNo to match writeToParcel.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseNewsRequest implements Parcelable  {

    @SerializedName("top_id")
    @Expose
    private String topId;
    @SerializedName("page_no")
    @Expose
    private String pageNo;

    /**
     * Stored as text without checks, so a null id stays null and is written to a Parcel as null.
     */
    public void setTopId(String topId) {
        this.topId = topId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseNewsRequest() {
    }

    /**
     * Reads topId and then pageNo, the same order writeToParcel uses. Swapping the two lines would
     * exchange the values.
     */
    protected BrowseNewsRequest(Parcel in) {
        topId = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(topId);
        dest.writeValue(pageNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseNewsRequest> CREATOR = new Creator<BrowseNewsRequest>() {
        @Override
        public BrowseNewsRequest createFromParcel(Parcel in) {
            return new BrowseNewsRequest(in);
        }

        @Override
        public BrowseNewsRequest[] newArray(int size) {
            return new BrowseNewsRequest[size];
        }
    };
}
