/*
 * Parcelable request with no fields. Nothing is written to the parcel, and createFromParcel just
 * returns a new empty instance. Gson serialises it as an empty JSON object.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Des: 主题列表
 */

public class TopicListRequest implements Parcelable {

    public static final Creator<TopicListRequest> CREATOR = new Creator<TopicListRequest>() {
        @Override
        public TopicListRequest createFromParcel(Parcel in) {
            TopicListRequest instance = new TopicListRequest();
            return instance;
        }

        @Override
        public TopicListRequest[] newArray(int size) {
            return new TopicListRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
