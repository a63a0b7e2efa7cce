/*
 * Carries the reply to adding a question: Gson fills the result code and info, the new question's
 * id and two links from the JSON, and callers read the code and both URLs through getters. The
 * object can also travel as a Parcelable, with writeToParcel and CREATOR handling the five strings
 * in the same order.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 添加问题，提问成功返回内容
 */
public class UpdateQuestionResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Like resultInfo, this value has no getter. It is filled by Gson and carried through the
     * parcel, but other code does not read it directly.
     */
    @SerializedName("question_id")
    @Expose
    private String questionId;

    @SerializedName("qa_share_url")
    @Expose
    private String qaShareUrl;

    @SerializedName("qa_info_url")
    @Expose
    private String qaInfoUrl;

    public String getResultCode() {
        return resultCode;
    }

    public String getQaShareUrl() {
        return qaShareUrl;
    }

    public String getQaInfoUrl() {
        return qaInfoUrl;
    }

    /**
     * Every slot here is a String, so a mismatch with writeToParcel's order would put a URL into
     * the wrong field without raising any error.
     */
    public static final Creator<UpdateQuestionResponse> CREATOR = new Creator<UpdateQuestionResponse>() {
        public UpdateQuestionResponse createFromParcel(Parcel in) {
            UpdateQuestionResponse instance = new UpdateQuestionResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionId = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UpdateQuestionResponse[] newArray(int size) {
            return (new UpdateQuestionResponse[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(questionId);
        dest.writeValue(qaShareUrl);
        dest.writeValue(qaInfoUrl);
    }

}
