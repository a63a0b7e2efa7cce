/*
 * Same shape as the OS-params response: a result code, result text and a "param_list" of
 * CommonModeProtocol items, read from JSON by Gson and carried through a Parcel in the order code,
 * info, list.
 */
package com.gardera.letter.letterphi.protocol.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.CommonModeProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseDutyResponse implements Parcelable {

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("param_list")
    private List<CommonModeProtocol> paramList = new ArrayList<>();

    public BrowseDutyResponse() {
    }

    protected BrowseDutyResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        in.readList(paramList, CommonModeProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseDutyResponse> CREATOR = new Creator<BrowseDutyResponse>() {
        @Override
        public BrowseDutyResponse createFromParcel(Parcel in) {
            return new BrowseDutyResponse(in);
        }

        @Override
        public BrowseDutyResponse[] newArray(int size) {
            return new BrowseDutyResponse[size];
        }
    };

    /**
     * Returns the live list, not a copy, so a caller that adds or removes items changes what
     * writeToParcel later sends.
     */
    public List<CommonModeProtocol> getParamList() {
        return paramList;
    }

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
