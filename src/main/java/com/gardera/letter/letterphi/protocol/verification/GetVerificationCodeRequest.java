/*
 * Builds a request body with username, acct_type and type strings. Callers fill it through the
 * three setters, and Gson turns the fields into JSON under those keys. There are no getters, so
 * the values leave the object only through Gson's field reflection or writeToParcel.
 */
package com.gardera.letter.letterphi.protocol.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVerificationCodeRequest implements Parcelable {
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("acct_type")
    private String acctType;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A field that is never set stays null. Gson's default setup leaves null fields out of the
     * JSON, so that key is then missing from the request.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Recreates the request by reading username, acct_type and type in the same order
     * writeToParcel writes them.
     */
    public static final Creator<GetVerificationCodeRequest> CREATOR = new Creator<GetVerificationCodeRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public GetVerificationCodeRequest createFromParcel(Parcel in) {
            GetVerificationCodeRequest instance = new GetVerificationCodeRequest();
            instance.username = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctType = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public GetVerificationCodeRequest[] newArray(int size) {
            return (new GetVerificationCodeRequest[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout. Reordering these lines without changing
     * createFromParcel would put each value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(username);
        dest.writeValue(acctType);
        dest.writeValue(type);
    }
}
