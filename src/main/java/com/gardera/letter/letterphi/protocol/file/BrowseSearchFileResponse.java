/*
 * Carries the choices a search can filter on: a result code and message, plus two lists.
 * FileTypeProtocol entries come from file_type_list and FileFormatProtocol entries from
 * file_class_list. Both lists start empty and are returned as-is by the two getters at the end. In
 * a parcel the two strings come first, then the type list, then the format list. CREATOR reads
 * them back in that order, each list with its own element class loader.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileFormatProtocol;
import com.gardera.letter.letterphi.protocol.FileTypeProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseSearchFileResponse implements Parcelable {
    /**
     * 返回代码
     */
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    /**
     * 返回信息
     */
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    /**
     * 文件所属类代码及相应说明
     */
    @Expose
    @SerializedName("file_type_list")
    private List<FileTypeProtocol> fileTypeList = new ArrayList<>();
    /**
     * 文件具体格式及相应说明
     */
    @Expose
    @SerializedName("file_class_list")
    private List<FileFormatProtocol> fileClassList = new ArrayList<>();

    public static final Parcelable.Creator<BrowseSearchFileResponse> CREATOR = new Parcelable.Creator<BrowseSearchFileResponse>() {
        @Override
        public BrowseSearchFileResponse createFromParcel(Parcel in) {
            // Starts from a fresh instance, so both lists are empty before readList adds the
            // parcelled elements.
            BrowseSearchFileResponse instance = new BrowseSearchFileResponse();
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            // The type list must be read before the format list, as in writeToParcel. Swapping the
            // two reads would put each list's elements into the other list.
            in.readList(instance.fileTypeList, FileTypeProtocol.class.getClassLoader());
            in.readList(instance.fileClassList, FileFormatProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseSearchFileResponse[] newArray(int size) {
            return new BrowseSearchFileResponse[size];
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
        dest.writeList(fileTypeList);
        dest.writeList(fileClassList);
    }

    /**
     * Returns the held list itself, so callers share it with this response.
     */
    public List<FileTypeProtocol> getFileTypeList() {
        return fileTypeList;
    }

    /**
     * Backed by the file_class_list key and holds FileFormatProtocol entries, despite the class
     * wording in the name.
     */
    public List<FileFormatProtocol> getFileClassList() {
        return fileClassList;
    }
}
