/*
 * Response holding three strings parsed by Gson from the keys result_code, code and result_info.
 * Getters expose code and resultInfo, while resultCode is only carried through the parcel.
 * writeToParcel and createFromParcel share the order resultCode, code, resultInfo.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BinddingResponse implements Parcelable {
    
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    
    public final static Parcelable.Creator<BinddingResponse> CREATOR = new Creator<BinddingResponse>() {
        
        @SuppressWarnings({
                "unchecked"
        })
        public BinddingResponse createFromParcel(Parcel in) {
            // Reads the three values in exactly the order writeToParcel wrote them.
            BinddingResponse instance = new BinddingResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.code = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }
        
        public BinddingResponse[] newArray(int size) {
            return (new BinddingResponse[size]);
        }
        
    };

    /**
     * Returns the value of the separate code key, not result_code; it is null when that key is
     * missing.
     */
    public String getCode() {
        return code;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(code);
        dest.writeValue(resultInfo);
    }
}
