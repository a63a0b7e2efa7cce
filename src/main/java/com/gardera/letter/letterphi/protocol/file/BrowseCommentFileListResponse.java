/*
 * Holds one page of a list reply: a result code, result info, a total and a page number as
 * strings, plus FileContentProtocol entries read from the JSON key file_comment_list. Gson fills
 * it, and it can be parcelled to other Android components. Callers can read only resultCode and
 * the list. It uses the same element type as the other file list responses, so its elements parcel
 * the same way.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseCommentFileListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("file_comment_list")
    @Expose
    private List<FileContentProtocol> fileCommentList = new ArrayList<>();

    /**
     * @return The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the live list; it is empty rather than null when the JSON lacks file_comment_list.
     */
    public List<FileContentProtocol> getFileCommentList() {
        return fileCommentList;
    }

    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order resultCode, resultInfo, total, pageNo, list, which the private
        // constructor reads back by position.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(total);
        dest.writeValue(pageNo);
        dest.writeList(fileCommentList);
    }

    public BrowseCommentFileListResponse() {
    }

    private BrowseCommentFileListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        total = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
        // Rebuilds each element with FileContentProtocol's class loader into the empty list from
        // the field initializer.
        in.readList(fileCommentList, FileContentProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseCommentFileListResponse> CREATOR = new Creator<BrowseCommentFileListResponse>() {
        @Override
        public BrowseCommentFileListResponse createFromParcel(Parcel in) {
            return new BrowseCommentFileListResponse(in);
        }

        @Override
        public BrowseCommentFileListResponse[] newArray(int size) {
            return new BrowseCommentFileListResponse[size];
        }
    };
}
