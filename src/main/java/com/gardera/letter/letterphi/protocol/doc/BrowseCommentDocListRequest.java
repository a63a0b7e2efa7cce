/*
 * Paging request whose page number and page size are sent as strings under "page_no" and
 * "page_size", set through the two setters and copied through a Parcel. The constructor reads
 * pageNo then pageSize, the order writeToParcel writes them.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseCommentDocListRequest implements Parcelable{

    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("page_size")
    private String pageSize;

    public BrowseCommentDocListRequest() {
    }

    protected BrowseCommentDocListRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseCommentDocListRequest> CREATOR = new Creator<BrowseCommentDocListRequest>() {
        @Override
        public BrowseCommentDocListRequest createFromParcel(Parcel in) {
            return new BrowseCommentDocListRequest(in);
        }

        @Override
        public BrowseCommentDocListRequest[] newArray(int size) {
            return new BrowseCommentDocListRequest[size];
        }
    };

    /**
     * Values stay strings, so setPageNo("2") with setPageSize("20") goes out as
     * "page_no":"2","page_size":"20", quoted and not as JSON numbers; no range check is made.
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
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }
}
