/*
 * Wraps a single string flag, sent under the JSON key type and carried in a parcel as one value.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseSearchFileRequest implements Parcelable {
    /**
     * 标识
     */
    @Expose
    @SerializedName("type")
    private String type;

    public static final Parcelable.Creator<BrowseSearchFileRequest> CREATOR = new Parcelable.Creator<BrowseSearchFileRequest>() {
        @Override
        public BrowseSearchFileRequest createFromParcel(Parcel in) {
            BrowseSearchFileRequest instance = new BrowseSearchFileRequest();
            // The parcel holds only this one value, so reading it back is the whole format. A null
            // type written by writeValue comes back as null.
            instance.type = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseSearchFileRequest[] newArray(int size) {
            return new BrowseSearchFileRequest[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one value is the entire parcel layout. A field added to the class must be written
        // here and read in CREATOR at the same position.
        dest.writeValue(type);
    }
}
