/*
 * An empty request body: with no fields, writeToParcel writes nothing and createFromParcel just
 * returns a new instance, and Gson would serialize it as an empty JSON object.
 */
package com.gardera.letter.letterphi.protocol.point;

import android.os.Parcel;
import android.os.Parcelable;

public class PointRequest implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PointRequest> CREATOR = new Parcelable.Creator<PointRequest>() {
        @Override
        public PointRequest createFromParcel(Parcel in) {
            PointRequest obj = new PointRequest();
            return obj;
        }

        public PointRequest[] newArray(int size) {
            return (new PointRequest[size]);
        }
    };
}
