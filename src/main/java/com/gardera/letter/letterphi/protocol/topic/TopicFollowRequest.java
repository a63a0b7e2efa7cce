/*
 * Holds the topic id and a type string for a follow request, serialized by Gson as topic_id and
 * type, and parcels them as type first, then topicId.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 关注话题请求，type为当前关注状态
 */

public class TopicFollowRequest implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("topic_id")
    @Expose
    private String topicId;

    public void setType(String type) {
        this.type = type;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type precedes topicId in the parcel; createFromParcel reads in that order, so reordering
        // only one side would silently swap the two values.
        dest.writeValue(type);
        dest.writeValue(topicId);
    }

    public static final Parcelable.Creator<TopicFollowRequest> CREATOR = new Parcelable.Creator<TopicFollowRequest>() {
        @Override
        public TopicFollowRequest createFromParcel(Parcel in) {
            TopicFollowRequest instance = new TopicFollowRequest();
            // Both fields are read as nullable Strings, so an unset topicId survives the round
            // trip as null.
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.topicId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public TopicFollowRequest[] newArray(int size) {
            return (new TopicFollowRequest[size]);
        }
    };
}
