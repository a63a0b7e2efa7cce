/*
 * Carries the keyword for a keyword lookup request. Callers set it with setKeyword, and Gson
 * writes it under the keyword key. It can also be passed between components as a Parcelable
 * holding that single tagged string.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindHotKeyByLikeRequest implements Parcelable {

    @Expose
    @SerializedName("keyword")
    private String keyword;

    /**
     * No getter exists, so the value leaves this object only through Gson or the parcel. By
     * default Gson omits a null field when serializing, while the parcel keeps it as null.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(keyword);
    }

    public FindHotKeyByLikeRequest() {
        super();
    }

    public static final Creator<FindHotKeyByLikeRequest> CREATOR = new Creator<FindHotKeyByLikeRequest>() {


        @Override
        public FindHotKeyByLikeRequest createFromParcel(Parcel in) {
            FindHotKeyByLikeRequest instance = new FindHotKeyByLikeRequest();
            instance.keyword = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FindHotKeyByLikeRequest[] newArray(int size) {
            return (new FindHotKeyByLikeRequest[size]);
        }

    };
}
