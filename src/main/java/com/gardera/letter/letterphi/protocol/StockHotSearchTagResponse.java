/*
 * Response wrapper for the hot-search tag call. Gson fills result_info, result_code and a list of
 * StockHotSearchTagProtocol entries. The Parcelable methods copy the two strings first and then
 * the list, in that order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StockHotSearchTagResponse implements Parcelable {

    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result")
    @Expose
    private List<StockHotSearchTagProtocol> result = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller show in this response.
     */
    public List<StockHotSearchTagProtocol> getResult() {
        return result;
    }

    public static final Creator<StockHotSearchTagResponse> CREATOR = new Creator<StockHotSearchTagResponse>() {
        @Override
        public StockHotSearchTagResponse createFromParcel(Parcel in) {
            StockHotSearchTagResponse instance = new StockHotSearchTagResponse();
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends to the given list. It uses the StockHotSearchTagProtocol class
            // loader to find each element's class by the name writeList stored, then rebuilds the
            // element through that class's CREATOR.
            in.readList(instance.result, (StockHotSearchTagProtocol.class.getClassLoader()));
            return instance;
        }

        @Override
        public StockHotSearchTagResponse[] newArray(int size) {
            return new StockHotSearchTagResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultInfo);
        dest.writeValue(resultCode);
        dest.writeList(result);
    }
}
