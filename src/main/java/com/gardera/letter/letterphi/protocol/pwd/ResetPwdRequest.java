/*
 * Builds a request with phone, pwd and valid_code strings, which the caller sets one by one before
 * Gson turns it into JSON; it can also pass through a Parcel in the same field order.
 */
package com.gardera.letter.letterphi.protocol.pwd;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPwdRequest implements Parcelable{

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("pwd")
    @Expose
    private String pwd;

    /**
     * A setter left uncalled leaves its field null, and Gson by default omits null fields, so that
     * key is then missing from the JSON.
     */
    @SerializedName("valid_code")
    @Expose
    private String validCode;


    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setValidCode(String validCode){
        this.validCode=validCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three writes and the three reads in createFromParcel share the order phone, pwd,
        // validCode.
        dest.writeValue(phone);
        dest.writeValue(pwd);
        dest.writeValue(validCode);
    }
    public static final Parcelable.Creator<ResetPwdRequest> CREATOR = new Parcelable.Creator<ResetPwdRequest>() {
        @Override
        public ResetPwdRequest createFromParcel(Parcel in) {
            ResetPwdRequest obj = new ResetPwdRequest();
            obj.phone = (String) in.readValue((String.class.getClassLoader()));
            obj.pwd = (String) in.readValue((String.class.getClassLoader()));
            obj.validCode= (String) in.readValue((String.class.getClassLoader()));
            return obj;
        }

        public ResetPwdRequest[] newArray(int size) {
            return (new ResetPwdRequest[size]);
        }
    };
}
