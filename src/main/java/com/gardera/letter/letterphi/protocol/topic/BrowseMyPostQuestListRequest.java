/*
 * Carries the paging values, a type string and another account id for a request whose reply lists
 * posted questions. Gson writes these values as page_no, page_size, type and other_acct_id. Each
 * value has a setter, and the Parcel methods copy all four in one fixed order: pageNo, pageSize,
 * type, otherAcctId.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseMyPostQuestListRequest implements Parcelable {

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

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The account id is stored exactly as given, including null. Because writeValue tags nulls, a
     * null id survives the Parcel round trip.
     */
    public void setOtherAcctId(String otherAcctId) {
        this.otherAcctId = otherAcctId;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseMyPostQuestListRequest() {
    }

    /**
     * Reads the four values in the order writeToParcel writes them. Inserting a field requires the
     * same change in both methods at the same position.
     */
    protected BrowseMyPostQuestListRequest(Parcel in) {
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
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding the object from a Parcel, so
     * the field must keep that name.
     */
    @SuppressWarnings("unused")
    public static final Creator<BrowseMyPostQuestListRequest> CREATOR = new Creator<BrowseMyPostQuestListRequest>() {
        @Override
        public BrowseMyPostQuestListRequest createFromParcel(Parcel in) {
            return new BrowseMyPostQuestListRequest(in);
        }

        @Override
        public BrowseMyPostQuestListRequest[] newArray(int size) {
            return new BrowseMyPostQuestListRequest[size];
        }
    };
}
