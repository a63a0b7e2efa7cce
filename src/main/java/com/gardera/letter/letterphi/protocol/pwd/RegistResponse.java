/*
 * Holds a reply with result_code, result_info, token and acct_id strings, which Gson fills from
 * JSON and the getters expose; the same four values are copied through a Parcel in a fixed order.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * token and acctId stay null when the JSON lacks those keys, for example in a reply that
     * carries only result_code and result_info.
     */
    @SerializedName("token")
    @Expose
    private String token;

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

    public String getAcctId(){
        return acctId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order resultCode, resultInfo, token, acctId must match the four reads in
        // createFromParcel; swapping two writes would put the token into the account id.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(token);
        dest.writeValue(acctId);
    }

    public static final Parcelable.Creator<RegistResponse> CREATOR = new Parcelable.Creator<RegistResponse>() {
        @Override
        public RegistResponse createFromParcel(Parcel in) {
            RegistResponse obj = new RegistResponse();
            obj.resultCode = (String) in.readValue((String.class.getClassLoader()));
            obj.resultInfo = (String) in.readValue((String.class.getClassLoader()));
            obj.token=(String)in.readValue((String.class.getClassLoader()));
            obj.acctId=(String)in.readValue((String.class.getClassLoader()));
            return obj;
        }
        public RegistResponse[] newArray(int size) {
            return (new RegistResponse[size]);
        }
    };
}
