/*
 * Carries paging parameters for an answer browse call, sent by Gson as page_no and page_size and
 * parceled in that order. Both are Strings, so Gson emits them as JSON strings: setPageNo("2") and
 * setPageSize("20") give {"page_no":"2","page_size":"20"}. The class does no parsing or range
 * check.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseAnswerRequest implements Parcelable {
    @Expose
    @SerializedName("page_no")
    private String pageNo;

    @Expose
    @SerializedName("page_size")
    private String pageSize;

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

    public static final Parcelable.Creator<BrowseAnswerRequest> CREATOR = new Creator<BrowseAnswerRequest>() {
        public BrowseAnswerRequest createFromParcel(Parcel source) {
            BrowseAnswerRequest instance = new BrowseAnswerRequest();
            // Must read pageNo before pageSize to mirror writeToParcel.
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseAnswerRequest[] newArray(int size) {
            return new BrowseAnswerRequest[size];
        }
    };
}
