/*
 * Holds a reply with a result code, result info and a list of FansProtocol entries under the JSON
 * key fans_list; Gson fills it, and it can be parcelled between Android components. The list
 * starts empty, so getFansList returns an empty list rather than null when the JSON omits
 * fans_list. Gson keeps that initial list because it builds the object through the public no-arg
 * constructor.
 */
package com.gardera.letter.letterphi.protocol.fans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FansProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseFansListResponse  implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("fans_list")
    @Expose
    private List<FansProtocol> fansList = new ArrayList<>();

    /**
     * @return The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    public List<FansProtocol> getFansList() {
        return fansList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // writeList writes the size and then each element with writeValue, so every FansProtocol
        // entry must be a type Parcel can write.
        dest.writeList(fansList);
    }

    public BrowseFansListResponse() {
    }

    private BrowseFansListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the empty list made by the field initializer, using FansProtocol's
        // class loader to rebuild each element.
        in.readList(fansList,FansProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseFansListResponse> CREATOR = new Creator<BrowseFansListResponse>() {
        @Override
        public BrowseFansListResponse createFromParcel(Parcel in) {
            return new BrowseFansListResponse(in);
        }

        @Override
        public BrowseFansListResponse[] newArray(int size) {
            return new BrowseFansListResponse[size];
        }
    };

}
