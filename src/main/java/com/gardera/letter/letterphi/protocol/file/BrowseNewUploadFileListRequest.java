/*
 * Describes a request for newly uploaded files: a question type, a start date, and the page index
 * and size, all strings sent under question_type, start_date, page_no and page_size. Only the two
 * paging fields have setters. writeToParcel and CREATOR move all four fields in one fixed order,
 * pageNo, pageSize, startDate, questionType, which is not the order the fields are declared in.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseNewUploadFileListRequest implements Parcelable {
    /**
     * type
     */
    @Expose
    @SerializedName("question_type")
    private String questionType;
    /**
     * date
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    /**
     * 页面索引
     */
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    /**
     * 页面大小
     */
    @Expose
    @SerializedName("page_size")
    private String pageSize;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public static final Parcelable.Creator<BrowseNewUploadFileListRequest> CREATOR = new Parcelable.Creator<BrowseNewUploadFileListRequest>() {
        @Override
        public BrowseNewUploadFileListRequest createFromParcel(Parcel in) {
            BrowseNewUploadFileListRequest instance = new BrowseNewUploadFileListRequest();
            // This read order matches writeToParcel, not the field declarations. Values written as
            // "2", "10", a date and a type come back as pageNo "2", pageSize "10", then startDate
            // and questionType.
            instance.pageNo = (String) in.readValue(String.class.getClassLoader());
            instance.pageSize = (String) in.readValue(String.class.getClassLoader());
            instance.startDate = (String) in.readValue(String.class.getClassLoader());
            instance.questionType = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseNewUploadFileListRequest[] newArray(int size) {
            return new BrowseNewUploadFileListRequest[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be added at the same position in CREATOR. writeValue also
        // records a null, so an unset startDate or questionType is read back as null.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(startDate);
        dest.writeValue(questionType);
    }
}
