/*
 * Carries the single msg_id that names the message to delete; Gson maps it to JSON and the
 * Parcelable pair writes and reads it as one tagged value.
 */
package com.gardera.letter.letterphi.protocol.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelMsgRequest implements Parcelable{

    @SerializedName("msg_id")
    @Expose
    private String msgId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id as null across the parcel instead of failing.
        dest.writeValue(msgId);
    }

    public static final Creator<DelMsgRequest> CREATOR = new Creator<DelMsgRequest>() {
        @Override
        public DelMsgRequest createFromParcel(final Parcel in) {
            final DelMsgRequest instance = new DelMsgRequest();
            // One read matches the one write above.
            instance.msgId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public DelMsgRequest[] newArray(final int size) {
            return new DelMsgRequest[size];
        }
    };
}
