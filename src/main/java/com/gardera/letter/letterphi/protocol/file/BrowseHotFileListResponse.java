/*
 * Holds a reply with a result code, result info and a list of FileContentProtocol entries under
 * file_list; Gson fills it from JSON, and it can be parcelled between Android components. Unlike
 * the collection list response it has no total or page number, so its Parcel layout is two strings
 * followed by the list.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseHotFileListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("file_list")
    @Expose
    private List<FileContentProtocol> fileList = new ArrayList<>();

    /**
     * @return The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the live list, which is empty rather than null when the JSON omits file_list.
     */
    public List<FileContentProtocol> getFileList() {
        return fileList;
    }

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

    public BrowseHotFileListResponse() {
    }

    private BrowseHotFileListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // Reads the two strings and then the list, in writeToParcel's order. Each element is
        // rebuilt with FileContentProtocol's class loader into the empty list from the field
        // initializer.
        in.readList(fileList, FileContentProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseHotFileListResponse> CREATOR = new Creator<BrowseHotFileListResponse>() {
        @Override
        public BrowseHotFileListResponse createFromParcel(Parcel in) {
            return new BrowseHotFileListResponse(in);
        }

        @Override
        public BrowseHotFileListResponse[] newArray(int size) {
            return new BrowseHotFileListResponse[size];
        }
    };

}
