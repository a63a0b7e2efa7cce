/*
 * Holds a reply with a result code, result info and a list of QueryRedDotProtocol entries read
 * from the JSON key listRet. Gson fills it, and it can be passed between Android components as a
 * Parcelable. Unlike most of the other responses, it also exposes resultInfo through a getter. The
 * list starts empty under both constructors, and the Parcel constructor fills that list in place.
 */
package com.gardera.letter.letterphi.protocol.fans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.QueryRedDotProtocol;

import java.util.ArrayList;
import java.util.List;

public class QueryRedDotResponse implements Parcelable{

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("listRet")
    @Expose
    private List<QueryRedDotProtocol> listRet = new ArrayList<>();

    /**
     * @return The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public List<QueryRedDotProtocol> getListRet() {
        // Returns the live list, so a caller's changes show up in this object and in any later
        // writeToParcel.
        return listRet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // Each element goes through writeValue, so QueryRedDotProtocol items must be a type Parcel
        // can write.
        dest.writeList(listRet);
    }

    public QueryRedDotResponse() {
    }

    private QueryRedDotResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        in.readList(listRet, QueryRedDotProtocol.class.getClassLoader());
    }

    public static final Creator<QueryRedDotResponse> CREATOR = new Creator<QueryRedDotResponse>() {
        @Override
        public QueryRedDotResponse createFromParcel(Parcel in) {
            return new QueryRedDotResponse(in);
        }

        @Override
        public QueryRedDotResponse[] newArray(int size) {
            return new QueryRedDotResponse[size];
        }
    };
}
