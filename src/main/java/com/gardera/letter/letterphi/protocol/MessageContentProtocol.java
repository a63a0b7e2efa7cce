/*
 * Holds one message (its id, title, content, send time and read flag), all as strings filled by
 * Gson from the keys named below. The Parcelable pair writes and reads those five values in
 * declaration order, so a message can be passed between Android components.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageContentProtocol implements Parcelable {

    @SerializedName("msg_id")
    @Expose
    private String msgId;
    @SerializedName("msg_title")
    @Expose
    private String msgTitle;
    @SerializedName("msg_content")
    @Expose
    private String msgContent;
    @SerializedName("send_time")
    @Expose
    private String sendTime;
    /**
     * The read flag is kept as a string, not a boolean, so its values are whatever the JSON sends,
     * and no conversion happens here.
     */
    @SerializedName("read_flag")
    @Expose
    private String readFlag;


    public final static Parcelable.Creator<MessageContentProtocol> CREATOR = new Parcelable.Creator<MessageContentProtocol>() {


        @SuppressWarnings({
            "unchecked"
        })
        public MessageContentProtocol createFromParcel(Parcel in) {
            // Each readValue takes the next slot, so these five reads must stay in the same order
            // as the writes in writeToParcel.
            MessageContentProtocol instance = new MessageContentProtocol();
            instance.msgId = ((String) in.readValue((String.class.getClassLoader())));
            instance.msgTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.msgContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.sendTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.readFlag = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public MessageContentProtocol[] newArray(int size) {
            return (new MessageContentProtocol[size]);
        }

    }
    ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(msgId);
        parcel.writeValue(msgTitle);
        parcel.writeValue(msgContent);
        parcel.writeValue(sendTime);
        parcel.writeValue(readFlag);
    }
}
