/*
 * Holds the server reply to the hot-tag list query: a result code, a result message and a list of
 * HotTagProtocol entries. Gson fills them from the snake_case keys, and the object travels between
 * Android components as a Parcelable. The fields are written and read in one fixed order (code,
 * info, list), so any change to writeToParcel must be mirrored in createFromParcel.
 */
package com.gardera.letter.letterphi.protocol.hottag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.HotTagProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取热门标签列表响应
 */
public class BrowseHotTagListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Starts as an empty list because createFromParcel reads into it with readList, which fills an
     * existing list and does not create one.
     */
    @SerializedName("hot_tag_list")
    @Expose
    private List<HotTagProtocol> hotTagList = new ArrayList<HotTagProtocol>();

    public final static Parcelable.Creator<BrowseHotTagListResponse> CREATOR = new Parcelable.Creator<BrowseHotTagListResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public BrowseHotTagListResponse createFromParcel(Parcel in) {
            BrowseHotTagListResponse instance = new BrowseHotTagListResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends the parcelled elements to the list already held, and resolves their
            // classes with HotTagProtocol's class loader.
            in.readList(instance.hotTagList, (com.gardera.letter.letterphi.protocol.HotTagProtocol.class.getClassLoader()));
            return instance;
        }

        public BrowseHotTagListResponse[] newArray(int size) {
            return (new BrowseHotTagListResponse[size]);
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // writeList writes the size and then each element. If the list is null, the size is -1,
        // and readList then leaves the target list empty.
        dest.writeList(hotTagList);
    }

    public int describeContents() {
        return 0;
    }
}
