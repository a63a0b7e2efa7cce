/*
 * Holds the page number and page size as strings for a paged list request. Gson sends them under
 * page_no and page_size, and the object can be parcelled between Android components.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseCommentFileListRequest implements Parcelable {
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    /**
     * Page 3 is set as setPageNo("3"), and Gson then writes "page_no":"3".
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pageNo is written before pageSize, matching the private constructor. writeValue tags
        // null, so an unset page size comes back as null.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    public BrowseCommentFileListRequest() {
    }

    private BrowseCommentFileListRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseCommentFileListRequest> CREATOR = new Creator<BrowseCommentFileListRequest>() {
        @Override
        public BrowseCommentFileListRequest createFromParcel(Parcel in) {
            return new BrowseCommentFileListRequest(in);
        }

        @Override
        public BrowseCommentFileListRequest[] newArray(int size) {
            return new BrowseCommentFileListRequest[size];
        }
    };
}
