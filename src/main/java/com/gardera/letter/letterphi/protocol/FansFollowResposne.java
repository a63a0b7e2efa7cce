/*
 * Carries the result code and result message of a follow request, parsed by Gson from the
 * result_code and result_info keys and passed between components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FansFollowResposne implements Parcelable {

    /**
     * Kept as a String, exactly as the JSON supplies it, rather than as a number.
     */
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are written as tagged values, result code first, and createFromParcel reads
        // them in that order; a null in either position comes back as null in the same field.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public FansFollowResposne() {
        super();
    }

    public static final Creator<FansFollowResposne> CREATOR = new Creator<FansFollowResposne>() {


        @Override
        public FansFollowResposne createFromParcel(Parcel in) {
            FansFollowResposne instance = new FansFollowResposne();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FansFollowResposne[] newArray(int size) {
            return (new FansFollowResposne[size]);
        }

    };
}
