/*
 * Holds the page number, page size and account id for an outgoing request, all as strings sent
 * under page_no, page_size and acct_id. Gson turns it into the JSON body, and it can also pass
 * between Android components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol.fans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyFollowListRequest implements Parcelable {
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    @SerializedName("acct_id")
    @Expose
    private String acctId;

    /**
     * The page number is kept as text, so the caller formats it: setPageNo(String.valueOf(2))
     * makes Gson send "page_no":"2" as a JSON string.
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order pageNo, pageSize, acctId must match the reads in the private
        // constructor.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(acctId);
    }

    public MyFollowListRequest() {
    }

    private MyFollowListRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
        acctId = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<MyFollowListRequest> CREATOR = new Creator<MyFollowListRequest>() {
        @Override
        public MyFollowListRequest createFromParcel(Parcel in) {
            return new MyFollowListRequest(in);
        }

        @Override
        public MyFollowListRequest[] newArray(int size) {
            return new MyFollowListRequest[size];
        }
    };
}
