/*
 * Defines a request with no fields, so its Parcelable form writes nothing and CREATOR returns a
 * fresh empty instance.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class GetTopLabelRequest implements Parcelable {

    public final static Parcelable.Creator<GetTopLabelRequest> CREATOR = new Creator<GetTopLabelRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetTopLabelRequest createFromParcel(Parcel in) {
            GetTopLabelRequest instance = new GetTopLabelRequest();
            return instance;
        }

        public GetTopLabelRequest[] newArray(int size) {
            return (new GetTopLabelRequest[size]);
        }

    }
            /**
             * This semicolon ends the CREATOR field declaration started by the anonymous class.
             */
            ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {

    }
}
