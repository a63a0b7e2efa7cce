/*
 * Builds a file-collect request body. Callers set type and the file id, and Gson sends them under
 * the type and file_id keys. The request can be copied between components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 文件收藏请求，type为当前收藏状态
 */

public class FileCollectRequest implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("file_id")
    @Expose
    private String fileId;

    public void setType(String type) {
        this.type = type;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written first, then fileId. createFromParcel reads in this order, so both
        // methods must change together.
        dest.writeValue(type);
        dest.writeValue(fileId);
    }

    public static final Parcelable.Creator<FileCollectRequest> CREATOR = new Parcelable.Creator<FileCollectRequest>() {
        @Override
        public FileCollectRequest createFromParcel(Parcel in) {
            // The private fields are assigned directly because there are no getters; a field
            // written as null is read back as null.
            FileCollectRequest instance = new FileCollectRequest();
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FileCollectRequest[] newArray(int size) {
            return (new FileCollectRequest[size]);
        }
    };
}
