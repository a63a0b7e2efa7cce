/*
 * Paging request for a question list, holding page_no and page_size as strings. Callers set both
 * through the setters before Gson serializes the object. The Parcelable code keeps the pair intact
 * across components, writing pageNo before pageSize.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseAttentionQuestionListRequest implements Parcelable {

    /**
     * Kept as a string, so the value appears quoted in the JSON, for example "1" rather than 1.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;



    /**
     *
     * @param pageNo
     * The pageNo
     */
    public void setPageNo(String pageNo) {
        // No check is made; a null or non-numeric value is stored as given.
        this.pageNo = pageNo;
    }

    /**
     *
     * @param pageSize
     * The pageSize
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }





    public static final Creator<BrowseAttentionQuestionListRequest> CREATOR = new Creator<BrowseAttentionQuestionListRequest>() {


        @Override
        public BrowseAttentionQuestionListRequest createFromParcel(Parcel source) {
            BrowseAttentionQuestionListRequest instance = new BrowseAttentionQuestionListRequest();
            // Reads pageNo first and pageSize second, matching writeToParcel.
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public BrowseAttentionQuestionListRequest[] newArray(int size) {
            return new BrowseAttentionQuestionListRequest[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
