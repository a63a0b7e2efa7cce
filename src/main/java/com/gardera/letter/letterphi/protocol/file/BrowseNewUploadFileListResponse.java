/*
 * Carries the reply listing newly uploaded files: a result code, a result message and
 * FileContentProtocol entries under result_code, result_info and file_list. The getters expose the
 * code and the list. In parcel form the code comes first, then the message, then the list, and
 * CREATOR reads them back in that order.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseNewUploadFileListResponse implements Parcelable {

    /**
     * 返回信息
     */
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    /**
     * 返回代码
     */
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    /**
     * 文件列表
     */
    @Expose
    @SerializedName("file_list")
    private List<FileContentProtocol> fileList = new ArrayList<FileContentProtocol>();

    public String getResultCode() {
        return resultCode;
    }

    public List<FileContentProtocol> getFileList() {
        // Returns the same list object the response holds, so a caller's changes show up here and
        // in any later parcel write.
        return fileList;
    }

    public static final Parcelable.Creator<BrowseNewUploadFileListResponse> CREATOR = new Parcelable.Creator<BrowseNewUploadFileListResponse>() {
        @Override
        public BrowseNewUploadFileListResponse createFromParcel(Parcel in) {
            BrowseNewUploadFileListResponse instance = new BrowseNewUploadFileListResponse();
            // The two strings are read in the order writeToParcel wrote them, resultCode before
            // resultInfo. The list is always last.
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            // Fills the empty list created by the field initializer, using the FileContentProtocol
            // class loader to rebuild each stored element.
            in.readList(instance.fileList, FileContentProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseNewUploadFileListResponse[] newArray(int size) {
            return new BrowseNewUploadFileListResponse[size];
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
        dest.writeList(fileList);
    }
}
