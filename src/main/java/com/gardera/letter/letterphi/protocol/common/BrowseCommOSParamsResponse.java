/*
 * Response holding a result code, result text and a list of CommonModeProtocol entries, filled by
 * Gson from "result_code", "result_info" and "param_list". writeToParcel stores the two strings
 * and then the list, and the Parcel constructor reads them back in that same order.
 */
package com.gardera.letter.letterphi.protocol.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.CommonModeProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseCommOSParamsResponse implements Parcelable {

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("param_list")
    private List<CommonModeProtocol> paramList = new ArrayList<>();

    public BrowseCommOSParamsResponse() {
    }

    protected BrowseCommOSParamsResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // readList appends to paramList and must come after both strings; each element is rebuilt
        // with CommonModeProtocol's class loader.
        in.readList(paramList, CommonModeProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseCommOSParamsResponse> CREATOR = new Creator<BrowseCommOSParamsResponse>() {
        @Override
        public BrowseCommOSParamsResponse createFromParcel(Parcel in) {
            return new BrowseCommOSParamsResponse(in);
        }

        @Override
        public BrowseCommOSParamsResponse[] newArray(int size) {
            return new BrowseCommOSParamsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(paramList);
    }
}
