package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to the hot question list request. Gson fills it from JSON, and it can also be passed
 * between components as a Parcelable.
 */
public class BrowseQuestListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Starts as an empty list, so a reply without "hot_question_list" gives an empty list rather
     * than null. It also gives createFromParcel a list to fill.
     */
    @SerializedName("hot_question_list")
    @Expose
    private List<QuestionContentProtocol> hotQuestionList = new ArrayList<QuestionContentProtocol>();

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
     * 获取 hotQuestionList 属性值
     * <p>
     *
     * @return {@link List<QuestionContentProtocol>}
     */
    public List<QuestionContentProtocol> getHotQuestionList() {
        // Returns the field itself, not a copy, so changes made by the caller show up in this
        // object.
        return hotQuestionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the parcel format. createFromParcel must read resultCode, resultInfo,
     * then the list, in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // Each element is written with writeValue, so every element must be a type Parcel can
        // write.
        dest.writeList(hotQuestionList);
    }

    public BrowseQuestListResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<BrowseQuestListResponse> CREATOR = new Parcelable.Creator<BrowseQuestListResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public BrowseQuestListResponse createFromParcel(Parcel source) {
            BrowseQuestListResponse response = new BrowseQuestListResponse();
            response.resultCode = (String) source.readValue(String.class.getClassLoader());
            response.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // readList adds into the list it is given, so it relies on the initializer leaving a
            // non-null list. The element class loader lets each element be rebuilt.
            source.readList(response.hotQuestionList, QuestionContentProtocol.class.getClassLoader());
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
        public BrowseQuestListResponse[] newArray(int size) {
            return new BrowseQuestListResponse[size];
        }
    };
}
