/*
 * Holds a banner reply: a result code, a result message and a list of BannerProtocol items under
 * banner_list. Gson fills it from JSON. The class flattens into a Parcel as two strings followed
 * by the list, and the Parcel constructor reads the same sequence.
 */
package com.gardera.letter.letterphi.protocol.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.BannerProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseHomeBannerResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("banner_list")
    @Expose
    private List<BannerProtocol> bannerList = new ArrayList<BannerProtocol>();

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseHomeBannerResponse() {
    }

    protected BrowseHomeBannerResponse(Parcel in) {
        this.resultCode = ((String) in.readValue((String.class.getClassLoader())));
        this.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
        // Appends into the empty list made by the field initializer, which is why this object
        // starts with no entries before the read.
        in.readList(this.bannerList, (BannerProtocol.class.getClassLoader()));
    }

    public static final Creator<BrowseHomeBannerResponse> CREATOR = new Creator<BrowseHomeBannerResponse>() {
        @Override
        public BrowseHomeBannerResponse createFromParcel(Parcel in) {
            return new BrowseHomeBannerResponse(in);
        }

        @Override
        public BrowseHomeBannerResponse[] newArray(int size) {
            return new BrowseHomeBannerResponse[size];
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
        // Written last, after the two strings, which is the position where the Parcel constructor
        // expects the list.
        dest.writeList(bannerList);
    }
}
