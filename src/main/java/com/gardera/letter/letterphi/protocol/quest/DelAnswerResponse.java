package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a delete by question. resultCode is the status. questId holds the "quest_id" value and
 * can also be set on the client side.
 */
public class DelAnswerResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * The key is "quest_id", not the "ques_id" used in DelAnswerRequest.
     */
    @SerializedName("quest_id")
    @Expose
    private String questId;

    /**
     * 获取 resultCode 属性值
     * <p>
     *
     * @return {@link String}
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * 获取 questId 属性值
     * <p>
     *
     * @return {@link String}
     */
    public String getQuestId() {
        return questId;
    }

    /**
     * 设置 questId 属性值
     * <p>
     *
     * @param questId 问题ID
     */
    public void setQuestId(String questId) {
        this.questId = questId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three values go out in a fixed order: resultCode, resultInfo, questId. createFromParcel must
     * read them the same way, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(questId);
    }

    public DelAnswerResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<DelAnswerResponse> CREATOR = new Parcelable.Creator<DelAnswerResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DelAnswerResponse createFromParcel(Parcel source) {
            DelAnswerResponse response = new DelAnswerResponse();
            // readValue returns null for a value written as null, so fields missing from the JSON
            // stay null after unparcelling.
            response.resultCode = (String) source.readValue(String.class.getClassLoader());
            response.resultInfo = (String) source.readValue(String.class.getClassLoader());
            response.questId = (String) source.readValue(String.class.getClassLoader());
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
        public DelAnswerResponse[] newArray(int size) {
            return new DelAnswerResponse[size];
        }
    };
}
