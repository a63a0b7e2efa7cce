/*
 * Carries the reply to a comment deletion: a result code, a result message and a comment id, read
 * from result_code, result_info and comm_id. The id uses the JSON key comm_id, not the comment_id
 * key of the delete request. Getters expose the code and the id, and commId can also be set. The
 * parcel form writes the three strings in declaration order, and CREATOR reads them back the same
 * way.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelCommentFileResponse implements Parcelable {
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
     * 评论id
     */
    @Expose
    @SerializedName("comm_id")
    private String commId;

    public String getResultCode() {
        return resultCode;
    }

    public String getCommId() {
        return commId;
    }

    /**
     * Overwrites only the local id. Nothing else in the class changes with it.
     */
    public void setCommId(String commId) {
        this.commId = commId;
    }

    public static final Parcelable.Creator<DelCommentFileResponse> CREATOR = new Parcelable.Creator<DelCommentFileResponse>() {
        @Override
        public DelCommentFileResponse createFromParcel(Parcel in) {
            DelCommentFileResponse instance = new DelCommentFileResponse();
            // Reads follow writeToParcel: code, message, then id. Reading commId earlier would put
            // the message text into the id.
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            instance.commId = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public DelCommentFileResponse[] newArray(int size) {
            return new DelCommentFileResponse[size];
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
        dest.writeValue(commId);
    }
}
