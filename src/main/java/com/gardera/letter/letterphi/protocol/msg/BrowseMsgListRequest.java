/*
 * Carries the paging parameters for a message list request, page_no and page_size, which Gson
 * writes as JSON. The class has no accessors, so its values are set through Gson reflection or the
 * CREATOR, which reads pageNo before pageSize.
 */
package com.gardera.letter.letterphi.protocol.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseMsgListRequest implements Parcelable{

    /**
     * Both values are Strings, so Gson emits them quoted, e.g. "page_no":"1" rather than 1.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    public static final Creator<BrowseMsgListRequest> CREATOR = new Creator<BrowseMsgListRequest>() {
        @Override
        public BrowseMsgListRequest createFromParcel(final Parcel in) {
            final BrowseMsgListRequest instance = new BrowseMsgListRequest();
            // Same order as writeToParcel: pageNo first, then pageSize.
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public BrowseMsgListRequest[] newArray(final int size) {
            return new BrowseMsgListRequest[size];
        }
    };
}
