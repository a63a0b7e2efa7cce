/*
 * Receives a reply whose answer_list holds AnswerContentProtocol items, with result_code and
 * result_info beside them. Gson fills it from JSON. writeToParcel and CREATOR copy it through a
 * Parcel with the list stored after the two strings, and the read side relies on that order.
 */
package com.gardera.letter.letterphi.protocol.answer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseOtherAnswerResponse implements Parcelable {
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
        return answerList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(answerList);
    }

    public static final Parcelable.Creator<BrowseOtherAnswerResponse> CREATOR = new Parcelable.Creator<BrowseOtherAnswerResponse>() {
        @Override
        public BrowseOtherAnswerResponse createFromParcel(Parcel source) {
            BrowseOtherAnswerResponse instance = new BrowseOtherAnswerResponse();
            instance.resultCode = (String) source.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // readList adds to the existing list, so elements are appended after anything already
            // in it; on a fresh instance it is empty.
            source.readList(instance.answerList, AnswerContentProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseOtherAnswerResponse[] newArray(int size) {
            return new BrowseOtherAnswerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
