/*
 * Holds the reply to an activity query: a result code, a run-time string, an info message and a
 * nested ActivityCollectProtocol payload. Gson fills the four fields from the JSON keys named in
 * @SerializedName. The Parcelable methods let the whole object pass between Android components,
 * and writeToParcel and CREATOR must visit the fields in the same order: resultCode,
 * programRumTime, resultInfo, result.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.ActivityCollectProtocol;

public class ActivityResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("result")
    @Expose
    private ActivityCollectProtocol result;

    /**
     *
     * @return
     * The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     *
     * @return
     * The result
     */
    public ActivityCollectProtocol getResult() {
        return result;
    }


    /**
     * Gson and createFromParcel both start from this empty instance and then set the private
     * fields directly.
     */
    public ActivityResponse(){

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(programRumTime);
        dest.writeValue(resultInfo);
        // writeValue records the runtime type ahead of the payload, so result must be a type
        // Parcel.writeValue accepts, such as a Parcelable, or the call throws.
        dest.writeValue(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ActivityResponse> CREATOR = new Creator<ActivityResponse>() {


        @Override
        public ActivityResponse createFromParcel(Parcel source) {
            ActivityResponse instance = new ActivityResponse();
            // Each readValue must mirror the writeToParcel sequence; reading out of order would
            // put one string field's value into another or fail the cast on result.
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.programRumTime = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            instance.result = ((ActivityCollectProtocol) source.readValue((ActivityCollectProtocol.class.getClassLoader())));
            return instance;
        }

        @Override
        public ActivityResponse[] newArray(int size) {
            return new ActivityResponse[size];
        }

    };
}
