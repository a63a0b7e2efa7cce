/*
 * Request body with one dot_type string. It is set through setDotType and written by Gson under
 * that key. On the Parcelable side, just that one value is written and read.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Des:请求 用户红点时间
 */

public class UpdateRedDotTimeRequest implements Parcelable {

    @SerializedName("dot_type")
    @Expose
    private String dotType;

    /**
     * The parameter is named type but fills dotType, which Gson sends as dot_type. If null is
     * passed, Gson's default of not serialising nulls leaves the key out of the JSON.
     */
    public void setDotType(String type) {
        this.dotType = type;
    }

    public static final Creator<UpdateRedDotTimeRequest> CREATOR = new Creator<UpdateRedDotTimeRequest>() {
        @Override
        public UpdateRedDotTimeRequest createFromParcel(Parcel in) {
            UpdateRedDotTimeRequest instance = new UpdateRedDotTimeRequest();
            instance.dotType = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public UpdateRedDotTimeRequest[] newArray(int size) {
            return new UpdateRedDotTimeRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dotType);
    }
}
