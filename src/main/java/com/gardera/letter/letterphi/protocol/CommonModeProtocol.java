/*
 * Holds one label/value pair that Gson reads from JSON and that can be passed as a Parcelable.
 * Only the label has a getter; value is set solely by Gson or by the CREATOR.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 参数列表（paramList）中的一项：显示名 label 与取值 value
 */
public class CommonModeProtocol implements Parcelable {

    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("value")
    private String value;

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Label goes first and value second, which is the order createFromParcel reads them. A
        // null field round-trips as null.
        dest.writeValue(label);
        dest.writeValue(value);
    }

    public static final Creator<CommonModeProtocol> CREATOR = new Creator<CommonModeProtocol>() {
        @Override
        public CommonModeProtocol createFromParcel(Parcel in) {
            // The fields are assigned directly because the class offers no setters.
            CommonModeProtocol instance = new CommonModeProtocol();
            instance.label = ((String) in.readValue((String.class.getClassLoader())));
            instance.value = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public CommonModeProtocol[] newArray(int size) {
            return (new CommonModeProtocol[size]);
        }
    };
}
