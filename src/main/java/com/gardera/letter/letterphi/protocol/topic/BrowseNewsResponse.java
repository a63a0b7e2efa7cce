/*
 * Holds a reply with a result code, a message and a list of news entries, which Gson maps from
 * result_code, result_info and result. The reply can be copied through a Parcel. Callers read only
 * the code and the list, and the Parcel methods share the order resultCode, resultInfo, result.
 */
package com.gardera.letter.letterphi.protocol.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.NewsContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseNewsResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("result")
    @Expose
    private List<NewsContentProtocol> result = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the held list itself, so edits by the caller change this response.
     */
    public List<NewsContentProtocol> getResult() {
        return result;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseNewsResponse() {
    }

    protected BrowseNewsResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // Appends the list elements, loading each with NewsContentProtocol's class loader. The
        // list is read last, after the two strings, as writeToParcel writes it.
        in.readList(result, NewsContentProtocol.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // writeList writes the element count and then each element through writeValue, so the
        // elements must be of a type Parcel supports.
        dest.writeList(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<BrowseNewsResponse> CREATOR = new Creator<BrowseNewsResponse>() {
        @Override
        public BrowseNewsResponse createFromParcel(Parcel in) {
            return new BrowseNewsResponse(in);
        }

        @Override
        public BrowseNewsResponse[] newArray(int size) {
            return new BrowseNewsResponse[size];
        }
    };

}
