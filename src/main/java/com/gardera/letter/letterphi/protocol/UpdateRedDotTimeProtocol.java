/*
 * Pairs a count with a tagName from the JSON keys count and tagName, and parcels them in that
 * order. count is kept as a string, so a value such as "3" must be parsed by whoever uses it.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Des: 用户 红点个数
 */

public class UpdateRedDotTimeProtocol implements Parcelable {

    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("tagName")
    @Expose
    private String tagName;

    public static final Creator<UpdateRedDotTimeProtocol> CREATOR = new Creator<UpdateRedDotTimeProtocol>() {
        @Override
        public UpdateRedDotTimeProtocol createFromParcel(Parcel in) {
            UpdateRedDotTimeProtocol instance = new UpdateRedDotTimeProtocol();
            instance.count = ((String) in.readValue((String.class.getClassLoader())));
            instance.tagName = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public UpdateRedDotTimeProtocol[] newArray(int size) {
            return new UpdateRedDotTimeProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings. If this order and the reads in createFromParcel disagree, count
        // and tagName swap silently instead of failing.
        dest.writeValue(count);
        dest.writeValue(tagName);
    }
}
