/*
 * A Parcelable with no fields: writeToParcel writes nothing and the CREATOR reads nothing back, so
 * each unparceled copy is a new empty instance and the class adds no data of its own to the
 * parcel.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteDeviceTokenRequest implements Parcelable {

    public static final Parcelable.Creator<DeleteDeviceTokenRequest> CREATOR = new Creator<DeleteDeviceTokenRequest>() {

        public DeleteDeviceTokenRequest createFromParcel(Parcel in){
            DeleteDeviceTokenRequest instance= new DeleteDeviceTokenRequest();
            return instance;
        }

        public DeleteDeviceTokenRequest[] newArray(int size){
            return(new DeleteDeviceTokenRequest[size]);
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
