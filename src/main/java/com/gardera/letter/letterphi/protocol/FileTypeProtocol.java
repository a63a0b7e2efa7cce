/*
 * Holds one label/value entry that Gson reads from JSON, exposes both through getters, and can be
 * passed as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 文件类型（file_type_list）中的一项：显示名 label 与取值 value
 */
public class FileTypeProtocol implements Parcelable {

    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("value")
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, label then value, is the order createFromParcel reads. A null label or
        // value is written as a null marker and read back as null.
        dest.writeValue(label);
        dest.writeValue(value);
    }

    public static final Creator<FileTypeProtocol> CREATOR = new Creator<FileTypeProtocol>() {
        @Override
        public FileTypeProtocol createFromParcel(Parcel in) {
            // The CREATOR assigns the private fields directly because the class has no setters.
            FileTypeProtocol instance = new FileTypeProtocol();
            instance.label = ((String) in.readValue((String.class.getClassLoader())));
            instance.value = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FileTypeProtocol[] newArray(int size) {
            return (new FileTypeProtocol[size]);
        }
    };
}
