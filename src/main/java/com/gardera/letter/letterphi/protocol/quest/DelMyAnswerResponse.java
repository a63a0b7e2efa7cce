package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same fields and parcel layout as DelAnswerResponse ("result_code", "result_info", "quest_id"),
 * but kept as a separate type.
 */
public class DelMyAnswerResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Filled from "quest_id" in the reply, or through setQuestId.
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
     * The order resultCode, resultInfo, questId must match createFromParcel exactly. Inserting a
     * field in only one method misaligns every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(questId);
    }

    public DelMyAnswerResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<DelMyAnswerResponse> CREATOR = new Parcelable.Creator<DelMyAnswerResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DelMyAnswerResponse createFromParcel(Parcel source) {
            DelMyAnswerResponse response = new DelMyAnswerResponse();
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
        public DelMyAnswerResponse[] newArray(int size) {
            return new DelMyAnswerResponse[size];
        }
    };
}
