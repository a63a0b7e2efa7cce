/*
 * Carries the two paging values, page_no and page_size, of a topic list request. Callers set them,
 * Gson writes them as JSON, and the Parcel methods copy them across components. Both values are
 * strings, so a caller passes text such as "1" and "20".
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseAttentionTopicListRequest implements Parcelable {

    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    /**
     * No check is made here, so null or non-numeric text is kept exactly as given.
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseAttentionTopicListRequest() {
    }

    /**
     * Reads pageNo and then pageSize, matching writeToParcel. A value that was never set was
     * written as null and is read back as null.
     */
    protected BrowseAttentionTopicListRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseAttentionTopicListRequest> CREATOR = new Creator<BrowseAttentionTopicListRequest>() {
        @Override
        public BrowseAttentionTopicListRequest createFromParcel(Parcel in) {
            return new BrowseAttentionTopicListRequest(in);
        }

        @Override
        public BrowseAttentionTopicListRequest[] newArray(int size) {
            return new BrowseAttentionTopicListRequest[size];
        }
    };
}
