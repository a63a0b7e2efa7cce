/*
 * Carries a list reply as Gson fills it from JSON: result code, message, total and page number as
 * strings, plus a list of TopicContentProtocol items. The object can be flattened into a Parcel
 * and rebuilt through CREATOR. Inside writeList, each TopicContentProtocol element is written by
 * its own writeToParcel.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrowsePublishTopicListResponse implements Parcelable {

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    /**
     * Starts as an empty ArrayList. Gson keeps that empty list when the JSON has no topic_list
     * key, and createFromParcel gets a non-null list for readList to fill.
     */
    @Expose
    @SerializedName("topic_list")
    private List<TopicContentProtocol> topicList = new ArrayList<>();

    public static final Creator<BrowsePublishTopicListResponse> CREATOR = new Creator<BrowsePublishTopicListResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public BrowsePublishTopicListResponse createFromParcel(Parcel in) {
            BrowsePublishTopicListResponse instance = new BrowsePublishTopicListResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.total = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            // readList adds items to the existing list instead of replacing it. It uses
            // TopicContentProtocol's class loader to find that class's CREATOR for each element.
            in.readList(instance.topicList, (TopicContentProtocol.class.getClassLoader()));
            return instance;
        }

        public BrowsePublishTopicListResponse[] newArray(int size) {
            return (new BrowsePublishTopicListResponse[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(total);
        dest.writeValue(pageNo);
        dest.writeList(topicList);
    }
}
