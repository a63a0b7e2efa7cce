/*
 * Carries the reply to a file collect call: just a result code and a result message from
 * result_code and result_info. It can be copied through an Android Parcel, code first, then
 * message.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileCollectResponse implements Parcelable {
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

    public static final Parcelable.Creator<FileCollectResponse> CREATOR = new Parcelable.Creator<FileCollectResponse>() {
        @Override
        public FileCollectResponse createFromParcel(Parcel in) {
            FileCollectResponse instance = new FileCollectResponse();
            // The code is read before the message because writeToParcel writes them in that order.
            // Swapping the reads would exchange the two strings.
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public FileCollectResponse[] newArray(int size) {
            return new FileCollectResponse[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These two values make up the whole parcel layout. Either may be null, and writeValue
        // stores a null marker that CREATOR reads back as null.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
}
