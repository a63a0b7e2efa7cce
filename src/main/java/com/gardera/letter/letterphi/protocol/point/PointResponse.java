/*
 * Holds a reply with result_code, result_info and point, all strings that Gson fills from JSON,
 * and copies them through a Parcel. Callers read the code and the point through the getters.
 */
package com.gardera.letter.letterphi.protocol.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointResponse implements Parcelable{
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * point is kept as the String received, so any numeric use needs parsing by the caller, and it
     * is null if the key is absent.
     */
    @SerializedName("point")
    @Expose
    private String point;

    public String getResultCode(){
        return resultCode;
    }

    public String getPoint() {
        return point;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three values in the order createFromParcel reads them; changing one side without
        // the other shifts every field.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(point);
    }
    public static final Parcelable.Creator<PointResponse> CREATOR = new Parcelable.Creator<PointResponse>() {
        @Override
        public PointResponse createFromParcel(Parcel in) {
            PointResponse obj = new PointResponse();
            obj.resultCode = (String) in.readValue((String.class.getClassLoader()));
            obj.resultInfo = (String) in.readValue((String.class.getClassLoader()));
            obj.point= (String) in.readValue((String.class.getClassLoader()));
            return obj;
        }
        public PointResponse[] newArray(int size) {
            return (new PointResponse[size]);
        }
    };
}
