/*
 * Parcelable response model with two string fields, result_code and result_info, which Gson fills
 * from JSON through the Expose and SerializedName annotations. Only the code has a getter. The
 * CREATOR rebuilds an instance by reading the same two values in the order writeToParcel wrote
 * them.
 */
package com.gardera.letter.letterphi.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentFileResponse implements Parcelable {

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Reads the code and then the info. Any change to the fields must keep this order the same as
     * in writeToParcel, or the values end up in the wrong fields.
     */
    public static final Creator<CommentFileResponse> CREATOR = new Creator<CommentFileResponse>() {

        @Override
        public CommentFileResponse createFromParcel(Parcel in) {
            CommentFileResponse instance = new CommentFileResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public CommentFileResponse[] newArray(int size) {
            return (new CommentFileResponse[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue, so a null string is written too and comes back as null from readValue.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
