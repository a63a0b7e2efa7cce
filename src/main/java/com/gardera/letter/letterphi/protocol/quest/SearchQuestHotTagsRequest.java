package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Page request for hot search tags. Only paging values are sent.
 */
public class SearchQuestHotTagsRequest implements Parcelable {

    @SerializedName("page_no")
    @Expose
    private String pageNo;

    /**
     * Kept as a String like pageNo, so "10" goes out as a JSON string. There is no range check
     * here.
     */
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    /**
     * 设置 pageNo 值
     *
     * @param pageNo 当前页码
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 设置 pageSize 值
     *
     * @param pageSize 页内容个数
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * pageNo, then pageSize. createFromParcel reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unset values are parcelled as null and restored as null.
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    public SearchQuestHotTagsRequest() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<SearchQuestHotTagsRequest> CREATOR = new Parcelable.Creator<SearchQuestHotTagsRequest>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public SearchQuestHotTagsRequest createFromParcel(Parcel source) {
            SearchQuestHotTagsRequest request = new SearchQuestHotTagsRequest();
            request.pageNo = (String) source.readValue(String.class.getClassLoader());
            request.pageSize = (String) source.readValue(String.class.getClassLoader());
            return request;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public SearchQuestHotTagsRequest[] newArray(int size) {
            return new SearchQuestHotTagsRequest[size];
        }
    };
}
