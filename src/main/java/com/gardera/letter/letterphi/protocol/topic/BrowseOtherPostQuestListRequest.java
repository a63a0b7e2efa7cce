/*
 * Carries the paging values, a type string and another account id for a list request, which Gson
 * writes as page_no, page_size, type and other_acct_id. The Parcel methods copy all four values in
 * the order pageNo, pageSize, type, otherAcctId. Three of the values have setters.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseOtherPostQuestListRequest implements Parcelable {

    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("other_acct_id")
    @Expose
    private String otherAcctId;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The id is stored as given. A null value is still written to a Parcel because writeValue tags
     * nulls.
     */
    public void setOtherAcctId(String otherAcctId) {
        this.otherAcctId = otherAcctId;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseOtherPostQuestListRequest() {
    }

    /**
     * Reads all four values, type included, in writeToParcel's order. Changing the order in only
     * one method would put values into the wrong fields.
     */
    protected BrowseOtherPostQuestListRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        otherAcctId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(type);
        dest.writeValue(otherAcctId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseOtherPostQuestListRequest> CREATOR = new Creator<BrowseOtherPostQuestListRequest>() {
        @Override
        public BrowseOtherPostQuestListRequest createFromParcel(Parcel in) {
            return new BrowseOtherPostQuestListRequest(in);
        }

        @Override
        public BrowseOtherPostQuestListRequest[] newArray(int size) {
            return new BrowseOtherPostQuestListRequest[size];
        }
    };
}
