/*
 * Holds a status reply of result_code and result_info strings, filled by Gson from JSON, and can
 * be carried between components as a Parcel. Its fields are written and read in the same order.
 */
package com.gardera.letter.letterphi.protocol.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserInfoResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    /**
     * Restores resultCode and then resultInfo, mirroring the writeToParcel order so each string
     * lands in its own field.
     */
    public static final Creator<UpdateUserInfoResponse> CREATOR = new Creator<UpdateUserInfoResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public UpdateUserInfoResponse createFromParcel(Parcel in) {
            UpdateUserInfoResponse instance = new UpdateUserInfoResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UpdateUserInfoResponse[] newArray(int size) {
            return (new UpdateUserInfoResponse[size]);
        }

    };

    /**
     * The only getter. result_info is stored and parceled but has no accessor here.
     */
    public String getResultCode() {
        return resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
}
