/*
 * Paging request with a page number, a page size and another account id, set through the three
 * setters and serialized by Gson. All three are Strings, so the page values go out as JSON strings
 * rather than numbers. The parcel methods copy them in the order pageNo, pageSize, otherAcctId.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseFansListRequest implements Parcelable {
    
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("page_size")
    private String pageSize;
    @Expose
    @SerializedName("other_acct_id")
    private String otherAcctId;
    
    /**
     * Stores the text unchecked. A value never set stays null and, with Gson's default, is left
     * out of the JSON.
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
    
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    
    public void setOtherAcctId(String otherAcctId) {
        this.otherAcctId = otherAcctId;
    }
    
    public final static Parcelable.Creator<BrowseFansListRequest> CREATOR = new Creator<BrowseFansListRequest>() {
        
        @SuppressWarnings({
                "unchecked"
        })
        public BrowseFansListRequest createFromParcel(Parcel in) {
            // Reads pageNo, pageSize and otherAcctId in the order writeToParcel wrote them.
            BrowseFansListRequest instance = new BrowseFansListRequest();
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) in.readValue((String.class.getClassLoader())));
            instance.otherAcctId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }
        
        public BrowseFansListRequest[] newArray(int size) {
            return (new BrowseFansListRequest[size]);
        }
        
    };
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(otherAcctId);
    }
    
}
