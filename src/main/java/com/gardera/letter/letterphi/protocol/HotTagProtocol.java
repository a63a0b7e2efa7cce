/*
 * Groups a tag type, given by its id and name, with its list of HotTagSubProtocol entries, as
 * parsed by Gson and passed around as a Parcelable; writeToParcel and createFromParcel handle the
 * two strings and then the list in one shared order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotTagProtocol implements Parcelable {

    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("type_name")
    @Expose
    private String typeName;


    @SerializedName("tag_list")
    @Expose
    private List<HotTagSubProtocol> tagList = new ArrayList<HotTagSubProtocol>();


    public final static Parcelable.Creator<HotTagProtocol> CREATOR = new Parcelable.Creator<HotTagProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HotTagProtocol createFromParcel(Parcel in) {
            HotTagProtocol instance = new HotTagProtocol();
            instance.typeId = ((String) in.readValue((String.class.getClassLoader())));
            instance.typeName = ((String) in.readValue((String.class.getClassLoader())));
            // readList rebuilds each element through HotTagSubProtocol's CREATOR, using that
            // class's loader to resolve it.
            in.readList(instance.tagList, (HotTagSubProtocol.class.getClassLoader()));
            return instance;
        }

        public HotTagProtocol[] newArray(int size) {
            return (new HotTagProtocol[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(typeId);
        parcel.writeValue(typeName);
        parcel.writeList(tagList);
    }
}
