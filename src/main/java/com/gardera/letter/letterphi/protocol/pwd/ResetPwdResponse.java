/*
 * Holds a two-field reply, result_code and result_info, which Gson fills from JSON and the getters
 * expose; the same pair is copied through a Parcel.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPwdResponse implements Parcelable {

    /**
     * Both fields are strings, so a caller compares the code as text, and either one is null if
     * its key is missing.
     */
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public String getResultCode() {
        return resultCode;
    }


    public String getResultInfo() {
        return resultInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // resultCode is written first and resultInfo second, matching the reads in
        // createFromParcel.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public static final Parcelable.Creator<ResetPwdResponse> CREATOR = new Parcelable.Creator<ResetPwdResponse>() {
        @Override
        public ResetPwdResponse createFromParcel(Parcel in) {
            ResetPwdResponse obj = new ResetPwdResponse();
            obj.resultCode = (String) in.readValue((String.class.getClassLoader()));
            obj.resultInfo = (String) in.readValue((String.class.getClassLoader()));
            return obj;
        }
        public ResetPwdResponse[] newArray(int size) {
            return (new ResetPwdResponse[size]);
        }
    };
}
