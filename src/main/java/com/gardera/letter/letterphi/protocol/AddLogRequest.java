/*
 * Request payload carrying one account id under the JSON key "acct_id", set through setAcctId and
 * parcelable so it can move between Android components.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddLogRequest implements Parcelable {

    @Expose
    @SerializedName("acct_id")
    private String acctId;


    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }




    /**
     * Reads back the account id that writeToParcel wrote, in the same single-value order.
     */
    public static final Creator<AddLogRequest> CREATOR = new Creator<AddLogRequest>() {


        @Override
        public AddLogRequest createFromParcel(Parcel source) {
            AddLogRequest instance = new AddLogRequest();
            instance.acctId = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public AddLogRequest[] newArray(int size) {
            return (new AddLogRequest[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null account id can be written, because writeValue accepts null.
        dest.writeValue(acctId);
    }

}
