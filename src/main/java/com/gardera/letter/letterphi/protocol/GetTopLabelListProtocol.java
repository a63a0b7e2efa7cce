/*
 * Holds a tab's integer id and its name, which can be set by Gson or by the setters, and passes
 * them as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 首页顶部标签（tab）：id 与名称
 */
public class GetTopLabelListProtocol implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * This explicit no-arg constructor is used by the CREATOR; an id that is never set stays 0.
     */
    public GetTopLabelListProtocol() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the int to an Integer, so the parcel records an Integer entry.
        dest.writeValue(id);
        dest.writeValue(name);
    }

    public static final Parcelable.Creator<GetTopLabelListProtocol> CREATOR = new Parcelable.Creator<GetTopLabelListProtocol>() {
        @Override
        public GetTopLabelListProtocol createFromParcel(Parcel in) {
            GetTopLabelListProtocol instance = new GetTopLabelListProtocol();
            // int.class.getClassLoader() returns null for a primitive class, and readValue needs
            // no loader for a built-in type like Integer; the cast then unboxes the returned
            // Integer.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public GetTopLabelListProtocol[] newArray(int size) {
            return (new GetTopLabelListProtocol[size]);
        }
    };
}
