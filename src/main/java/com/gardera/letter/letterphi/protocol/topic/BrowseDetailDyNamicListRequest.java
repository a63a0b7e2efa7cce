/*
 * Carries a topic id plus paging values for a request for one topic's list, which Gson serializes
 * as topic_id, page_no and page_size. The object can be passed between components through a
 * Parcel. Callers fill it through the three setters, and the Parcel round trip keeps the order
 * topicId, pageNo, pageSize.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseDetailDyNamicListRequest implements Parcelable {

    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * The page size is text like the other fields, so a caller passes a value such as "20", and it
     * is stored as given.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseDetailDyNamicListRequest() {
    }

    /**
     * Reads topicId, pageNo and pageSize in writeToParcel's order. Reordering either method alone
     * would put the topic id into a paging field.
     */
    protected BrowseDetailDyNamicListRequest(Parcel in) {
        topicId = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(topicId);
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseDetailDyNamicListRequest> CREATOR = new Creator<BrowseDetailDyNamicListRequest>() {
        @Override
        public BrowseDetailDyNamicListRequest createFromParcel(Parcel in) {
            return new BrowseDetailDyNamicListRequest(in);
        }

        @Override
        public BrowseDetailDyNamicListRequest[] newArray(int size) {
            return new BrowseDetailDyNamicListRequest[size];
        }
    };
}
