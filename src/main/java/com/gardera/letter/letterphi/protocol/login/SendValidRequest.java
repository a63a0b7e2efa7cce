/*
 * Holds username, type and acct_type, set through setters and mapped to JSON keys by Gson, for a
 * request body. The Parcelable methods write the three strings in order, and CREATOR reads them
 * back in the same order into a new instance.
 */
package com.gardera.letter.letterphi.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 发送验证码请求
 */

public class SendValidRequest implements Parcelable {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("acct_type")
    @Expose
    private String acctType;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order username, type, acctType must match the three readValue calls in
        // createFromParcel. Each value carries a type tag, so null survives the round trip.
        dest.writeValue(username);
        dest.writeValue(type);
        dest.writeValue(acctType);
    }

    public final static Parcelable.Creator<SendValidRequest> CREATOR = new Creator<SendValidRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SendValidRequest createFromParcel(Parcel in) {
            SendValidRequest instance = new SendValidRequest();
            instance.username =((String) in.readValue((String.class.getClassLoader())));
            instance.type =((String) in.readValue((String.class.getClassLoader())));
            instance.acctType =((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // newArray lets the framework allocate typed arrays when reading Parcelable arrays, and
        // its entries start as null.
        public SendValidRequest[] newArray(int size) {
            return (new SendValidRequest[size]);
        }

    };
}
