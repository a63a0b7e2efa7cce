package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying one page of reward questions under "question_list". It has the same layout as
 * BrowseQuestListResponse, but the JSON key differs.
 */
public class BrowseRewardQuestListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Empty by default, so an absent key yields an empty list and readList has a non-null list to
     * add into.
     */
    @SerializedName("question_list")
    @Expose
    private List<QuestionContentProtocol> questionList = new ArrayList<QuestionContentProtocol>();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as resultCode, resultInfo, list. createFromParcel reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(questionList);
    }

    public BrowseRewardQuestListResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<BrowseRewardQuestListResponse> CREATOR = new Parcelable.Creator<BrowseRewardQuestListResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public BrowseRewardQuestListResponse createFromParcel(Parcel source) {
            BrowseRewardQuestListResponse response = new BrowseRewardQuestListResponse();
            response.resultCode = (String) source.readValue(String.class.getClassLoader());
            response.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // Adds to the list made by the initializer. QuestionContentProtocol's class loader
            // lets each element be rebuilt.
            source.readList(response.questionList, QuestionContentProtocol.class.getClassLoader());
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
        public BrowseRewardQuestListResponse[] newArray(int size) {
            return new BrowseRewardQuestListResponse[size];
        }
    };
}
