/*
 * Holds the server reply listing the user's own tags: a result code, a result message and a list
 * of HotTagSubProtocol entries under the JSON key tag_list. It has the same structure as the
 * hot-tag reply, but with a different element type and key. The parcel order is code, info, list,
 * and createFromParcel must follow it exactly.
 */
package com.gardera.letter.letterphi.protocol.hottag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我的标签列表
 */
public class BrowseMyTagListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Initialised to an empty list so there is a non-null target for readList when the object is
     * rebuilt from a parcel.
     */
    @SerializedName("tag_list")
    @Expose
    private List<HotTagSubProtocol> tagList = new ArrayList<HotTagSubProtocol>();

    public final static Parcelable.Creator<BrowseMyTagListResponse> CREATOR = new Parcelable.Creator<BrowseMyTagListResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public BrowseMyTagListResponse createFromParcel(Parcel in) {
            BrowseMyTagListResponse instance = new BrowseMyTagListResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            // Elements are appended to the existing tagList, with classes resolved by
            // HotTagSubProtocol's class loader. If the written list was null, nothing is added.
            in.readList(instance.tagList, (com.gardera.letter.letterphi.protocol.HotTagSubProtocol.class.getClassLoader()));
            return instance;
        }

        public BrowseMyTagListResponse[] newArray(int size) {
            return (new BrowseMyTagListResponse[size]);
        }
    };

    /**
     * The write order here is the read order in createFromParcel: resultCode, resultInfo, then
     * tagList.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(tagList);
    }

    public int describeContents() {
        return 0;
    }
}
