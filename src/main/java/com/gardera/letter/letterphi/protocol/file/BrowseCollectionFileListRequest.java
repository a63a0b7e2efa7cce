/*
 * Holds the page number and page size for a paged list request, both as strings under page_no and
 * page_size. Gson turns it into JSON, and it can be parcelled between Android components. Callers
 * fill it through the two setters before sending.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseCollectionFileListRequest implements Parcelable {

    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        // Because the field is a String, a value such as "20" goes out as the JSON string "20",
        // not as a number.
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pageNo is written before pageSize, and the constructor reads them in the same order.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    public BrowseCollectionFileListRequest() {
    }

    private BrowseCollectionFileListRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseCollectionFileListRequest> CREATOR = new Creator<BrowseCollectionFileListRequest>() {
        @Override
        public BrowseCollectionFileListRequest createFromParcel(Parcel in) {
            return new BrowseCollectionFileListRequest(in);
        }

        @Override
        public BrowseCollectionFileListRequest[] newArray(int size) {
            return new BrowseCollectionFileListRequest[size];
        }
    };
}
