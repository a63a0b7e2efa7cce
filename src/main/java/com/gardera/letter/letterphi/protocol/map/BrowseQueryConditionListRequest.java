/*
 * Holds a module_code and a newVersions value for a query request serialized by Gson, set through
 * setters with no getters. The JSON key newVersions is camel case, unlike the snake_case key
 * beside it, so the serialized name must be kept exactly as declared. Its Parcelable support
 * writes both strings in order, and CREATOR reads them back the same way.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseQueryConditionListRequest implements Parcelable {

    @SerializedName("module_code")
    @Expose
    private String moduleCode;

    @SerializedName("newVersions")
    @Expose
    private String newVersions;

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setNewVersions(String newVersions) {
        this.newVersions = newVersions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // moduleCode goes first, then newVersions, matching the two reads in createFromParcel.
        dest.writeValue(moduleCode);
        dest.writeValue(newVersions);
    }

    public final static Parcelable.Creator<BrowseQueryConditionListRequest> CREATOR = new Creator<BrowseQueryConditionListRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BrowseQueryConditionListRequest createFromParcel(Parcel in) {
            BrowseQueryConditionListRequest instance = new BrowseQueryConditionListRequest();
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.newVersions = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseQueryConditionListRequest[] newArray(int size) {
            return (new BrowseQueryConditionListRequest[size]);
        }

    };

}
