/*
 * Carries the question ids and account id for a cache lookup. Callers set both through setters;
 * Gson sends them under ques_ids and acct_id, and the class is parcelable. Both values are plain
 * Strings, so everything under ques_ids travels as one string. writeToParcel and the CREATOR move
 * the two values in the same order, quesIds first.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CacheInterfaceRequest implements Parcelable {

    @SerializedName("ques_ids")
    @Expose
    private String quesIds;
    @SerializedName("acct_id")
    @Expose
    private String acctId;

    /**
     * A field that was never set is written as null and read back as null.
     */
    public static final Parcelable.Creator<CacheInterfaceRequest> CREATOR = new Creator<CacheInterfaceRequest>() {

        public CacheInterfaceRequest createFromParcel(Parcel in) {
            CacheInterfaceRequest instance = new CacheInterfaceRequest();
            instance.quesIds = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CacheInterfaceRequest[] newArray(int size) {
            return (new CacheInterfaceRequest[size]);
        }

    };

    public void setQuesIds(String quesIds) {
        this.quesIds = quesIds;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(quesIds);
        dest.writeValue(acctId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
