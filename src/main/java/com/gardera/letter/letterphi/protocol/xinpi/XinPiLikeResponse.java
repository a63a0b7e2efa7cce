/*
 * Holds the result code and info of a like reply, which Gson maps from result_code and
 * result_info, and passes them between Android components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol.xinpi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XinPiLikeResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public XinPiLikeResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written before the info, and createFromParcel reads them in that same order.
        // Changing the order on only one side would swap the two fields.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<XinPiLikeResponse> CREATOR = new Creator<XinPiLikeResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public XinPiLikeResponse createFromParcel(Parcel in) {
            // A fresh instance is filled by position, and a null written by writeValue comes back
            // as null.
            XinPiLikeResponse instance = new XinPiLikeResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public XinPiLikeResponse[] newArray(int size) {
            return (new XinPiLikeResponse[size]);
        }

    };
}
