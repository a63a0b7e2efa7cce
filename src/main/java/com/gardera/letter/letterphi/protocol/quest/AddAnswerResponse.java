/*
 * Reply to posting an answer, holding only a result code and an info message. Gson fills the two
 * fields from result_code and result_info. The Parcelable code writes and reads them in that same
 * order, so the object can travel in an Intent or Bundle.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAnswerResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     *
     * @return
     * The resultCode
     */
    public String getResultCode() {
        // Returns the raw string from the JSON, or null when the key was absent; no parsing
        // happens here.
        return resultCode;
    }


    public AddAnswerResponse(){

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<AddAnswerResponse> CREATOR = new Creator<AddAnswerResponse>() {


        @Override
        public AddAnswerResponse createFromParcel(Parcel source) {
            AddAnswerResponse instance = new AddAnswerResponse();
            // Must read resultCode before resultInfo to match writeToParcel.
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public AddAnswerResponse[] newArray(int size) {
            return new AddAnswerResponse[size];
        }

    };

}
