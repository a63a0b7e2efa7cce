/*
 * Maps a topic-list reply from JSON through Gson: result code, message, total and page number as
 * strings, plus a list of TopicContentProtocol items. It exposes the code and the list, and can be
 * carried in a Parcel. The four strings and then the list must be written and read in the same
 * order by writeToParcel and createFromParcel.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrowseTopicListResponse implements Parcelable {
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
     * Initialised so that an absent topic_list key leaves an empty list rather than null, and so
     * that readList in createFromParcel has a list to add into.
     */
    @Expose
    @SerializedName("topic_list")
    private List<TopicContentProtocol> topicList = new ArrayList<>();

    public static final Creator<BrowseTopicListResponse> CREATOR = new Creator<BrowseTopicListResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public BrowseTopicListResponse createFromParcel(Parcel in) {
            BrowseTopicListResponse instance = new BrowseTopicListResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.total = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            // Adds the parceled topics into the list already created by the field initialiser. The
            // class loader lets each element's CREATOR be found.
            in.readList(instance.topicList, (TopicContentProtocol.class.getClassLoader()));
            return instance;
        }

        public BrowseTopicListResponse[] newArray(int size) {
            return (new BrowseTopicListResponse[size]);
        }

    };

    /**
     * Only the result code and the topic list have getters. Within this class, result_info, total
     * and page_no are read only by writeToParcel.
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds or removes items changes this
     * response's list.
     */
    public List<TopicContentProtocol> getTopicList() {
        return topicList;
    }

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
