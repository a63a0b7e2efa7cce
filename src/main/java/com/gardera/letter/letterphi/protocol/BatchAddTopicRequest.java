/*
 * Request body carrying one selectTopics string, serialized by Gson under that key and passable as
 * a Parcelable. The string is stored and sent exactly as given, with no check of its content.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchAddTopicRequest implements Parcelable {
    
    @Expose
    @SerializedName("selectTopics")
    private String selectTopics;

    /**
     * Must be called before sending. An unset value stays null, and by Gson's default null fields
     * are left out of the JSON.
     */
    public void setSelectTopics(String selectTopics) {
        this.selectTopics = selectTopics;
    }

    public final static Parcelable.Creator<BatchAddTopicRequest> CREATOR = new Creator<BatchAddTopicRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public BatchAddTopicRequest createFromParcel(Parcel in) {
            // Rebuilds the single value; it is null if it was null when written.
            BatchAddTopicRequest instance = new BatchAddTopicRequest();
            instance.selectTopics = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BatchAddTopicRequest[] newArray(int size) {
            return (new BatchAddTopicRequest[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(selectTopics);
    }
}
