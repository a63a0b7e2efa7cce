/*
 * Receives an account lookup reply: a result code, an info string and a list of
 * AppAcctInfoProtocol entries from the acct_app_info key. Gson fills it from JSON. writeToParcel
 * and CREATOR copy the same three parts through a Parcel in a fixed order, with the list last.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.map.AppAcctInfoProtocol;

import java.util.ArrayList;
import java.util.List;

public class AppAcctInfoResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;

    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    @Expose
    @SerializedName("acct_app_info")
    private List<AppAcctInfoProtocol> acctAppInfo = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public List<AppAcctInfoProtocol> getAcctAppInfo() {
        return acctAppInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(acctAppInfo);
    }

    public static final Parcelable.Creator<AppAcctInfoResponse> CREATOR = new Parcelable.Creator<AppAcctInfoResponse>() {
        @Override
        public AppAcctInfoResponse createFromParcel(Parcel source) {
            AppAcctInfoResponse instance = new AppAcctInfoResponse();
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // readList appends into the list made by the field initializer, and the protocol
            // class's loader lets the Parcel find the element class.
            source.readList(instance.acctAppInfo, AppAcctInfoProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public AppAcctInfoResponse[] newArray(int size) {
            return new AppAcctInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
