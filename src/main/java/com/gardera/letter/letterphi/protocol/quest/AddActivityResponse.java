/*
 * Carries the server's reply to adding an activity: a status code, an AddActivityProtocol payload,
 * a run-time string and an info message. It has no getters, so its fields are reached only through
 * Gson and the parcel round trip. Its parcel order is resultCode, result, programRumTime,
 * resultInfo, and both sides must keep that order.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.AddActivityProtocol;

public class AddActivityResponse implements Parcelable
{

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result")
    @Expose
    private AddActivityProtocol result;
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;


    public static final Creator<AddActivityResponse> CREATOR = new Creator<AddActivityResponse>()
    {

        @Override
        public AddActivityResponse createFromParcel(Parcel source)
        {
            AddActivityResponse instance = new AddActivityResponse();
            // Reads follow the write order in writeToParcel exactly; here the nested result is
            // second, not last, so changing either side alone breaks the round trip.
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.result = ((AddActivityProtocol) source.readValue((AddActivityProtocol.class.getClassLoader())));
            instance.programRumTime = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public AddActivityResponse[] newArray(int size)
        {
            return new AddActivityResponse[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(resultCode);
        // Written second to match createFromParcel; the value must be a type Parcel.writeValue
        // accepts, or the call throws.
        dest.writeValue(result);
        dest.writeValue(programRumTime);
        dest.writeValue(resultInfo);
    }

    /**
     * No args constructor for use in serialization
     */
    public AddActivityResponse()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
