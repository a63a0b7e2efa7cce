/*
 * Holds a word-browsing reply: a result code, a message and the list of AnswerWordProtocol items
 * that Gson builds from the result array. The whole reply can be parcelled, and each list element
 * is written through its own Parcelable code.
 */
package com.gardera.letter.letterphi.protocol.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 响应
 */
public class BrowseWordResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * Starts as an empty list, so an absent result key leaves getResult returning an empty list
     * rather than null.
     */
    @SerializedName("result")
    @Expose
    private List<AnswerWordProtocol> result = new ArrayList<AnswerWordProtocol>();

    public String getResultCode() {
        return resultCode;
    }

    public List<AnswerWordProtocol> getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.resultCode);
        dest.writeValue(this.resultInfo);
        // writeList stores the size and then each item with its class name, so the reader needs a
        // class loader that can find AnswerWordProtocol.
        dest.writeList(this.result);
    }

    public static final Creator<BrowseWordResponse> CREATOR = new Creator<BrowseWordResponse>() {
        @Override
        public BrowseWordResponse createFromParcel(Parcel source) {
            BrowseWordResponse object = new BrowseWordResponse();
            object.resultCode = (String) source.readValue(String.class.getClassLoader());
            object.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // readList appends into the empty list created by the field initializer, so the
            // rebuilt list holds only the parcelled items.
            source.readList(object.result, AnswerWordProtocol.class.getClassLoader());
            return object;
        }

        @Override
        public BrowseWordResponse[] newArray(int size) {
            return new BrowseWordResponse[size];
        }
    };
}
