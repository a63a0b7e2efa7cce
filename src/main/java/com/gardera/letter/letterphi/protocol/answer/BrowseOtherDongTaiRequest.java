/*
 * Carries a page number and an other_acct_id for a DongTai browse call, with no page size field.
 * Gson sends the two values under page_no and other_acct_id, and the Parcelable pair copies them
 * as pageNo, then otherAcctId.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseOtherDongTaiRequest implements Parcelable {
    @Expose
    @SerializedName("page_no")
    private String pageNo;

    @Expose
    @SerializedName("other_acct_id")
    private String otherAcctId;

    /**
     * Takes the page as a String, so it is sent as a JSON string such as "1".
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setOtherAcctId(String otherAcctId) {
        this.otherAcctId = otherAcctId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(otherAcctId);
    }

    public static final Parcelable.Creator<BrowseOtherDongTaiRequest> CREATOR = new Creator<BrowseOtherDongTaiRequest>() {
        public BrowseOtherDongTaiRequest createFromParcel(Parcel source) {
            BrowseOtherDongTaiRequest instance = new BrowseOtherDongTaiRequest();
            // The read order mirrors writeToParcel; swapping these two lines would put the account
            // id into pageNo.
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.otherAcctId = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseOtherDongTaiRequest[] newArray(int size) {
            return new BrowseOtherDongTaiRequest[size];
        }
    };
}
