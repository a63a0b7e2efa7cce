/*
 * Receives a page of AnswerSelfContentProtocol items under answer_list, with result_code and
 * result_info. Gson fills it from JSON, and getResultCode and getAnswerList hand the values on.
 * writeToParcel and CREATOR carry the two strings and then the list through a Parcel.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.AnswerSelfContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseSelfAnswerResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;

    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    @Expose
    @SerializedName("answer_list")
    private List<AnswerSelfContentProtocol> answerList = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public List<AnswerSelfContentProtocol> getAnswerList() {
        return answerList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(answerList);
    }

    public static final Parcelable.Creator<BrowseSelfAnswerResponse> CREATOR = new Parcelable.Creator<BrowseSelfAnswerResponse>() {
        @Override
        public BrowseSelfAnswerResponse createFromParcel(Parcel source) {
            BrowseSelfAnswerResponse instance = new BrowseSelfAnswerResponse();
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // Reads the list after the two strings, matching writeToParcel, and the element class
            // loader lets the Parcel rebuild each AnswerSelfContentProtocol.
            source.readList(instance.answerList, AnswerSelfContentProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseSelfAnswerResponse[] newArray(int size) {
            return new BrowseSelfAnswerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
