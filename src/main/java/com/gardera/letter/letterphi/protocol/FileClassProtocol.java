/*
 * Holds a class name and id parsed by Gson and made Parcelable. No accessors are declared, so the
 * values come back out only through Gson or by copying the object through a parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileClassProtocol implements Parcelable {

    @Expose
    @SerializedName("class_name")
    private String className;
    @Expose
    @SerializedName("class_id")
    private String classId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the id, and createFromParcel reads them in that order;
        // reversing either side would swap the two strings without any error.
        dest.writeValue(className);
        dest.writeValue(classId);
    }

    public FileClassProtocol() {
        super();
    }

    public static final Creator<FileClassProtocol> CREATOR = new Creator<FileClassProtocol>() {


        @Override
        public FileClassProtocol createFromParcel(Parcel in) {
            FileClassProtocol instance = new FileClassProtocol();
            instance.className = ((String) in.readValue((String.class.getClassLoader())));
            instance.classId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FileClassProtocol[] newArray(int size) {
            return (new FileClassProtocol[size]);
        }

    };
}
