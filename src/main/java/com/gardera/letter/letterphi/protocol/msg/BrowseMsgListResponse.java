/*
 * Holds a message list reply: a result code, a result text and a list of MessageContentProtocol
 * items under the JSON key msgList. Gson fills it from the reply body. Through Parcelable it
 * writes the two strings and then the list, and reads them back in that same order.
 */
package com.gardera.letter.letterphi.protocol.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.MessageContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseMsgListResponse implements Parcelable{
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @Expose
    @SerializedName("msgList")
    private List<MessageContentProtocol> msgList = new ArrayList<MessageContentProtocol>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // writeList writes the element count, then each element through writeValue.
        dest.writeList(msgList);
    }

    public static final Creator<BrowseMsgListResponse> CREATOR = new Creator<BrowseMsgListResponse>() {
        @Override
        public BrowseMsgListResponse createFromParcel(final Parcel in) {
            final BrowseMsgListResponse instance = new BrowseMsgListResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            // The MessageContentProtocol loader lets the parcel rebuild those elements; they are
            // appended to the list created by the field initializer.
            in.readList(instance.msgList, (MessageContentProtocol.class.getClassLoader()));
            return instance;
        }

        @Override
        public BrowseMsgListResponse[] newArray(final int size) {
            return new BrowseMsgListResponse[size];
        }
    };
}
