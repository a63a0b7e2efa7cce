/*
 * Receives a tag list as a result code, a result message and a list of HotTagSubProtocol entries
 * from tag_list. Gson fills it from JSON, and the Parcel form holds the two strings followed by
 * the list, read back in the same order.
 */
package com.gardera.letter.letterphi.protocol.gov;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseGovMyTagListResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * Initialized empty so that readList in the Parcel constructor has a list to append to, and so
     * that a reply lacking tag_list leaves an empty list rather than null.
     */
    @SerializedName("tag_list")
    @Expose
    private List<HotTagSubProtocol> tagList = new ArrayList<HotTagSubProtocol>();

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseGovMyTagListResponse() {
    }

    protected BrowseGovMyTagListResponse(Parcel in) {
        this.resultCode = ((String) in.readValue((String.class.getClassLoader())));
        this.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
        // Must stay after the two readValue calls because writeToParcel writes the list last;
        // reading the list earlier would treat the string entries as list data.
        in.readList(this.tagList, (HotTagSubProtocol.class.getClassLoader()));
    }

    public static final Creator<BrowseGovMyTagListResponse> CREATOR =
            new Creator<BrowseGovMyTagListResponse>() {
        @Override
        public BrowseGovMyTagListResponse createFromParcel(Parcel in) {
            return new BrowseGovMyTagListResponse(in);
        }
        @Override
        public BrowseGovMyTagListResponse[] newArray(int size) {
            return new BrowseGovMyTagListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(tagList);
    }
}
