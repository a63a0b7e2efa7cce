/*
 * Carries no data, so writeToParcel leaves the Parcel untouched and createFromParcel returns a new
 * object without reading; Gson would produce an empty JSON object for it.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareSuccessRequest implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    public static final Parcelable.Creator<ShareSuccessRequest> CREATOR = new Parcelable.Creator<ShareSuccessRequest>() {
        @Override
        public ShareSuccessRequest createFromParcel(Parcel in) {
            ShareSuccessRequest obj = new ShareSuccessRequest();
            return obj;
        }

        public ShareSuccessRequest[] newArray(int size) {
            return (new ShareSuccessRequest[size]);
        }
    };
}
