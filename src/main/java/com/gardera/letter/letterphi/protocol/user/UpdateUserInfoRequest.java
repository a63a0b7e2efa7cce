/*
 * Collects the six profile fields of a user-info update as strings, each mapped by Gson to its own
 * JSON key (duty, dept, name, sex, position, company). It is Parcelable so it can pass between
 * Android components. Fields the caller never sets stay null. The parcel stores the six values by
 * position, so writeToParcel and createFromParcel must list them in the same order.
 */
package com.gardera.letter.letterphi.protocol.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 修改个人资料请求
 */

public class UpdateUserInfoRequest implements Parcelable {

    @SerializedName("duty")
    @Expose
    private String duty;
    @SerializedName("dept")
    @Expose
    private String dept;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sex")
    @Expose
    private String sex;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("company")
    @Expose
    private String company;

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order duty, dept, name, sex, position, company is the parcel format; writeValue adds
        // a type tag, so null fields survive.
        dest.writeValue(duty);
        dest.writeValue(dept);
        dest.writeValue(name);
        dest.writeValue(sex);
        dest.writeValue(position);
        dest.writeValue(company);
    }

    public static final Parcelable.Creator<UpdateUserInfoRequest> CREATOR = new Parcelable.Creator<UpdateUserInfoRequest>() {
        @Override
        public UpdateUserInfoRequest createFromParcel(Parcel in) {
            UpdateUserInfoRequest instance = new UpdateUserInfoRequest();
            // Each read takes the next value, so these six lines mirror the writes one for one.
            instance.duty = ((String) in.readValue((String.class.getClassLoader())));
            instance.dept = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.sex = ((String) in.readValue((String.class.getClassLoader())));
            instance.position = ((String) in.readValue((String.class.getClassLoader())));
            instance.company = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public UpdateUserInfoRequest[] newArray(int size) {
            return (new UpdateUserInfoRequest[size]);
        }
    };
}
