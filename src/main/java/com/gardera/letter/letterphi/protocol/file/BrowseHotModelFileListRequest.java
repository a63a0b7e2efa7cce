/*
 * Holds the page index and page size for a request for the hot model file list. Both are strings
 * that Gson maps to the JSON keys page_no and page_size. Callers fill them through the two
 * setters. The Parcelable methods copy the object into and out of an Android Parcel, with
 * writeToParcel and CREATOR using the same fixed order, pageNo then pageSize.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseHotModelFileListRequest implements Parcelable {
    /**
     * 页面索引
     */
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    /**
     * 页面大小
     */
    @Expose
    @SerializedName("page_size")
    private String pageSize;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public static final Parcelable.Creator<BrowseHotModelFileListRequest> CREATOR = new Parcelable.Creator<BrowseHotModelFileListRequest>() {
        @Override
        public BrowseHotModelFileListRequest createFromParcel(Parcel in) {
            // A parcel stores values without names, so fields must be read in the order
            // writeToParcel wrote them. For example, written "1" then "20" gives pageNo "1" and
            // pageSize "20"; swapping the two reads would put "20" into pageNo.
            BrowseHotModelFileListRequest instance = new BrowseHotModelFileListRequest();
            instance.pageNo = (String) in.readValue(String.class.getClassLoader());
            instance.pageSize = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseHotModelFileListRequest[] newArray(int size) {
            return new BrowseHotModelFileListRequest[size];
        }

    };

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }
}
