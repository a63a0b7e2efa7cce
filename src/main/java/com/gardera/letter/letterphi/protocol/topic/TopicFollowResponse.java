/*
 * Holds a two-string status reply, result_code and result_info, as Gson fills it from JSON. Both
 * values are exposed through getters and the object can be passed as a Parcel.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicFollowResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    /**
     * Reads the two values in the order writeToParcel wrote them. If either side were swapped, the
     * message would end up in resultCode.
     */
    public static final Creator<TopicFollowResponse> CREATOR = new Creator<TopicFollowResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public TopicFollowResponse createFromParcel(Parcel in) {
            TopicFollowResponse instance = new TopicFollowResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public TopicFollowResponse[] newArray(int size) {
            return (new TopicFollowResponse[size]);
        }

    };

    /**
     * There are no setters, so once Gson or createFromParcel has filled the fields, the public API
     * can only read them.
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
}
