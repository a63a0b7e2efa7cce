/*
 * Carries the reply to an update-activity call: Gson maps the result_code, result,
 * program_rum_time and result_info keys onto the fields, and the object can be passed between
 * Android components as a Parcelable. No accessors are declared, so the values are reached only
 * through Gson or a parcel round trip.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.UpdateActivityProtocol;

public class UpdateActivityResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result")
    @Expose
    private UpdateActivityProtocol result;

    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public static final Creator<UpdateActivityResponse> CREATOR = new Creator<UpdateActivityResponse>() {
        public UpdateActivityResponse createFromParcel(Parcel in) {
            UpdateActivityResponse instance = new UpdateActivityResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.result = ((UpdateActivityProtocol) in.readValue((UpdateActivityProtocol.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UpdateActivityResponse[] newArray(int size) {
            return (new UpdateActivityResponse[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with a type tag so that readValue can restore it. The nested
     * UpdateActivityProtocol must be a type Parcel accepts, or writeValue throws at runtime.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(result);
        dest.writeValue(programRumTime);
        dest.writeValue(resultInfo);
    }

}
