package com.gardera.letter.letterphi.protocol.label;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request for a label update that carries no fields. Its JSON form is an empty object and its
 * parcel form is empty. writeToParcel and createFromParcel stay in step by neither writing nor
 * reading anything.
 */
public class UpdateLabelRequest implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public final static Parcelable.Creator<UpdateLabelRequest> CREATOR = new Parcelable.Creator<UpdateLabelRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public UpdateLabelRequest createFromParcel(Parcel in) {
            // With nothing in the parcel, a new empty instance is returned. Any field added needs
            // both a write and a matching read.
            UpdateLabelRequest instance = new UpdateLabelRequest();
            return instance;
        }

        public UpdateLabelRequest[] newArray(int size) {
            return (new UpdateLabelRequest[size]);
        }
    };
}
