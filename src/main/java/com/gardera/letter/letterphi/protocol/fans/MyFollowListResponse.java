/*
 * Holds a reply with a result code, result info and a list of FansProtocol entries. Gson reads the
 * list from the camel-case key fanList, while the two strings use snake_case keys. The object is
 * parcelable, and the list starts empty, so getFanList yields an empty list when the JSON has no
 * fanList key.
 */
package com.gardera.letter.letterphi.protocol.fans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FansProtocol;

import java.util.ArrayList;
import java.util.List;

public class MyFollowListResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("fanList")
    @Expose
    private List<FansProtocol> fanList = new ArrayList<>();

    /**
     * @return The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    public List<FansProtocol> getFanList() {
        return fanList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // The list is written last, so the constructor reads the two strings first and then the
        // list; this order is the only link between the two.
        dest.writeList(fanList);
    }

    public MyFollowListResponse() {
    }

    private MyFollowListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // Fills the empty list from the field initializer in place, rebuilding each element with
        // FansProtocol's class loader.
        in.readList(fanList, FansProtocol.class.getClassLoader());
    }

    public static final Creator<MyFollowListResponse> CREATOR = new Creator<MyFollowListResponse>() {
        @Override
        public MyFollowListResponse createFromParcel(Parcel in) {
            return new MyFollowListResponse(in);
        }

        @Override
        public MyFollowListResponse[] newArray(int size) {
            return new MyFollowListResponse[size];
        }
    };
}
