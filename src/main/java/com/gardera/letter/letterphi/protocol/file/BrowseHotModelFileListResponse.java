/*
 * Carries the reply to a hot model file list request: a result code, a result message and a list
 * of FileContentProtocol entries, mapped from result_code, result_info and file_list. Callers read
 * the code and the list through the getters. The parcel form is the two strings, code first,
 * followed by the list, and CREATOR rebuilds the object in that same order.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseHotModelFileListResponse implements Parcelable {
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

    /**
     * Returns the field itself, not a copy, so a caller that edits the list changes this response.
     */
    public List<FileContentProtocol> getFileList() {
        return fileList;
    }

    public static final Parcelable.Creator<BrowseHotModelFileListResponse> CREATOR = new Parcelable.Creator<BrowseHotModelFileListResponse>() {
        @Override
        public BrowseHotModelFileListResponse createFromParcel(Parcel in) {
            BrowseHotModelFileListResponse instance = new BrowseHotModelFileListResponse();
            // Reads must match writeToParcel: resultCode, then resultInfo, then the list. Reading
            // resultInfo first would swap the message and the code.
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            // readList adds the stored elements to the list the field already holds, which starts
            // empty, and rebuilds each one with the FileContentProtocol class loader.
            in.readList(instance.fileList, FileContentProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseHotModelFileListResponse[] newArray(int size) {
            return new BrowseHotModelFileListResponse[size];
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
