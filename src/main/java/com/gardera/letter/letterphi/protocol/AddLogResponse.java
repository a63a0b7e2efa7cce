/*
 * Response holding a result code and result info string, both read by Gson from "result_code" and
 * "result_info", with getters for each and Parcel support that writes and reads them in a fixed
 * order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddLogResponse implements Parcelable
{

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

    public static final Creator<AddLogResponse> CREATOR = new Creator<AddLogResponse>() {


        @Override
        public AddLogResponse createFromParcel(Parcel source) {
            AddLogResponse instance = new AddLogResponse();
            // Fields are read in write order, resultCode then resultInfo; reversing either side
            // would swap the two strings.
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));

            return instance;
        }

        @Override
        public AddLogResponse[] newArray(int size) {
            return (new AddLogResponse[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here defines the read order in createFromParcel.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);

    }

}
