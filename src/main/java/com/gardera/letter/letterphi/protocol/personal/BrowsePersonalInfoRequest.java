/*
 * Carries one account id, sent as the acct_id JSON field through Gson and copied through an
 * Android Parcel; the caller fills it with setAcctId, and writeToParcel and CREATOR must keep the
 * same single-value order.
 */
package com.gardera.letter.letterphi.protocol.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowsePersonalInfoRequest implements Parcelable{

    @SerializedName("acct_id")
    @Expose
    private String acctId;

    public void setAcctId(String acctId){
        this.acctId=acctId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null acctId is written as null and comes
        // back as null.
        dest.writeValue(acctId);
    }

    public static final Parcelable.Creator<BrowsePersonalInfoRequest> CREATOR = new Parcelable.Creator<BrowsePersonalInfoRequest>() {
        @Override
        public BrowsePersonalInfoRequest createFromParcel(Parcel in) {
            BrowsePersonalInfoRequest obj = new BrowsePersonalInfoRequest();
            obj.acctId = (String) in.readValue((String.class.getClassLoader()));
            return obj;
        }

        public BrowsePersonalInfoRequest[] newArray(int size) {
            return (new BrowsePersonalInfoRequest[size]);
        }
    };
}
