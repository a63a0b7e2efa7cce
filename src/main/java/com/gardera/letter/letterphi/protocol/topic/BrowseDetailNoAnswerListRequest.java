/*
 * Carries a topic id and paging values for a request whose reply lists questions, which Gson
 * serializes under the keys topic_id, page_no and page_size. The object can be copied through a
 * Parcel. Callers set each value through its setter, and the Parcel constructor reads the values
 * back in the order writeToParcel writes them.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseDetailNoAnswerListRequest implements Parcelable{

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
     * The size is kept as text, for example "20", with no range check, so zero or a negative
     * number is stored as given.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseDetailNoAnswerListRequest() {
    }

    /**
     * The read order topicId, pageNo, pageSize must match writeToParcel. Otherwise values land in
     * the wrong fields without any error.
     */
    protected BrowseDetailNoAnswerListRequest(Parcel in) {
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
    public static final Creator<BrowseDetailNoAnswerListRequest> CREATOR = new Creator<BrowseDetailNoAnswerListRequest>() {
        @Override
        public BrowseDetailNoAnswerListRequest createFromParcel(Parcel in) {
            return new BrowseDetailNoAnswerListRequest(in);
        }

        @Override
        public BrowseDetailNoAnswerListRequest[] newArray(int size) {
            return new BrowseDetailNoAnswerListRequest[size];
        }
    };
}
