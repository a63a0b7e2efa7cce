/*
 * Holds a two-string reply, a result code and result info, filled by Gson from result_code and
 * result_info and able to cross component boundaries as a Parcelable. writeToParcel writes the
 * code before the info, and createFromParcel reads them in that order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertBrowseRecordResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;


    public final static Parcelable.Creator<InsertBrowseRecordResponse> CREATOR = new Parcelable.Creator<InsertBrowseRecordResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public InsertBrowseRecordResponse createFromParcel(Parcel in) {
            InsertBrowseRecordResponse instance = new InsertBrowseRecordResponse();
            // The code is read first, then the info, matching writeToParcel; swapping one side
            // alone would put each string in the other's field.
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public InsertBrowseRecordResponse[] newArray(int size) {
            return (new InsertBrowseRecordResponse[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(resultCode);
        parcel.writeValue(resultInfo);
    }
}
