/*
 * Holds the paging values and search key for a question search, which Gson maps to the JSON keys
 * page_no, page_size and key. The same three values can be passed between Android components
 * through a Parcel. The Parcel constructor must read the fields in the order writeToParcel writes
 * them.
 */
package com.gardera.letter.letterphi.protocol.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchQueryQuestRequest implements Parcelable {

    /**
     * All three values are strings, so a page number travels as text such as "1" rather than as a
     * JSON number.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    @SerializedName("key")
    @Expose
    private String key;

    /**
     * No args constructor for use in serialization
     *
     */
    public SearchQueryQuestRequest() {
    }

    /**
     * Reads pageNo, pageSize and key in writeToParcel's order. Swapping two lines would silently
     * put one value into the other field.
     */
    protected SearchQueryQuestRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
        key = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<SearchQueryQuestRequest> CREATOR = new Creator<SearchQueryQuestRequest>() {
        @Override
        public SearchQueryQuestRequest createFromParcel(Parcel in) {
            return new SearchQueryQuestRequest(in);
        }

        @Override
        public SearchQueryQuestRequest[] newArray(int size) {
            return new SearchQueryQuestRequest[size];
        }
    };
}
