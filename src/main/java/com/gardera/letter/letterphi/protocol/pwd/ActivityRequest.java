/*
 * Same shape as the personal-info request: one acct_id string set by setAcctId, serialized by Gson
 * and copied through a Parcel as a single value.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityRequest implements Parcelable{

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
        dest.writeValue(acctId);
    }
    public static final Parcelable.Creator<ActivityRequest> CREATOR = new Parcelable.Creator<ActivityRequest>() {
        @Override
        public ActivityRequest createFromParcel(Parcel in) {
            ActivityRequest obj = new ActivityRequest();
            // This single readValue matches the single writeValue in writeToParcel; a new field
            // has to be added at the same position in both.
            obj.acctId = (String) in.readValue((String.class.getClassLoader()));

            return obj;
        }

        public ActivityRequest[] newArray(int size) {
            return (new ActivityRequest[size]);
        }
    };
}
