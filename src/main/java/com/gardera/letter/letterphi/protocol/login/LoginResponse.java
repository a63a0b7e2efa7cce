/*
 * Models a login reply mapped by Gson from result_code, result_info, token, nick_name and acct_id.
 * It has read-only getters and no setters, so fields are filled only by Gson or by CREATOR. As a
 * Parcelable it can be passed between components: writeToParcel emits the five strings in
 * declaration order, and createFromParcel assigns them back in the same order on a fresh instance.
 */
package com.gardera.letter.letterphi.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse implements Parcelable {


    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("nick_name")
    @Expose
    private String nickName;
    @SerializedName("acct_id")
    @Expose
    private String acctId;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAcctId() {
        return acctId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue here pairs by position with a readValue in createFromParcel. Adding a
        // field means adding it at the same position on both sides. Because all fields are
        // strings, reordering one side would not fail but would silently swap values such as token
        // and nickName.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(token);
        dest.writeValue(nickName);
        dest.writeValue(acctId);
    }

    public final static Parcelable.Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        public LoginResponse createFromParcel(Parcel in) {
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            loginResponse.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            loginResponse.token = ((String) in.readValue((String.class.getClassLoader())));
            loginResponse.nickName = ((String) in.readValue((String.class.getClassLoader())));
            loginResponse.acctId = ((String) in.readValue((String.class.getClassLoader())));
            return loginResponse;
        }

        public LoginResponse[] newArray(int size) {
            return (new LoginResponse[size]);
        }

    };
}
