/*
 * Describes one area entry with a name, an is_click string, a code and an acronym, mapped by Gson
 * and editable through getter and setter pairs. It is the element type of the area list in
 * BrowseQueryConditionListResponse. That class parcels the list with writeList and reads it back
 * using this class's class loader, so the Parcelable methods here define how each entry is stored
 * inside that list.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaProtocol implements Parcelable {

    @SerializedName("area_name")
    @Expose
    private String areaName;
    /**
     * isClick is a String rather than a boolean, so it holds the JSON value as text and can be
     * null.
     */
    @SerializedName("is_click")
    @Expose
    private String isClick;
    @SerializedName("area_code")
    @Expose
    private String areaCode;
    @SerializedName("area_acronym")
    @Expose
    private String areaAcronym;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaAcronym() {
        return areaAcronym;
    }

    public void setAreaAcronym(String areaAcronym) {
        this.areaAcronym = areaAcronym;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order areaName, isClick, areaCode, areaAcronym is the layout that createFromParcel
        // reads back.
        dest.writeValue(areaName);
        dest.writeValue(isClick);
        dest.writeValue(areaCode);
        dest.writeValue(areaAcronym);
    }

    public final static Parcelable.Creator<AreaProtocol> CREATOR = new Creator<AreaProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AreaProtocol createFromParcel(Parcel in) {
            AreaProtocol instance = new AreaProtocol();
            instance.areaName = ((String) in.readValue((String.class.getClassLoader())));
            instance.isClick = ((String) in.readValue((String.class.getClassLoader())));
            instance.areaCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.areaAcronym = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public AreaProtocol[] newArray(int size) {
            return (new AreaProtocol[size]);
        }

    };


}
