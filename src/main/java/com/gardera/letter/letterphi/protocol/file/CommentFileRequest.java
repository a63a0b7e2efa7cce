/*
 * Builds a request to post a comment on a file. It carries the file id, the comment text, a
 * comment type flag and the file title, sent as file_id, comm_content, comm_type and file_title.
 * Callers fill each field through its setter before sending. For a parcel, writeToParcel and
 * CREATOR use one fixed order, id, content, type, title, which matches the declaration order.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentFileRequest implements Parcelable {
    /**
     * 文件编号
     */
    @Expose
    @SerializedName("file_id")
    private String fileId;
    /**
     * 评论内容
     */
    @Expose
    @SerializedName("comm_content")
    private String commContent;
    /**
     * 评论标识
     */
    @Expose
    @SerializedName("comm_type")
    private String commType;
    /**
     * 文件标题
     */
    @Expose
    @SerializedName("file_title")
    private String fileTitle;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setCommContent(String commContent) {
        this.commContent = commContent;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public static final Parcelable.Creator<CommentFileRequest> CREATOR = new Parcelable.Creator<CommentFileRequest>() {
        @Override
        public CommentFileRequest createFromParcel(Parcel in) {
            CommentFileRequest instance = new CommentFileRequest();
            // The reads mirror writeToParcel exactly. For example, a parcel written from id "7",
            // text "ok", type "1" and title "A" yields those same four values in the same fields.
            instance.fileId = (String) in.readValue(String.class.getClassLoader());
            instance.commContent = (String) in.readValue(String.class.getClassLoader());
            // commType is read third because it was written third. Moving it before commContent
            // would put the comment text into the type field.
            instance.commType = (String) in.readValue(String.class.getClassLoader());
            instance.fileTitle = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public CommentFileRequest[] newArray(int size) {
            return new CommentFileRequest[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries no field names, so this sequence is the only thing CREATOR relies on.
        // Null fields are written as null markers and come back null.
        dest.writeValue(fileId);
        dest.writeValue(commContent);
        dest.writeValue(commType);
        dest.writeValue(fileTitle);
    }
}
