/*
 * Receives one page of answers: Gson fills result_code, result_info and answer_list, and
 * getResultCode and getAnswerList hand them to callers. The Parcelable pair moves the same data
 * through a Parcel, writing the two strings and then the list, and rebuilds them in that order.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseAnswerResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;

    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    @Expose
    @SerializedName("answer_list")
    private List<AnswerContentProtocol> answerList = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public List<AnswerContentProtocol> getAnswerList() {
        // Returns the live list, not a copy, so changes made by the caller alter this response.
        return answerList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(answerList);
    }

    public static final Parcelable.Creator<BrowseAnswerResponse> CREATOR = new Parcelable.Creator<BrowseAnswerResponse>() {
        @Override
        public BrowseAnswerResponse createFromParcel(Parcel source) {
            BrowseAnswerResponse instance = new BrowseAnswerResponse();
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            source.readList(instance.answerList, AnswerContentProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseAnswerResponse[] newArray(int size) {
            return new BrowseAnswerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
