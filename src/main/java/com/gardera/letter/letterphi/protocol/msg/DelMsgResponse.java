/*
 * Holds a delete-message reply: result_code, result_info and a msg_id, all strings mapped by Gson.
 * The parcel stores them in the order code, text, id, and createFromParcel reads them back in that
 * same sequence.
 */
package com.gardera.letter.letterphi.protocol.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelMsgResponse implements Parcelable{
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    /**
     * Gson leaves this null when the reply has no msg_id key.
     */
    @Expose
    @SerializedName("msg_id")
    private String msgId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(msgId);
    }

    public static final Creator<DelMsgResponse> CREATOR = new Creator<DelMsgResponse>() {
        @Override
        public DelMsgResponse createFromParcel(final Parcel in) {
            final DelMsgResponse instance = new DelMsgResponse();
            // This read order (code, then info, then id) must match writeToParcel, or the values
            // end up in the wrong fields.
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.msgId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public DelMsgResponse[] newArray(final int size) {
            return new DelMsgResponse[size];
        }
    };
}
