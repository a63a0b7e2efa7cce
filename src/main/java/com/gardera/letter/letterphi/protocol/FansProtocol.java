/*
 * Holds one user entry with account id, nickname, image and two follow-related flags, filled by
 * Gson and made Parcelable. myAttenFlag is the only field with a setter, and whatever value it
 * holds when writeToParcel runs is what gets copied into the parcel. The six fields travel in one
 * fixed order that writeToParcel and createFromParcel share.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FansProtocol implements Parcelable {

    @Expose
    @SerializedName("acct_id")
    private String acctId;
    @Expose
    @SerializedName("nick_name")
    private String nickName;
    @Expose
    @SerializedName("user_img")
    private String userImg;
    @Expose
    @SerializedName("vip_flag")
    private String vipFlag;
    /**
     * Both flag keys are camelCase, unlike the snake_case keys above. vipFlag and attenFlagMy have
     * no getters but are still carried through the parcel.
     */
    @Expose
    @SerializedName("myAttenFlag")
    private String myAttenFlag;
    @Expose
    @SerializedName("attenFlagMy")
    private String attenFlagMy;

    public String getAcctId() {
        return acctId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getMyAttenFlag() {
        return myAttenFlag;
    }

    /**
     * Replaces the flag in place; a copy already written to a parcel keeps the old value.
     */
    public void setMyAttenFlag(String myAttenFlag) {
        this.myAttenFlag = myAttenFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(acctId);
        dest.writeValue(nickName);
        dest.writeValue(userImg);
        dest.writeValue(vipFlag);
        dest.writeValue(myAttenFlag);
        dest.writeValue(attenFlagMy);
    }

    public FansProtocol() {
        super();
    }

    public static final Creator<FansProtocol> CREATOR = new Creator<FansProtocol>() {


        @Override
        public FansProtocol createFromParcel(Parcel in) {
            FansProtocol instance = new FansProtocol();
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.nickName = ((String) in.readValue((String.class.getClassLoader())));
            instance.userImg = ((String) in.readValue((String.class.getClassLoader())));
            instance.vipFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.myAttenFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.attenFlagMy = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FansProtocol[] newArray(int size) {
            return (new FansProtocol[size]);
        }

    };
}
