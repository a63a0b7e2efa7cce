/*
 * Holds a server reply with result_code, result_info and a nested userInfo object, which Gson
 * fills from JSON and which can be copied through a Parcel. resultInfo has no getter here but is
 * still parcelled.
 */
package com.gardera.letter.letterphi.protocol.personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;

public class BrowsePersonalResponse implements Parcelable{

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * This JSON key is camel-case userInfo, unlike the snake-case keys of the other two fields, so
     * it must match the server key exactly.
     */
    @SerializedName("userInfo")
    @Expose
    private UserInfoProtocol userInfo;

    public String getResultCode(){
        return resultCode;
    }

    public UserInfoProtocol getUserInfo(){
        return userInfo;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are positional, so the write order resultCode, resultInfo, userInfo must
        // match the three reads in createFromParcel.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(userInfo);
    }

    public static final Parcelable.Creator<BrowsePersonalResponse> CREATOR = new Parcelable.Creator<BrowsePersonalResponse>() {
        @Override
        public BrowsePersonalResponse createFromParcel(Parcel in) {
            BrowsePersonalResponse obj = new BrowsePersonalResponse();
            obj.resultCode = (String) in.readValue((String.class.getClassLoader()));
            obj.resultInfo = (String) in.readValue((String.class.getClassLoader()));
            // Reading with UserInfoProtocol's class loader lets the nested object's class be
            // resolved when it is unparcelled.
            obj.userInfo=(UserInfoProtocol) in.readValue((UserInfoProtocol.class.getClassLoader()));
            return obj;
        }
        public BrowsePersonalResponse[] newArray(int size) {
            return (new BrowsePersonalResponse[size]);
        }
    };
}
