/*
 * Holds a list of question entries with a result code and message, which Gson maps from
 * result_code, result_info and topic_noans_list. The object can be copied across components
 * through a Parcel. Callers read the code and the list, and the Parcel methods share the order
 * resultCode, resultInfo, topicNoansList.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseDetailNoAnswerListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("topic_noans_list")
    @Expose
    private List<QuestionContentProtocol> topicNoansList = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show up in this response and
     * in any later writeToParcel call.
     */
    public List<QuestionContentProtocol> getTopicNoansList() {
        return topicNoansList;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseDetailNoAnswerListResponse() {
    }

    protected BrowseDetailNoAnswerListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // readList adds to the list already held, loading each element with
        // QuestionContentProtocol's class loader. It runs after the two strings, mirroring
        // writeToParcel.
        in.readList(topicNoansList, QuestionContentProtocol.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(topicNoansList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseDetailNoAnswerListResponse> CREATOR = new Creator<BrowseDetailNoAnswerListResponse>() {
        @Override
        public BrowseDetailNoAnswerListResponse createFromParcel(Parcel in) {
            return new BrowseDetailNoAnswerListResponse(in);
        }

        @Override
        public BrowseDetailNoAnswerListResponse[] newArray(int size) {
            return new BrowseDetailNoAnswerListResponse[size];
        }
    };
}
