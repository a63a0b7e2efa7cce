/*
 * Holds the result code and info string of a collect reply, which Gson fills from result_code and
 * result_info, and passes them between Android components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol.xinpi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XinPiCollectResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public XinPiCollectResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written before the info, and createFromParcel reads them in that same order
        // because it assigns by position. A null field is written as a tagged null and read back
        // as null.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<XinPiCollectResponse> CREATOR = new Creator<XinPiCollectResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public XinPiCollectResponse createFromParcel(Parcel in) {
            XinPiCollectResponse instance = new XinPiCollectResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public XinPiCollectResponse[] newArray(int size) {
            return (new XinPiCollectResponse[size]);
        }

    };
}
