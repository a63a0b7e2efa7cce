/*
 * Carries the reply to a red-dot time update: Gson fills the three string fields from the JSON
 * keys named in SerializedName, and Parcelable lets the object pass between Android components.
 * writeToParcel and CREATOR.createFromParcel are a pair that must handle the fields in the same
 * order, because a Parcel is read back by position, not by name.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRedDotTimeResponse implements Parcelable {

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("isFinish")
    private String isFinish;

    /**
     *
     * @return
     * The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }


    public static final Creator<UpdateRedDotTimeResponse> CREATOR = new Creator<UpdateRedDotTimeResponse>() {


		@Override
        public UpdateRedDotTimeResponse createFromParcel(Parcel in) {
            UpdateRedDotTimeResponse instance = new UpdateRedDotTimeResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.isFinish = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }


        @Override
        public UpdateRedDotTimeResponse[] newArray(int size) {
            return (new UpdateRedDotTimeResponse[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, so a null field is written as a null tag
        // and createFromParcel reads it back as null.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(isFinish);
    }


}
