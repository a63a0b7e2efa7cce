/*
 * Holds a server reply with a result code, result info text and a comm_id; Gson fills it from
 * JSON, and it can be parcelled to other Android components. Only resultCode and commId have
 * getters; resultInfo is carried through parcelling but is not exposed.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelDocResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("comm_id")
    @Expose
    private String commId;

    public String getResultCode() {
        return resultCode;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order resultCode, resultInfo, commId must match the Parcel constructor, which reads
        // the three values back by position.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(commId);
    }

    public DelDocResponse() {
    }

    private DelDocResponse(Parcel in) {
        // readValue returns null wherever a null was written, so fields missing from the JSON are
        // still null after a round trip.
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        commId = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<DelDocResponse> CREATOR = new Creator<DelDocResponse>() {
        @Override
        public DelDocResponse createFromParcel(Parcel in) {
            return new DelDocResponse(in);
        }

        @Override
        public DelDocResponse[] newArray(int size) {
            return new DelDocResponse[size];
        }
    };
}
