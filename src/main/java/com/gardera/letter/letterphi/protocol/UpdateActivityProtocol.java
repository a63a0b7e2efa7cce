/*
 * Holds a state string and a describe string, which Gson parses from the JSON keys state and
 * describe and which are parcelled in that order. No method in this class reads or sets them, so
 * they are only carried through JSON and parcels.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateActivityProtocol implements Parcelable {

    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("describe")
    @Expose
    private String describe;

    public static final Creator<UpdateActivityProtocol> CREATOR = new Creator<UpdateActivityProtocol>() {
        @Override
        public UpdateActivityProtocol createFromParcel(Parcel in) {
            UpdateActivityProtocol instance = new UpdateActivityProtocol();
            instance.state = ((String) in.readValue((String.class.getClassLoader())));
            instance.describe = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public UpdateActivityProtocol[] newArray(int size) {
            return new UpdateActivityProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads state before describe. Changing the order on only one side would
        // put each value into the other field without error, because both are strings and no cast
        // fails.
        dest.writeValue(state);
        dest.writeValue(describe);
    }
}
