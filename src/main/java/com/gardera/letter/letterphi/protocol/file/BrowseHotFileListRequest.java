/*
 * Holds paging fields plus a start date and a question type for a list request, all as strings
 * that Gson sends under page_no, page_size, start_date and question_type. The object can be
 * parcelled between Android components. Only pageNo and pageSize have setters, so startDate and
 * questionType are null after the no-arg constructor. Gson leaves null fields out of the JSON
 * unless it is configured with serializeNulls.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseHotFileListRequest implements Parcelable {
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

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four values are parcelled, including the two that have no setters, so a copy rebuilt
        // by the private constructor keeps whatever they held.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(startDate);
        dest.writeValue(questionType);
    }

    public BrowseHotFileListRequest() {
    }

    private BrowseHotFileListRequest(Parcel in) {
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
        startDate = (String) in.readValue(String.class.getClassLoader());
        questionType = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseHotFileListRequest> CREATOR = new Creator<BrowseHotFileListRequest>() {
        @Override
        public BrowseHotFileListRequest createFromParcel(Parcel in) {
            return new BrowseHotFileListRequest(in);
        }

        @Override
        public BrowseHotFileListRequest[] newArray(int size) {
            return new BrowseHotFileListRequest[size];
        }
    };
}
