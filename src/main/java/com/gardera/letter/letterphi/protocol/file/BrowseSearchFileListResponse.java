/*
 * Carries the result of a file search: a result code and message, the total match count as the
 * string fileTotal, and the current page of FileContentProtocol entries. The fields map to
 * result_code, result_info, file_total and file_list. The parcel form is the three strings in that
 * order, followed by the list. CREATOR reads them back the same way into a fresh instance whose
 * list starts empty.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseSearchFileListResponse implements Parcelable {
    /**
     * 返回代码
     */
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    /**
     * 返回说明
     */
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    /**
     * 一共有多少条数据
     */
    @Expose
    @SerializedName("file_total")
    private String fileTotal;
    /**
     * 文件列表
     */
    @Expose
    @SerializedName("file_list")
    private List<FileContentProtocol> fileList = new ArrayList<FileContentProtocol>();

    /**
     * Rebuilds a response from a parcel written by writeToParcel. The list is appended into the
     * instance's own empty list, not swapped for a new one.
     */
    public static final Parcelable.Creator<BrowseSearchFileListResponse> CREATOR = new Parcelable.Creator<BrowseSearchFileListResponse>() {
        @Override
        public BrowseSearchFileListResponse createFromParcel(Parcel in) {
            BrowseSearchFileListResponse instance = new BrowseSearchFileListResponse();
            // The order resultCode, resultInfo, fileTotal must match writeToParcel. Reading
            // fileTotal earlier would put the message text into the count.
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            instance.fileTotal = (String) in.readValue(String.class.getClassLoader());
            // Runs after the three strings because writeList came last in writeToParcel. Each
            // element is rebuilt with the FileContentProtocol class loader.
            in.readList(instance.fileList, FileContentProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseSearchFileListResponse[] newArray(int size) {
            return new BrowseSearchFileListResponse[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // fileTotal stays a string as received. It is not parsed, so any text the server sends
        // passes through unchanged.
        dest.writeValue(fileTotal);
        dest.writeList(fileList);
    }
}
