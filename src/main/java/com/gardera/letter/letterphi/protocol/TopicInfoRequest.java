/*
 * Request body that sends one topic id under the JSON key topic_id. The id is a String here, while
 * TopicDetail holds topicId as an int, so a caller converts it first; for example,
 * String.valueOf(42) gives "42".
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicInfoRequest implements Parcelable {

    @SerializedName("topic_id")
    @Expose
    private String topicId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public static final Creator<TopicInfoRequest> CREATOR = new Creator<TopicInfoRequest>() {
        @Override
        public TopicInfoRequest createFromParcel(Parcel in) {
            TopicInfoRequest instance = new TopicInfoRequest();
            instance.topicId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public TopicInfoRequest[] newArray(int size) {
            return new TopicInfoRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null topicId is written as a null entry and read back as null.
        dest.writeValue(topicId);
    }
}
