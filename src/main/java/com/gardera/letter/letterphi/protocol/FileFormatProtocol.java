/*
 * Holds a class name and class id from the same class_name and class_id keys that
 * FileClassProtocol uses, but with getters. It is Parcelable so it can be passed between
 * components.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileFormatProtocol implements Parcelable {

    @Expose
    @SerializedName("class_name")
    private String className;
    @Expose
    @SerializedName("class_id")
    private String classId;

    public String getClassName() {
        return className;
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name and then the id, and createFromParcel relies on that order; since both
        // are strings, a mismatch would swap them with no cast error. Null values survive because
        // writeValue tags them.
        dest.writeValue(className);
        dest.writeValue(classId);
    }

    public FileFormatProtocol() {
        super();
    }

    public static final Creator<FileFormatProtocol> CREATOR = new Creator<FileFormatProtocol>() {


        @Override
        public FileFormatProtocol createFromParcel(Parcel in) {
            FileFormatProtocol instance = new FileFormatProtocol();
            instance.className = ((String) in.readValue((String.class.getClassLoader())));
            instance.classId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FileFormatProtocol[] newArray(int size) {
            return (new FileFormatProtocol[size]);
        }

    };
}
