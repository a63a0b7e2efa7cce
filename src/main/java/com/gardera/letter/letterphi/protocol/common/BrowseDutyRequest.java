/*
 * Request object whose only field is a string serialized by Gson under "result_code" and parcelled
 * with writeValue. The Parcel constructor reads that one value back, so both sides must change
 * together.
 */
package com.gardera.letter.letterphi.protocol.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseDutyRequest implements Parcelable {

    @Expose
    @SerializedName("result_code")
    private String resultCode;

    public BrowseDutyRequest() {
    }

    /**
     * A null resultCode is written as a null tag and comes back null.
     */
    protected BrowseDutyRequest(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseDutyRequest> CREATOR = new Creator<BrowseDutyRequest>() {
        @Override
        public BrowseDutyRequest createFromParcel(Parcel in) {
            return new BrowseDutyRequest(in);
        }

        @Override
        public BrowseDutyRequest[] newArray(int size) {
            return new BrowseDutyRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
    }
}
