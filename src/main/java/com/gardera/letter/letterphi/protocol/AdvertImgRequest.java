/*
 * Request with no fields. Nothing is written to a Parcel, and reading one just creates a new empty
 * instance.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertImgRequest implements Parcelable {


    public static final Creator<AdvertImgRequest> CREATOR = new Creator<AdvertImgRequest>() {


        @Override
        public AdvertImgRequest createFromParcel(Parcel source) {
            // Reads nothing, matching the empty writeToParcel below.
            AdvertImgRequest instance = new AdvertImgRequest();
            return instance;
        }

        @Override
        public AdvertImgRequest[] newArray(int size) {
            return (new AdvertImgRequest[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
