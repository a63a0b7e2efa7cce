/*
 * Builds an account-setting request body that carries a single option and its value, both strings.
 * Gson sends them under the option and value keys, and the Parcelable methods copy the pair
 * between components.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 账户设置请求，一次设置一项（option）的值（value）
 */

public class AppAcctInfoSetRequest implements Parcelable {

    @SerializedName("option")
    @Expose
    private String option;
    @SerializedName("value")
    @Expose
    private String value;

    public void setOption(String option) {
        this.option = option;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // option is written first, then value. createFromParcel reads them in this order, so the
        // two methods must change together.
        dest.writeValue(option);
        dest.writeValue(value);
    }

    public static final Parcelable.Creator<AppAcctInfoSetRequest> CREATOR = new Parcelable.Creator<AppAcctInfoSetRequest>() {
        @Override
        public AppAcctInfoSetRequest createFromParcel(Parcel in) {
            // The private fields are assigned directly because the class has no getters; a null
            // option or value is written as null and read back as null.
            AppAcctInfoSetRequest instance = new AppAcctInfoSetRequest();
            instance.option = ((String) in.readValue((String.class.getClassLoader())));
            instance.value = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public AppAcctInfoSetRequest[] newArray(int size) {
            return (new AppAcctInfoSetRequest[size]);
        }
    };
}
