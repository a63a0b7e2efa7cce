package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.QuestHotTagProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying one page of hot tags under "hot_key_list".
 */
public class SearchQuestHotTagsResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    /**
     * Initialized empty, so a reply without the key gives an empty list and readList has a target.
     */
    @SerializedName("hot_key_list")
    @Expose
    private List<QuestHotTagProtocol> hotKeyList = new ArrayList<QuestHotTagProtocol>();

    /**
     * 获取 resultCode 属性值
     *
     * @return {@link String}
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * 获取 hotKeyList 属性值
     *
     * @return {@link List < QuestHotTagProtocol >}
     */
    public List<QuestHotTagProtocol> getHotKeyList() {
        // Returns the live list, not a copy. Changes made by the caller show up in this object.
        return hotKeyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as resultCode, resultInfo, list, and read back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(hotKeyList);
    }

    public SearchQuestHotTagsResponse() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<SearchQuestHotTagsResponse> CREATOR = new Parcelable.Creator<SearchQuestHotTagsResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public SearchQuestHotTagsResponse createFromParcel(Parcel source) {
            SearchQuestHotTagsResponse response = new SearchQuestHotTagsResponse();
            response.resultCode = (String) source.readValue(String.class.getClassLoader());
            response.resultInfo = (String) source.readValue(String.class.getClassLoader());
            // Adds into the existing list. QuestHotTagProtocol's class loader lets each element be
            // rebuilt; a null list here would fail.
            source.readList(response.hotKeyList, QuestHotTagProtocol.class.getClassLoader());
            return response;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public SearchQuestHotTagsResponse[] newArray(int size) {
            return new SearchQuestHotTagsResponse[size];
        }
    };
}
