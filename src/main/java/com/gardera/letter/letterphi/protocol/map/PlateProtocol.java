/*
 * Holds one plate entry, a code, a name and a click flag, all as strings, mapped by Gson from
 * plate_code, plate_name and is_click. It also travels between Android components as a Parcelable,
 * written and read back in the order code, name, flag.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlateProtocol implements Parcelable{
    @SerializedName("plate_code")
    @Expose
    private String plateCode;
    @SerializedName("plate_name")
    @Expose
    private String plateName;
    /**
     * Kept as text, so a JSON value such as "1" is stored as the string "1" and not turned into a
     * boolean.
     */
    @SerializedName("is_click")
    @Expose
    private String isClick;

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(plateCode);
        dest.writeValue(plateName);
        dest.writeValue(isClick);
    }

    public static final Creator<PlateProtocol> CREATOR = new Creator<PlateProtocol>() {
        @Override
        public PlateProtocol createFromParcel(final Parcel in) {
            final PlateProtocol instance = new PlateProtocol();
            // These three reads must stay in the write order of writeToParcel, or the values land
            // in the wrong fields.
            instance.plateCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.plateName = ((String) in.readValue((String.class.getClassLoader())));
            instance.isClick = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public PlateProtocol[] newArray(final int size) {
            // Android uses this to build typed arrays when a parcel holds several plates.
            return new PlateProtocol[size];
        }
    };
}
