package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to publishing a question. It carries a status code, "question_id" and two URLs.
 */
public class PublishQuestionResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    @SerializedName("question_id")
    @Expose
    private String questionId;

    /**
     * Both URLs are kept exactly as the reply gives them. Each is null if the reply omits it.
     */
    @SerializedName("qa_share_url")
    @Expose
    private String qaShareUrl;

    @SerializedName("qa_info_url")
    @Expose
    private String qaInfoUrl;

    /**
     * 获取 result_code 属性值
     *
     * @return {@link String}
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * 获取 qa_share_url 属性值
     *
     * @return {@link String}
     */
    public String getQaShareUrl() {
        return qaShareUrl;
    }

    /**
     * 获取 qa_info_url 属性值
     *
     * @return {@link String}
     */
    public String getQaInfoUrl() {
        return qaInfoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Five values in order: resultCode, resultInfo, questionId, qaShareUrl, qaInfoUrl.
     * createFromParcel must read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(questionId);
        dest.writeValue(qaShareUrl);
        dest.writeValue(qaInfoUrl);
    }

    public PublishQuestionResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<PublishQuestionResponse> CREATOR = new Parcelable.Creator<PublishQuestionResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public PublishQuestionResponse createFromParcel(Parcel source) {
            PublishQuestionResponse response = new PublishQuestionResponse();
            // A null written by writeValue comes back as null, so callers of the getters still
            // need to handle missing values.
            response.resultCode = (String) source.readValue(String.class.getClassLoader());
            response.resultInfo = (String) source.readValue(String.class.getClassLoader());
            response.questionId = (String) source.readValue(String.class.getClassLoader());
            response.qaShareUrl = (String) source.readValue(String.class.getClassLoader());
            response.qaInfoUrl = (String) source.readValue(String.class.getClassLoader());
            return response;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public PublishQuestionResponse[] newArray(int size) {
            return new PublishQuestionResponse[size];
        }
    };
}
