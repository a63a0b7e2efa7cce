/*
 * Builds the registration request body. Callers set phone, pwd, validCode, code and type through
 * setters, and Gson writes them under phone, pwd, valid_code, code and type. The Parcelable
 * methods copy all five strings in one fixed order. The class has no getters, so values leave it
 * only through Gson or a parcel.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 注册请求；第三方注册时另带code与type
 */

public class RegistRequest implements Parcelable {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("pwd")
    @Expose
    private String pwd;
    @SerializedName("valid_code")
    @Expose
    private String validCode;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is phone, pwd, validCode, code, type. createFromParcel reads the five
        // values in this same sequence, so both lists must change together.
        dest.writeValue(phone);
        dest.writeValue(pwd);
        dest.writeValue(validCode);
        dest.writeValue(code);
        dest.writeValue(type);
    }

    public static final Parcelable.Creator<RegistRequest> CREATOR = new Parcelable.Creator<RegistRequest>() {
        @Override
        public RegistRequest createFromParcel(Parcel in) {
            RegistRequest instance = new RegistRequest();
            // code and type stay null when a plain registration never sets them; readValue
            // restores them as null.
            instance.phone = ((String) in.readValue((String.class.getClassLoader())));
            instance.pwd = ((String) in.readValue((String.class.getClassLoader())));
            instance.validCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.code = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public RegistRequest[] newArray(int size) {
            return (new RegistRequest[size]);
        }
    };
}
