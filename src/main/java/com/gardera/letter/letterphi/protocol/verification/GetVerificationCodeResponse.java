/*
 * Holds a reply of four strings that Gson fills from valid_code, valid_time, result_code and
 * result_info. Only the result code and message have getters. valid_code and valid_time are kept
 * and carried through the parcel but not exposed by this class.
 */
package com.gardera.letter.letterphi.protocol.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVerificationCodeResponse implements Parcelable {

    @Expose
    @SerializedName("valid_code")
    private String validCode;
    @Expose
    @SerializedName("valid_time")
    private String validTime;
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    /**
     * Reads in the same order as writeToParcel: the valid_code and valid_time pair comes before
     * the two status fields. This differs from the other replies, which start with result_code.
     */
    public static final Creator<GetVerificationCodeResponse> CREATOR = new Creator<GetVerificationCodeResponse>() {
        @SuppressWarnings({"unchecked"})
        public GetVerificationCodeResponse createFromParcel(Parcel in) {
            GetVerificationCodeResponse instance = new GetVerificationCodeResponse();
            instance.validCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.validTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public GetVerificationCodeResponse[] newArray(int size) {
            return (new GetVerificationCodeResponse[size]);
        }

    };

    /**
     * A caller can read the status through this getter and getResultInfo. The valid_code and
     * valid_time values have no accessor.
     */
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

    /**
     * Writes the four strings in declaration order, which is the order createFromParcel relies on.
     * Null fields are written with a null tag and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(validCode);
        dest.writeValue(validTime);
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
}
