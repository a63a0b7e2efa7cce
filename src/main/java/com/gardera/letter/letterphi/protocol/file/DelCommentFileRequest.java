/*
 * Holds the id of a comment to delete, sent under the JSON key comment_id and carried in a parcel
 * as a single value.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelCommentFileRequest implements Parcelable {
    /**
     * 评论id
     */
    @Expose
    @SerializedName("comment_id")
    private String commentId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public static final Parcelable.Creator<DelCommentFileRequest> CREATOR = new Parcelable.Creator<DelCommentFileRequest>() {
        @Override
        public DelCommentFileRequest createFromParcel(Parcel in) {
            DelCommentFileRequest instance = new DelCommentFileRequest();
            // The single value read here is the one writeToParcel wrote, so a null commentId comes
            // back as null.
            instance.commentId = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public DelCommentFileRequest[] newArray(int size) {
            return new DelCommentFileRequest[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one value makes up the whole parcel layout, which CREATOR reads back unchanged.
        dest.writeValue(commentId);
    }
}
