/*
 * Carries page_no, page_size and other_acct_id for a browse call, with the same fields, keys and
 * parcel layout as BrowseOtherAnswerRequest but as a separate type. Callers set the three Strings
 * and Gson sends them as JSON strings. writeToParcel and CREATOR move them in the order pageNo,
 * pageSize, otherAcctId.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseSelfAnswerRequest implements Parcelable {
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
        // Written last and read last. A parcel from BrowseOtherAnswerRequest has the same layout,
        // yet each CREATOR builds only its own class.
        dest.writeValue(otherAcctId);
    }

    public static final Parcelable.Creator<BrowseSelfAnswerRequest> CREATOR = new Creator<BrowseSelfAnswerRequest>() {
        public BrowseSelfAnswerRequest createFromParcel(Parcel source) {
            BrowseSelfAnswerRequest instance = new BrowseSelfAnswerRequest();
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) source.readValue((String.class.getClassLoader())));
            instance.otherAcctId = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseSelfAnswerRequest[] newArray(int size) {
            return new BrowseSelfAnswerRequest[size];
        }
    };
}
