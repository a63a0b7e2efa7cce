/*
 * Holds the reply to saving a condition: a result_code and result_info pair, which Gson fills from
 * JSON and the Parcelable methods pass through a Parcel in that order.
 */
package com.gardera.letter.letterphi.protocol.ntc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveConditionResponse implements Parcelable{

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public static final Parcelable.Creator<SaveConditionResponse> CREATOR = new Parcelable.Creator<SaveConditionResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public SaveConditionResponse createFromParcel(Parcel in) {
            // The reads mirror writeToParcel, resultCode first and then resultInfo. A null written
            // for either comes back as null.
            SaveConditionResponse instance = new SaveConditionResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public SaveConditionResponse[] newArray(int size) {
            return (new SaveConditionResponse[size]);
        }

    };

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(resultCode);
        parcel.writeValue(resultInfo);
    }
}
