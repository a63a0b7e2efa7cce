/*
 * Builds the username/password login request body. Callers set username, password, tokenType,
 * xpDeviceToken and token through setters, and Gson writes them under username, password,
 * token_type, xp_device_token and token. The Parcelable methods copy all five strings in one fixed
 * order. The class has no getters, so values leave it only through Gson or a parcel.
 */
package com.gardera.letter.letterphi.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 登录请求（用户名、密码）
 */

public class LoginRequest implements Parcelable {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("xp_device_token")
    @Expose
    private String xpDeviceToken;
    @SerializedName("token")
    @Expose
    private String token;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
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
        // The write order is username, password, tokenType, xpDeviceToken, token. createFromParcel
        // must read the same five values in this sequence, or each field would receive its
        // neighbour's value.
        dest.writeValue(username);
        dest.writeValue(password);
        dest.writeValue(tokenType);
        dest.writeValue(xpDeviceToken);
        dest.writeValue(token);
    }

    public static final Parcelable.Creator<LoginRequest> CREATOR = new Parcelable.Creator<LoginRequest>() {
        @Override
        public LoginRequest createFromParcel(Parcel in) {
            LoginRequest instance = new LoginRequest();
            // readValue returns null for any field that was unset when written, so a request that
            // leaves out the token fields round-trips unchanged.
            instance.username = ((String) in.readValue((String.class.getClassLoader())));
            instance.password = ((String) in.readValue((String.class.getClassLoader())));
            instance.tokenType = ((String) in.readValue((String.class.getClassLoader())));
            instance.xpDeviceToken = ((String) in.readValue((String.class.getClassLoader())));
            instance.token = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public LoginRequest[] newArray(int size) {
            return (new LoginRequest[size]);
        }
    };
}
