/*
 * Holds a reply carrying a result code, a message and a tag id, read from JSON by Gson and passed
 * between components through a Parcel. From outside, only the result code can be read and only the
 * tag id can be set. The message reaches this object only through Gson or the Parcel constructor.
 */
package com.gardera.letter.letterphi.protocol.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelMyTagResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("tag_id")
    @Expose
    private String tagId;

    /**
     * No args constructor for use in serialization
     *
     */
    public DelMyTagResponse() {
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Lets a caller place a tag id in the response, which writeToParcel then passes on together
     * with the other two fields.
     */
    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Reads resultCode, resultInfo and tagId in the order writeToParcel writes them. A field that
     * was null when written comes back null.
     */
    protected DelMyTagResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        tagId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(tagId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<DelMyTagResponse> CREATOR = new Creator<DelMyTagResponse>() {
        @Override
        public DelMyTagResponse createFromParcel(Parcel in) {
            return new DelMyTagResponse(in);
        }

        @Override
        public DelMyTagResponse[] newArray(int size) {
            return new DelMyTagResponse[size];
        }
    };
}
