/*
 * Holds the paging and type parameters of a topic-list request as strings, which Gson maps to the
 * JSON keys page_no, page_size and type, and lets the object travel between Android components as
 * a Parcel. writeToParcel and CREATOR.createFromParcel must handle the three fields in the same
 * order, because Parcel values are read back by position rather than by name.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowsePublishTopicListRequest implements Parcelable {

    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("page_size")
    private String pageSize;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Rebuilds an instance by reading the values back in the order they were written. writeValue
     * stores a type tag with each value, so a field that was null when written reads back as null.
     */
    public static final Creator<BrowsePublishTopicListRequest> CREATOR = new Creator<BrowsePublishTopicListRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public BrowsePublishTopicListRequest createFromParcel(Parcel in) {
            BrowsePublishTopicListRequest instance = new BrowsePublishTopicListRequest();
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowsePublishTopicListRequest[] newArray(int size) {
            return (new BrowsePublishTopicListRequest[size]);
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
        dest.writeValue(type);
    }
}
