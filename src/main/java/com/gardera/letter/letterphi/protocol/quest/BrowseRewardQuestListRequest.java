package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for one page of reward questions. Every field is a String, page values included, so Gson
 * sends them as JSON strings.
 */
public class BrowseRewardQuestListRequest implements Parcelable {

    /**
     * Under Gson's default settings, null fields are left out of the JSON, so an unset page number
     * is not sent at all.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;

    @SerializedName("page_size")
    @Expose
    private String pageSize;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("question_type")
    @Expose
    private String questionType;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel must read in the same order: pageNo, pageSize, startDate, questionType. A
     * new field has to go in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts null and readValue gives null back, so unset fields survive the round
        // trip.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(startDate);
        dest.writeValue(questionType);
    }

    public BrowseRewardQuestListRequest() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<BrowseRewardQuestListRequest> CREATOR = new Parcelable.Creator<BrowseRewardQuestListRequest>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public BrowseRewardQuestListRequest createFromParcel(Parcel source) {
            BrowseRewardQuestListRequest request = new BrowseRewardQuestListRequest();
            request.pageNo = (String) source.readValue(String.class.getClassLoader());
            request.pageSize = (String) source.readValue(String.class.getClassLoader());
            request.startDate = (String) source.readValue(String.class.getClassLoader());
            request.questionType = (String) source.readValue(String.class.getClassLoader());
            return request;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public BrowseRewardQuestListRequest[] newArray(int size) {
            return new BrowseRewardQuestListRequest[size];
        }
    };
}
