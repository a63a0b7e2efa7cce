/*
 * Carries the reply to a file praise call: a result code and a result message under result_code
 * and result_info. It can pass through an Android Parcel with the code written before the message.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilePraiseResponse implements Parcelable {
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

    public static final Parcelable.Creator<FilePraiseResponse> CREATOR = new Parcelable.Creator<FilePraiseResponse>() {
        @Override
        public FilePraiseResponse createFromParcel(Parcel in) {
            FilePraiseResponse instance = new FilePraiseResponse();
            // Matches writeToParcel's order, code then message. Reading them the other way round
            // would put the message into resultCode.
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public FilePraiseResponse[] newArray(int size) {
            return new FilePraiseResponse[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These two writes are the whole parcel format. A null field is stored as a null marker
        // and read back as null.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }
}
