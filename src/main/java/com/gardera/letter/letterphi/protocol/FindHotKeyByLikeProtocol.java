/*
 * Holds one keyword with an integer total from a keyword lookup, parsed by Gson and made
 * Parcelable; only the keyword has a getter.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindHotKeyByLikeProtocol implements Parcelable {

    @Expose
    @SerializedName("keyword")
    private String keyword;
    /**
     * If the JSON has no total, this stays at 0, the int default, rather than null.
     */
    @Expose
    @SerializedName("total")
    private int total;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(keyword);
        dest.writeValue(total);
    }

    public FindHotKeyByLikeProtocol() {
        super();
    }

    public static final Creator<FindHotKeyByLikeProtocol> CREATOR = new Creator<FindHotKeyByLikeProtocol>() {


        @Override
        public FindHotKeyByLikeProtocol createFromParcel(Parcel in) {
            FindHotKeyByLikeProtocol instance = new FindHotKeyByLikeProtocol();
            instance.keyword = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue boxed the int into an Integer, and this cast unboxes it. The loader from
            // int.class is null, which readValue does not need when reading an Integer.
            instance.total = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        @Override
        public FindHotKeyByLikeProtocol[] newArray(int size) {
            return (new FindHotKeyByLikeProtocol[size]);
        }

    };
}
