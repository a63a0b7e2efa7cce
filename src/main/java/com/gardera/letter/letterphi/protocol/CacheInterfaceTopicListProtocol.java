/*
 * Holds a single topic title from a question's topic_list array. Gson reads it from JSON, and it
 * is parceled as one String value.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CacheInterfaceTopicListProtocol implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Reads back the one value that writeToParcel writes, and a null title round-trips as null.
     * With no setter, the title comes only from JSON or from a parcel.
     */
    public static final Parcelable.Creator<CacheInterfaceTopicListProtocol> CREATOR = new Creator<CacheInterfaceTopicListProtocol>() {

        public CacheInterfaceTopicListProtocol createFromParcel(Parcel in) {
            CacheInterfaceTopicListProtocol instance = new CacheInterfaceTopicListProtocol();
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CacheInterfaceTopicListProtocol[] newArray(int size) {
            return (new CacheInterfaceTopicListProtocol[size]);
        }

    };

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
