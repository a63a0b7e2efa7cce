/*
 * Carries no data: writeToParcel writes nothing and createFromParcel reads nothing, so a parcelled
 * instance comes back as a fresh empty object, and Gson gives an empty JSON object.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

public class AddActivityRequest implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    public static final Parcelable.Creator<AddActivityRequest> CREATOR = new Parcelable.Creator<AddActivityRequest>() {
        @Override
        public AddActivityRequest createFromParcel(Parcel in) {
            AddActivityRequest obj = new AddActivityRequest();
            return obj;
        }

        public AddActivityRequest[] newArray(int size) {
            return (new AddActivityRequest[size]);
        }
    };
}
