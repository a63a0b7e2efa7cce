/*
 * Carries the page number and account id for a word-browsing request. Gson writes them to JSON
 * under the page_no and acctId keys, and the object can be passed between components as a
 * Parcelable. Callers fill it through the two setters, and the page number is held as a string,
 * not a number.
 */
package com.gardera.letter.letterphi.protocol.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseWordRequest implements Parcelable {

    @SerializedName("page_no")
    @Expose
    private String pageNo;

    @SerializedName("acctId")
    @Expose
    private String acctId;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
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
        // The Parcel order is pageNo, then acctId, and createFromParcel reads them back in that
        // same order.
        dest.writeValue(this.pageNo);
        dest.writeValue(this.acctId);
    }

    public static final Creator<BrowseWordRequest> CREATOR = new Creator<BrowseWordRequest>() {
        @Override
        public BrowseWordRequest createFromParcel(Parcel source) {
            BrowseWordRequest object = new BrowseWordRequest();
            object.pageNo = (String) source.readValue(String.class.getClassLoader());
            object.acctId = (String) source.readValue(String.class.getClassLoader());
            return object;
        }

        @Override
        public BrowseWordRequest[] newArray(int size) {
            return new BrowseWordRequest[size];
        }
    };
}
