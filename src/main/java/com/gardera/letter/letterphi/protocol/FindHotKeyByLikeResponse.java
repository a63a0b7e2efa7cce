/*
 * Holds a reply whose JSON keys result_code, result_info, program_rum_time and result are mapped
 * by Gson onto private fields, with result becoming a list of FindHotKeyByLikeProtocol items. The
 * object can also pass between Android components as a Parcelable: writeToParcel flattens the
 * fields in a fixed order, and CREATOR.createFromParcel builds a new instance by reading them back
 * in that same order. Callers read the outcome through getResultCode and getResult.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FindHotKeyByLikeResponse implements Parcelable {

    @SerializedName(value = "result_info")
    @Expose
    private String resultInfo;
    @SerializedName(value = "program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName(value = "result_code")
    @Expose
    private String resultCode;
    @SerializedName(value = "result")
    @Expose
    private List<FindHotKeyByLikeProtocol> result = new ArrayList<>();
    public final static Parcelable.Creator<FindHotKeyByLikeResponse> CREATOR = new Creator<FindHotKeyByLikeResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public FindHotKeyByLikeResponse createFromParcel(Parcel in) {
            FindHotKeyByLikeResponse instance = new FindHotKeyByLikeResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.result, (FindHotKeyByLikeProtocol.class.getClassLoader()));
            return instance;
        }

        public FindHotKeyByLikeResponse[] newArray(int size) {
            return (new FindHotKeyByLikeResponse[size]);
        }

    };

    public String getResultCode() {
        return resultCode;
    }

    public List<FindHotKeyByLikeProtocol> getResult() {
        return result;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(programRumTime);
        dest.writeList(result);
    }

    public int describeContents() {
        return 0;
    }

}
