/*
 * Holds a page of topic entries together with a result code, message, total and page number,
 * decoded by Gson from the JSON keys on each field. It can be copied across components through a
 * Parcel. Callers can read only the result code and the topic list. The Parcel constructor and
 * writeToParcel share one order: resultCode, resultInfo, total, pageNo, topicList.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrowseAttentionTopicListResponse  implements Parcelable{

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * The total and the page number arrive as strings, exactly as the JSON gives them. Nothing
     * here converts them to numbers.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("topic_list")
    @Expose
    private List<TopicContentProtocol> topicList = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the held list itself, not a copy, so any change a caller makes to it also changes
     * this response.
     */
    public List<TopicContentProtocol> getTopicList() {
        return topicList;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseAttentionTopicListResponse() {
    }

    protected BrowseAttentionTopicListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        total = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
        // The list is read last, after the four strings, because writeToParcel writes it last.
        // readList appends each element using TopicContentProtocol's class loader.
        in.readList(topicList, TopicContentProtocol.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(total);
        dest.writeValue(pageNo);
        dest.writeList(topicList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseAttentionTopicListResponse> CREATOR = new Creator<BrowseAttentionTopicListResponse>() {
        @Override
        public BrowseAttentionTopicListResponse createFromParcel(Parcel in) {
            return new BrowseAttentionTopicListResponse(in);
        }

        @Override
        public BrowseAttentionTopicListResponse[] newArray(int size) {
            return new BrowseAttentionTopicListResponse[size];
        }
    };

}
