/*
 * Response for the topic list. Gson fills a list of Result items plus result_code and result_info.
 * The Parcelable methods write the list first and then the two strings, and read them back in that
 * same order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 主题列表response
 */

public class TopicListResponse implements Parcelable {

    @SerializedName("result")
    @Expose
    private List<Result> result = new ArrayList<>();
    /**
     * The code and info start as empty strings, and the list starts empty. A reply that lacks
     * these keys therefore still gives non-null values from the getters.
     */
    @SerializedName("result_code")
    @Expose
    private String resultCode = "";
    @SerializedName("result_info")
    @Expose
    private String resultInfo = "";

    public List<Result> getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static final Creator<TopicListResponse> CREATOR = new Creator<TopicListResponse>() {
        @Override
        public TopicListResponse createFromParcel(Parcel in) {
            TopicListResponse instance = new TopicListResponse();
            // readList adds into the list created by the field initializer. It uses Result's class
            // loader to find each element's class.
            in.readList(instance.result, (Result.class.getClassLoader()));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public TopicListResponse[] newArray(int size) {
            return new TopicListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(result);
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
}
