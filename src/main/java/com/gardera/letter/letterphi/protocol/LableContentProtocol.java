/*
 * Pairs an integer id with a label name, read from JSON by Gson and copied through a Parcel with
 * the id first and the name second.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LableContentProtocol implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("label_name")
    @Expose
    private String labelName;

    public final static Parcelable.Creator<LableContentProtocol> CREATOR = new Parcelable.Creator<LableContentProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public LableContentProtocol createFromParcel(Parcel in) {
            LableContentProtocol instance = new LableContentProtocol();
            // writeValue stores the int as a boxed Integer, and this cast unboxes what readValue
            // returns; the id must come first because writeToParcel writes it first.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.labelName = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public LableContentProtocol[] newArray(int size) {
            return (new LableContentProtocol[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // id stays 0 if the JSON lacks the key, and that 0 is parcelled like any other value.
        parcel.writeValue(id);
        parcel.writeValue(labelName);
    }
}
