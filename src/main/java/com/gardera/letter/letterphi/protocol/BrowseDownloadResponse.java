/*
 * Response carrying a download URL, a description, an update flag and the result code and info,
 * all as Strings parsed by Gson. Getters expose only downUrl, updateFlag and resultCode. The
 * parcel methods copy all five values in the order downUrl, desc, updateFlag, resultCode,
 * resultInfo.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseDownloadResponse implements Parcelable {
    
    @Expose
    @SerializedName("down_url")
    private String downUrl;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("update_flag")
    private String updateFlag;
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    
    public final static Parcelable.Creator<BrowseDownloadResponse> CREATOR = new Creator<BrowseDownloadResponse>() {
        
        @SuppressWarnings({
                "unchecked"
        })
        public BrowseDownloadResponse createFromParcel(Parcel in) {
            // The five reads must match the five writes position for position, or values shift
            // into the wrong fields.
            BrowseDownloadResponse instance = new BrowseDownloadResponse();
            instance.downUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.desc = ((String) in.readValue((String.class.getClassLoader())));
            instance.updateFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }
        
        public BrowseDownloadResponse[] newArray(int size) {
            return (new BrowseDownloadResponse[size]);
        }
        
    };
    
    public String getDownUrl() {
        return downUrl;
    }
    
    /**
     * Returns the raw flag string, or null when the JSON had no update_flag key. Its meaning is
     * left to the caller.
     */
    public String getUpdateFlag() {
        return updateFlag;
    }
    
    public String getResultCode() {
        return resultCode;
    }
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * writeValue tags each value with its type, so null fields come back as null through
     * readValue.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(downUrl);
        dest.writeValue(desc);
        dest.writeValue(updateFlag);
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
    
}
