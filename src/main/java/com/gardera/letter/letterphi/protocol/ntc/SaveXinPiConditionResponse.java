/*
 * Holds the reply to saving a condition of this kind: result_code and result_info as Strings, read
 * by Gson from JSON and copied through a Parcel by the Parcelable methods.
 */
package com.gardera.letter.letterphi.protocol.ntc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveXinPiConditionResponse implements Parcelable{

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public static final Parcelable.Creator<SaveXinPiConditionResponse> CREATOR = new Parcelable.Creator<SaveXinPiConditionResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public SaveXinPiConditionResponse createFromParcel(Parcel in) {
            // The two reads follow the two writes in writeToParcel, resultCode first and then
            // resultInfo. A field written as null is restored as null.
            SaveXinPiConditionResponse instance = new SaveXinPiConditionResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public SaveXinPiConditionResponse[] newArray(int size) {
            return (new SaveXinPiConditionResponse[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both values are Strings, so a numeric-looking code such as "0" is kept as text, and no
        // conversion happens here.
        parcel.writeValue(resultCode);
        parcel.writeValue(resultInfo);
    }
}
