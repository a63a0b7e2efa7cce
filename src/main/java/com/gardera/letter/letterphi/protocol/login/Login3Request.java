/*
 * Builds the third-party login request body. Callers set code, type, tokenType, xpDeviceToken and
 * token through setters, and Gson writes them under code, type, token_type, xp_device_token and
 * token. The Parcelable methods copy all five strings in one fixed order. The class has no
 * getters, so values leave it only through Gson or a parcel.
 */
package com.gardera.letter.letterphi.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 第三方登录请求（微信、QQ、微博的code与type）
 */

public class Login3Request implements Parcelable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("xp_device_token")
    @Expose
    private String xpDeviceToken;
    @SerializedName("token")
    @Expose
    private String token;

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setXpDeviceToken(String xpDeviceToken) {
        this.xpDeviceToken = xpDeviceToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is code, type, tokenType, xpDeviceToken, token. createFromParcel must
        // read the same five values in this sequence, or each field would receive its neighbour's
        // value.
        dest.writeValue(code);
        dest.writeValue(type);
        dest.writeValue(tokenType);
        dest.writeValue(xpDeviceToken);
        dest.writeValue(token);
    }

    public static final Parcelable.Creator<Login3Request> CREATOR = new Parcelable.Creator<Login3Request>() {
        @Override
        public Login3Request createFromParcel(Parcel in) {
            Login3Request instance = new Login3Request();
            // readValue returns null for any field that was unset when written, so a partly filled
            // request round-trips unchanged.
            instance.code = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.tokenType = ((String) in.readValue((String.class.getClassLoader())));
            instance.xpDeviceToken = ((String) in.readValue((String.class.getClassLoader())));
            instance.token = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public Login3Request[] newArray(int size) {
            return (new Login3Request[size]);
        }
    };
}
