/*
 * Response holding result_code and result_info strings parsed by Gson. It exposes only resultCode
 * through a getter, so callers judge the outcome from the code alone. The parcel carries the code
 * first, then the info.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchAddTopicResponse implements Parcelable {
    
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    
    public final static Parcelable.Creator<BatchAddTopicResponse> CREATOR = new Creator<BatchAddTopicResponse>() {
        
        @SuppressWarnings({
                "unchecked"
        })
        public BatchAddTopicResponse createFromParcel(Parcel in) {
            // The read order must mirror writeToParcel, with the code first and then the info.
            BatchAddTopicResponse instance = new BatchAddTopicResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }
        
        public BatchAddTopicResponse[] newArray(int size) {
            return (new BatchAddTopicResponse[size]);
        }
        
    };
    
    /**
     * Returns the raw string, or null when the JSON had no result_code key, because the field has
     * no initializer.
     */
    public String getResultCode() {
        return resultCode;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
    
}
