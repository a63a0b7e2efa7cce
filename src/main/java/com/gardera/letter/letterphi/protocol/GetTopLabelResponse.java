/*
 * Holds a reply that Gson builds from JSON with result_code, result_info, program_rum_time and a
 * result list of GetTopLabelListProtocol items, and lets that reply travel between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same sequence: resultInfo, resultCode, programRumTime, then the list.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetTopLabelResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Starts as an empty list for two reasons: readList in createFromParcel appends into it, and
     * getResult returns an empty list rather than null when Gson builds the object through the
     * no-arg constructor and the key is missing.
     */
    @SerializedName("result")
    @Expose
    private List<GetTopLabelListProtocol> result = new ArrayList<GetTopLabelListProtocol>();
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;

    public String getResultCode() {
        return resultCode;
    }

    public List<GetTopLabelListProtocol> getResult() {
        return result;
    }


    public static final Creator<GetTopLabelResponse> CREATOR = new Creator<GetTopLabelResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetTopLabelResponse createFromParcel(Parcel in) {
            GetTopLabelResponse instance = new GetTopLabelResponse();
            // Reads back in the order writeToParcel wrote. resultInfo comes before resultCode here
            // even though resultCode is declared first.
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.result, (com.gardera.letter.letterphi.protocol.GetTopLabelListProtocol.class.getClassLoader()));
            return instance;
        }

        public GetTopLabelResponse[] newArray(int size) {
            return (new GetTopLabelResponse[size]);
        }

    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultInfo);
        dest.writeValue(resultCode);
        dest.writeValue(programRumTime);
        dest.writeList(result);
    }

}
