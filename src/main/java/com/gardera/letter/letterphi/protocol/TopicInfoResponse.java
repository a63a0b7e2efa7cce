/*
 * Response for a topic detail lookup. Gson maps the flat result fields, and it maps the nested
 * topic_detail object into a TopicDetail. The Parcelable methods copy the three strings and then
 * the nested object.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Des: 返回 主题详情
 */

public class TopicInfoResponse implements Parcelable {
    /**
     * The field name follows the spelling of the JSON key program_rum_time. Only the annotation
     * value has to match the server.
     */
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("topic_detail")
    @Expose
    private TopicDetail topicDetail;

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns null when the JSON had no topic_detail object, so callers must check before using
     * it.
     */
    public TopicDetail getTopicDetail() {
        return topicDetail;
    }

    public static final Creator<TopicInfoResponse> CREATOR = new Creator<TopicInfoResponse>() {
        @Override
        public TopicInfoResponse createFromParcel(Parcel in) {
            TopicInfoResponse instance = new TopicInfoResponse();
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue stored the nested TopicDetail together with its class name. Reading it
            // back therefore needs TopicDetail's own class loader to find that class. A null
            // topicDetail comes back as null.
            instance.topicDetail = ((TopicDetail) in.readValue((TopicDetail.class.getClassLoader())));
            return instance;
        }

        @Override
        public TopicInfoResponse[] newArray(int size) {
            return new TopicInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(programRumTime);
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(topicDetail);
    }
}
