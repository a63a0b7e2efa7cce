/*
 * Holds one red-dot entry, a count under a tag name, mapped by Gson from the keys count and
 * tagName. Both fields are parcelled and read back in the same order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryRedDotProtocol implements Parcelable {
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("tagName")
    private String tagName;

    public int getCount() {
        return count;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
        dest.writeValue(tagName);
    }

    public static final Creator<QueryRedDotProtocol> CREATOR = new Creator<QueryRedDotProtocol>() {
        @Override
        public QueryRedDotProtocol createFromParcel(Parcel in) {
            QueryRedDotProtocol instance = new QueryRedDotProtocol();
            // The int was written boxed by writeValue, so the cast unboxes a non-null Integer.
            instance.count = (int) in.readValue(int.class.getClassLoader());
            instance.tagName = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public QueryRedDotProtocol[] newArray(int size) {
            return new QueryRedDotProtocol[size];
        }
    };
}
