/*
 * Models a user profile received as JSON: Gson maps each snake_case key onto a private field, and
 * the getters and setters expose most of them to the rest of the app. The object can also travel
 * in an Intent or Bundle through Parcelable. writeToParcel emits 20 values in a fixed order, and
 * CREATOR.createFromParcel reads them back in that exact order. Scalar fields, total_fan and point
 * included, are kept as strings, and the expertInfo list is the only nested data.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.map.ExpertInfoProtocol;

import java.util.ArrayList;
import java.util.List;

public class UserInfoProtocol implements Parcelable {

    /**
     * Expose only takes effect when the Gson instance is built to skip fields lacking it, while
     * SerializedName supplies the JSON key either way.
     */
    @Expose
    @SerializedName("user_img")
    private String userImg;
    @Expose
    @SerializedName("nick_name")
    private String nickName;
    @Expose
    @SerializedName("vip_flag")
    private String vipFlag;
    @Expose
    @SerializedName("acct_id")
    private String acctId;
    @Expose
    @SerializedName("token")
    private String token;
    /**
     * phone, email and readFlag have no accessor in this class; they are set by Gson or
     * createFromParcel and leave only through writeToParcel.
     */
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("total_attention")
    private String totalAttention;
    @Expose
    @SerializedName("total_fan")
    private String totalFan;
    @Expose
    @SerializedName("point")
    private String point;
    @Expose
    @SerializedName("sex")
    private String sex;
    @Expose
    @SerializedName("duty")
    private String duty;
    @Expose
    @SerializedName("dept")
    private String dept;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("position")
    private String position;
    @Expose
    @SerializedName("duty_id")
    private String dutyId;
    @Expose
    @SerializedName("atten_flag")
    private String attenFlag;
    @Expose
    @SerializedName("is_anonymous")
    private String isAnonymous;

    @Expose
    @SerializedName("read_flag")
    private String readFlag;
    /**
     * Starts as an empty list so createFromParcel can fill it in place with readList, which adds
     * to the list it is given rather than creating one.
     */
    @Expose
    @SerializedName("expertInfo")
    private List<ExpertInfoProtocol> expertInfo = new ArrayList<ExpertInfoProtocol>();


    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTotalAttention() {
        return totalAttention;
    }

    public void setTotalAttention(String totalAttention) {
        this.totalAttention = totalAttention;
    }

    public String getTotalFan() {
        return totalFan;
    }

    public void setTotalFan(String totalFan) {
        this.totalFan = totalFan;
    }


    public String getPoint() {
        return point;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }


    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDutyId() {
        return dutyId;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public String getAttenFlag() {
        return attenFlag;
    }

    public void setAttenFlag(String attenFlag) {
        this.attenFlag = attenFlag;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * object and what writeToParcel later writes.
     */
    public List<ExpertInfoProtocol> getExpertInfo() {
        return expertInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so it must keep
     * this exact name and these modifiers.
     */
    public static final Creator<UserInfoProtocol> CREATOR = new Creator<UserInfoProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public UserInfoProtocol createFromParcel(Parcel in) {
            // The implicit no-argument constructor runs the field initialisers, so expertInfo
            // already holds an empty list before readList fills it.
            UserInfoProtocol instance = new UserInfoProtocol();
            // Strings are restored from their type tag without needing the class loader; the cast
            // to String fails only if the writer put another type at this position.
            instance.userImg = ((String) in.readValue((String.class.getClassLoader())));
            instance.nickName = ((String) in.readValue((String.class.getClassLoader())));
            instance.vipFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.token = ((String) in.readValue((String.class.getClassLoader())));
            instance.phone = ((String) in.readValue((String.class.getClassLoader())));
            instance.company = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalAttention = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalFan = ((String) in.readValue((String.class.getClassLoader())));
            instance.point = ((String) in.readValue((String.class.getClassLoader())));
            instance.sex = ((String) in.readValue((String.class.getClassLoader())));
            instance.duty = ((String) in.readValue((String.class.getClassLoader())));
            instance.dept = ((String) in.readValue((String.class.getClassLoader())));
            instance.email = ((String) in.readValue((String.class.getClassLoader())));
            instance.position = ((String) in.readValue((String.class.getClassLoader())));
            instance.dutyId = ((String) in.readValue((String.class.getClassLoader())));
            instance.attenFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.isAnonymous = ((String) in.readValue((String.class.getClassLoader())));
            // Slot 19 of 20: the list sits between isAnonymous and readFlag, so readFlag is read
            // after it, matching writeToParcel, even though readFlag is declared before
            // expertInfo. The class loader lets each element's class be resolved.
            in.readList(instance.expertInfo, (com.gardera.letter.letterphi.protocol.map.ExpertInfoProtocol.class.getClassLoader()));
            instance.readFlag = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }


        public UserInfoProtocol[] newArray(int size) {
            return (new UserInfoProtocol[size]);
        }

    }
            ;

    /**
     * Writes 18 strings, then the list, then readFlag. A new field needs its write here and its
     * read in createFromParcel at the same position, or every later value shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userImg);
        dest.writeValue(nickName);
        dest.writeValue(vipFlag);
        dest.writeValue(acctId);
        dest.writeValue(token);
        dest.writeValue(phone);
        dest.writeValue(company);
        dest.writeValue(totalAttention);
        dest.writeValue(totalFan);
        dest.writeValue(point);
        dest.writeValue(sex);
        dest.writeValue(duty);
        dest.writeValue(dept);
        dest.writeValue(email);
        dest.writeValue(position);
        dest.writeValue(dutyId);
        dest.writeValue(attenFlag);
        dest.writeValue(isAnonymous);
        // writeList writes the size and then each element through writeValue, so every
        // ExpertInfoProtocol must be a type Parcel can write, such as a Parcelable.
        dest.writeList(expertInfo);
        dest.writeValue(readFlag);
    }


}
