/*
 * Holds four String values from a check-in reply: a result code, result info, a point value and a
 * description. Gson fills them from JSON keys. Each field has a getter and none has a setter. The
 * object is parcelable, and writeToParcel and the CREATOR handle the four values in the order they
 * are declared.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckinResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * The point value is kept as text, so a value such as "10" must be parsed by the caller before
     * it is used in sums.
     */
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * Each readValue consumes one type-tagged entry. Reordering these lines without also
     * reordering writeToParcel would shift every value into the wrong field.
     */
    public static final Parcelable.Creator<CheckinResponse> CREATOR = new Creator<CheckinResponse>() {
        public CheckinResponse createFromParcel(Parcel in) {
            CheckinResponse instance = new CheckinResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.point = ((String) in.readValue((String.class.getClassLoader())));
            instance.desc = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CheckinResponse[] newArray(int size) {
            return (new CheckinResponse[size]);
        }

    };

    public String getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public String getPoint() {
        return point;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(point);
        dest.writeValue(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
