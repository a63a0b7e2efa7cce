/*
 * A request with no fields: writeToParcel writes nothing and createFromParcel returns a new
 * instance without reading, so a round trip always yields an equivalent empty object.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateActivityRequest implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    public static final Parcelable.Creator<UpdateActivityRequest> CREATOR = new Parcelable.Creator<UpdateActivityRequest>() {
        @Override
        public UpdateActivityRequest createFromParcel(Parcel in) {
            // Nothing is read here because nothing was written; reading a value would consume
            // bytes that belong to whatever follows in the Parcel.
            UpdateActivityRequest obj = new UpdateActivityRequest();
            return obj;
        }

        public UpdateActivityRequest[] newArray(int size) {
            return (new UpdateActivityRequest[size]);
        }
    };
}
