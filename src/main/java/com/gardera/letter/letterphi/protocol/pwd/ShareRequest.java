/*
 * An empty request type: with no fields, parcelling it writes nothing and createFromParcel returns
 * a new instance without reading from the Parcel.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareRequest implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ShareRequest> CREATOR = new Parcelable.Creator<ShareRequest>() {
        @Override
        public ShareRequest createFromParcel(Parcel in) {
            ShareRequest obj = new ShareRequest();
            return obj;
        }

        public ShareRequest[] newArray(int size) {
            return (new ShareRequest[size]);
        }
    };
}
