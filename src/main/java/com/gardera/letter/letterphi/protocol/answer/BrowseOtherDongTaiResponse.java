/*
 * Receives a reply whose DongTaiContentProtocol items sit under the JSON key result, next to
 * result_code and result_info. Gson fills the fields, and getResultCode and getResult expose the
 * code and the list. The Parcelable pair sends all three through a Parcel with the list last.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.DongTaiContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseOtherDongTaiResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;

    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    @Expose
    @SerializedName("result")
    private List<DongTaiContentProtocol> result = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public List<DongTaiContentProtocol> getResult() {
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(result);
    }

    public static final Parcelable.Creator<BrowseOtherDongTaiResponse> CREATOR = new Parcelable.Creator<BrowseOtherDongTaiResponse>() {
        @Override
        public BrowseOtherDongTaiResponse createFromParcel(Parcel source) {
            BrowseOtherDongTaiResponse instance = new BrowseOtherDongTaiResponse();
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // DongTaiContentProtocol's class loader is passed so the Parcel can resolve the
            // element class while it rebuilds the list.
            source.readList(instance.result, DongTaiContentProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseOtherDongTaiResponse[] newArray(int size) {
            return new BrowseOtherDongTaiResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
