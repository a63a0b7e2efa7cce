/*
 * Holds an expert level and name decoded by Gson, with a getter for the level only. It parcels
 * both strings so an instance can be passed between components, and CREATOR reads them back in
 * write order.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpertInfoProtocol implements Parcelable {

    @SerializedName("expert_level")
    @Expose
    private String expertLevel;
    @SerializedName("expert_name")
    @Expose
    private String expertName;

    public String getExpertLevel() {
        return expertLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is expertLevel, then expertName; the name is carried through the parcel even
        // though nothing in this class reads it back out.
        dest.writeValue(expertLevel);
        dest.writeValue(expertName);
    }

    public final static Parcelable.Creator<ExpertInfoProtocol> CREATOR = new Creator<ExpertInfoProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ExpertInfoProtocol createFromParcel(Parcel in) {
            ExpertInfoProtocol instance = new ExpertInfoProtocol();
            instance.expertLevel = ((String) in.readValue((String.class.getClassLoader())));
            instance.expertName = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public ExpertInfoProtocol[] newArray(int size) {
            return (new ExpertInfoProtocol[size]);
        }

    };


}
