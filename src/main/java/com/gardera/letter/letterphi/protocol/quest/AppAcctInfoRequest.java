/*
 * Empty request body with no fields, so its parcel form carries no data.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

public class AppAcctInfoRequest implements Parcelable
{


    /**
     * Writes nothing, which matches createFromParcel, which reads nothing back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }

    public AppAcctInfoRequest()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<AppAcctInfoRequest> CREATOR = new Creator<AppAcctInfoRequest>()
    {

        @Override
        public AppAcctInfoRequest createFromParcel(Parcel source)
        {
            // No bytes are consumed here; if a field is ever added, both this method and
            // writeToParcel must handle it at the same position.
            AppAcctInfoRequest instance = new AppAcctInfoRequest();
            return instance;
        }

        @Override
        public AppAcctInfoRequest[] newArray(int size)
        {
            return new AppAcctInfoRequest[size];
        }

    };
}
