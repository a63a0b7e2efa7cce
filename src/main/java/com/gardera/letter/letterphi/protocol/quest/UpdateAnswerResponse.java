/*
 * Carries the reply to adding an answer and holds only the result code and info text that Gson
 * fills from JSON. Callers check getResultCode, and the object can cross components as a
 * Parcelable, with writeToParcel and CREATOR handling the two strings in the same order.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 添加答案，回答成功返回内容
 */
public class UpdateAnswerResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public String getResultCode() {
        return resultCode;
    }

    public static final Creator<UpdateAnswerResponse> CREATOR = new Creator<UpdateAnswerResponse>() {
        public UpdateAnswerResponse createFromParcel(Parcel in) {
            UpdateAnswerResponse instance = new UpdateAnswerResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UpdateAnswerResponse[] newArray(int size) {
            return (new UpdateAnswerResponse[size]);
        }

    };

    /**
     * Returns 0 because none of the contents are special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

}
