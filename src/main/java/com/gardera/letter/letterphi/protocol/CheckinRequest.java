/*
 * A Parcelable with no fields: writeToParcel writes nothing and the CREATOR reads nothing, so
 * every round trip yields a fresh empty instance.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckinRequest implements Parcelable {


    public static final Parcelable.Creator<CheckinRequest> CREATOR = new Creator<CheckinRequest>() {

        public CheckinRequest createFromParcel(Parcel in) {
            CheckinRequest instance = new CheckinRequest();
            return instance;
        }

        public CheckinRequest[] newArray(int size) {
            return (new CheckinRequest[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
