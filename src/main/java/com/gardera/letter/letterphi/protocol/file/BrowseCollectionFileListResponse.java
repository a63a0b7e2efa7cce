/*
 * Holds one page of a list reply: a result code, result info, a total count and a page number as
 * strings, plus FileContentProtocol entries under file_list. Gson fills it from JSON, and it can
 * be parcelled to other Android components. Only resultCode and fileList have getters; total and
 * pageNo are carried through parcelling.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseCollectionFileListResponse implements Parcelable{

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
     * Returns the live list, which starts empty and stays empty when the JSON has no file_list
     * key.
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
        // Four strings and then the list, in the order the private constructor reads them. A field
        // inserted in only one of the two places shifts every value after it.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(total);
        dest.writeValue(pageNo);
        dest.writeList(fileList);
    }

    public BrowseCollectionFileListResponse() {
    }

    private BrowseCollectionFileListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        total = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
        // Appends into the empty list from the field initializer, rebuilding each element with
        // FileContentProtocol's class loader.
        in.readList(fileList, FileContentProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseCollectionFileListResponse> CREATOR = new Creator<BrowseCollectionFileListResponse>() {
        @Override
        public BrowseCollectionFileListResponse createFromParcel(Parcel in) {
            return new BrowseCollectionFileListResponse(in);
        }

        @Override
        public BrowseCollectionFileListResponse[] newArray(int size) {
            return new BrowseCollectionFileListResponse[size];
        }
    };
}
