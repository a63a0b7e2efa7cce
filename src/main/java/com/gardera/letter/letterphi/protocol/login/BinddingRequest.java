/*
 * Carries username, validCode, type, acctType and code as a request body mapped to JSON keys by
 * Gson. Values are filled only through setters, since the class has no getters. It implements
 * Parcelable so an instance can travel in an Intent or Bundle. writeToParcel writes the five
 * fields in a fixed order, and CREATOR reads them back in that same order into a fresh instance
 * built with the implicit no-argument constructor.
 */
package com.gardera.letter.letterphi.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 绑定请求
 *
 */

public class BinddingRequest implements Parcelable{
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * 验证码
     */
    @SerializedName("valid_code")
    @Expose
    private String validCode;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("acct_type")
    @Expose
    private String acctType;
    @SerializedName("code")
    @Expose
    private String code;


    public void setUsername(String username) {
        this.username = username;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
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
        // The order here is the parcel layout: username, validCode, type, code, acctType. code
        // comes before acctType, unlike the field declaration order, and createFromParcel must
        // mirror it exactly or values land in the wrong fields. writeValue tags each value with
        // its type, so a null field round-trips as null.
        dest.writeValue(username);
        dest.writeValue(validCode);
        dest.writeValue(type);
        dest.writeValue(code);
        dest.writeValue(acctType);
    }

    public final static Parcelable.Creator<BinddingRequest> CREATOR = new Creator<BinddingRequest>() {
        public BinddingRequest createFromParcel(Parcel in) {
            BinddingRequest binddingRequest = new BinddingRequest();
            binddingRequest.username = ((String) in.readValue((String.class.getClassLoader())));
            binddingRequest.validCode = ((String) in.readValue((String.class.getClassLoader())));
            binddingRequest.type = ((String) in.readValue((String.class.getClassLoader())));
            binddingRequest.code = ((String) in.readValue((String.class.getClassLoader())));
            binddingRequest.acctType = ((String) in.readValue((String.class.getClassLoader())));
            return binddingRequest;
        }
        public BinddingRequest[] newArray(int size) {
            return (new BinddingRequest[size]);
        }
    };
}
