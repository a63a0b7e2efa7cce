/*
 * Has no fields, so the red-dot query sends only the common parameters from ProtocolConverter and
 * the parcel carries nothing; ProtocolWrapper finds its API by this class alone.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryRedDotRequest implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<QueryRedDotRequest> CREATOR = new Creator<QueryRedDotRequest>() {
        @Override
        public QueryRedDotRequest createFromParcel(Parcel in) {
            QueryRedDotRequest instance = new QueryRedDotRequest();
            return instance;
        }

        @Override
        public QueryRedDotRequest[] newArray(int size) {
            return new QueryRedDotRequest[size];
        }
    };
}
