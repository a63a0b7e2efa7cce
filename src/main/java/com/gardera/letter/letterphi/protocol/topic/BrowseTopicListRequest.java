/*
 * Holds the paging parameters and type of a topic list request as strings, keyed page_no,
 * page_size and type in JSON, and parcels them in that order. A numeric page must be set as text,
 * e.g. page 2 of 20 as "2" and "20".
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 话题列表请求
 */

public class BrowseTopicListRequest implements Parcelable {

    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    @SerializedName("type")
    @Expose
    private String type;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order pageNo, pageSize, type must match the reads in createFromParcel, because the
        // values carry no names in the parcel.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(type);
    }

    public static final Parcelable.Creator<BrowseTopicListRequest> CREATOR = new Parcelable.Creator<BrowseTopicListRequest>() {
        @Override
        public BrowseTopicListRequest createFromParcel(Parcel in) {
            BrowseTopicListRequest instance = new BrowseTopicListRequest();
            // Null values written for unset fields come back as null.
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public BrowseTopicListRequest[] newArray(int size) {
            return (new BrowseTopicListRequest[size]);
        }
    };
}
