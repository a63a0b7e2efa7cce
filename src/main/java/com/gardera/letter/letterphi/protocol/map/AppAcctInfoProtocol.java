/*
 * Represents account data decoded by Gson from acct_id, add_answer and invite_answer, with getters
 * for the two answers only. It implements Parcelable by writing acctId, addAnswer and inviteAnswer
 * in that order, and CREATOR reads them back in the same order.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppAcctInfoProtocol implements Parcelable {

    @SerializedName("acct_id")
    @Expose
    private String acctId;
    @SerializedName("add_answer")
    @Expose
    private String addAnswer;
    @SerializedName("invite_answer")
    @Expose
    private String inviteAnswer;

    public String getAddAnswer() {
        return addAnswer;
    }

    public String getInviteAnswer() {
        return inviteAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // acctId is parcelled even though the class has no getter for it, so it is preserved when
        // the object passes through a Parcel. It must stay first on both the write and read sides.
        dest.writeValue(acctId);
        dest.writeValue(addAnswer);
        dest.writeValue(inviteAnswer);
    }

    public final static Creator<AppAcctInfoProtocol> CREATOR = new Creator<AppAcctInfoProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AppAcctInfoProtocol createFromParcel(Parcel in) {
            AppAcctInfoProtocol instance = new AppAcctInfoProtocol();
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.addAnswer = ((String) in.readValue((String.class.getClassLoader())));
            instance.inviteAnswer = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Returns an array of the requested size whose entries are all null.
        public AppAcctInfoProtocol[] newArray(int size) {
            return (new AppAcctInfoProtocol[size]);
        }

    };


}
