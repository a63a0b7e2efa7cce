/*
 * Holds a list reply: result_code, result_info, program_rum_time, an int row, and two lists of
 * GetUniformListProtocol entries, top_data and result. Gson fills it from JSON. As a Parcelable,
 * writeToParcel writes resultInfo, resultCode, row, programRumTime, topData and result in that
 * order, and createFromParcel reads the same sequence.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetUniformResponse implements Parcelable {

    public String getResultCode() {
        return resultCode;
    }

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    public int getRow() {
        return row;
    }

    /**
     * row is an int, so it stays 0 when the key is absent from the JSON.
     */
    @SerializedName("row")
    @Expose
    private int row;
    /**
     * top_data and result share one element type but are kept as separate lists. Both start empty
     * so readList can append into them and the getters return an empty list rather than null when
     * a key is missing.
     */
    @SerializedName("top_data")
    @Expose
    private List<GetUniformListProtocol> topData = new ArrayList<GetUniformListProtocol>();

    public List<GetUniformListProtocol> getTopData() {
        return topData;
    }


    public List<GetUniformListProtocol> getResult() {
        return result;
    }

    @SerializedName("result")
    @Expose
    private List<GetUniformListProtocol> result = new ArrayList<GetUniformListProtocol>();

    public static final Creator<GetUniformResponse> CREATOR = new Creator<GetUniformResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetUniformResponse createFromParcel(Parcel in) {
            GetUniformResponse instance = new GetUniformResponse();
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            // writeToParcel stored row through writeValue as a boxed Integer, and this cast
            // unboxes it back to int.
            instance.row = ((int) in.readValue((int.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            // topData is read before result because it was written first. Swapping only one side
            // would put the top entries into result and the regular entries into topData.
            in.readList(instance.topData, (GetUniformListProtocol.class.getClassLoader()));
            in.readList(instance.result, (GetUniformListProtocol.class.getClassLoader()));
            return instance;
        }

        public GetUniformResponse[] newArray(int size) {
            return (new GetUniformResponse[size]);
        }

    };
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rebuilding depends on this sequence; createFromParcel reads it back value for value.
        dest.writeValue(resultInfo);
        dest.writeValue(resultCode);
        dest.writeValue(row);
        dest.writeValue(programRumTime);
        dest.writeList(topData);
        dest.writeList(result);
    }
}
