/*
 * Describes one gov entry as an id and a name, keyed gov_id and name in JSON. It is the element
 * type that BrowseGovListResponse parcels inside gov_list, so each entry is rebuilt through
 * CREATOR.
 */
package com.gardera.letter.letterphi.protocol.gov;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovProtocol implements Parcelable {
    @SerializedName("gov_id")
    @Expose
    private String govId;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * No args constructor for use in serialization
     *
     */
    public GovProtocol() {
    }

    /**
     * Reads govId before name, mirroring writeToParcel; either field may be null, since readValue
     * restores a null that writeValue wrote.
     */
    protected GovProtocol(Parcel in) {
        this.govId = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<GovProtocol> CREATOR = new Creator<GovProtocol>() {
        @Override
        public GovProtocol createFromParcel(Parcel in) {
            return new GovProtocol(in);
        }

        @Override
        public GovProtocol[] newArray(int size) {
            return new GovProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(govId);
        dest.writeValue(name);
    }
}
