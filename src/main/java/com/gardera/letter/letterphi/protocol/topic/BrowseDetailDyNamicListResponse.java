/*
 * Holds the reply to a topic list request: a result code, a message and a list of answer entries,
 * which Gson maps from result_code, result_info and topic_dynamic_list. The reply can be copied
 * through a Parcel. Callers read only the code and the list, and the Parcel methods share the
 * order resultCode, resultInfo, topicDynamicList.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseDetailDyNamicListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("topic_dynamic_list")
    @Expose
    private List<AnswerContentProtocol> topicDynamicList = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the held list itself, so a caller that edits it edits this response.
     */
    public List<AnswerContentProtocol> getTopicDynamicList() {
        return topicDynamicList;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseDetailDyNamicListResponse() {
    }

    protected BrowseDetailDyNamicListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // Appends the elements to the empty list using AnswerContentProtocol's class loader. This
        // line must stay after the two strings because writeToParcel writes the list last.
        in.readList(topicDynamicList, AnswerContentProtocol.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // writeList records the size first and then each element through writeValue, so each
        // element must be of a type Parcel can write.
        dest.writeList(topicDynamicList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseDetailDyNamicListResponse> CREATOR = new Creator<BrowseDetailDyNamicListResponse>() {
        @Override
        public BrowseDetailDyNamicListResponse createFromParcel(Parcel in) {
            return new BrowseDetailDyNamicListResponse(in);
        }

        @Override
        public BrowseDetailDyNamicListResponse[] newArray(int size) {
            return new BrowseDetailDyNamicListResponse[size];
        }
    };
}
