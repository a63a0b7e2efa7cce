/*
 * Carries a paged request with page_no, page_size and other_acct_id, set through the three setters
 * and sent by Gson under those keys. The Parcelable methods write and read the three values in the
 * order pageNo, pageSize, otherAcctId. A new field has to be added at the same position in both.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseOtherAnswerRequest implements Parcelable {

    @Expose
    @SerializedName("page_no")
    private String pageNo;

    @Expose
    @SerializedName("page_size")
    private String pageSize;

    @Expose
    @SerializedName("other_acct_id")
    private String otherAcctId;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Any field left unset stays null, and Gson leaves null fields out of the JSON unless it is
     * built with serializeNulls.
     */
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
        dest.writeValue(pageSize);
        dest.writeValue(otherAcctId);
    }

    public static final Parcelable.Creator<BrowseOtherAnswerRequest> CREATOR = new Creator<BrowseOtherAnswerRequest>() {
        public BrowseOtherAnswerRequest createFromParcel(Parcel source) {
            BrowseOtherAnswerRequest instance = new BrowseOtherAnswerRequest();
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) source.readValue((String.class.getClassLoader())));
            instance.otherAcctId = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseOtherAnswerRequest[] newArray(int size) {
            return new BrowseOtherAnswerRequest[size];
        }
    };
}
