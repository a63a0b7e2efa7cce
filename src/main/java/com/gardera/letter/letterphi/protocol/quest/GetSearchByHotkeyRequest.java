package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Search by a hot keyword, one page at a time. All four values are strings in the JSON, including
 * the page number and page size.
 */
public class GetSearchByHotkeyRequest implements Parcelable {

    @SerializedName("keyword")
    @Expose
    private String keyword;

    /**
     * No value is checked here; whatever is set goes out as is.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("page_no")
    @Expose
    private String pageNo;

    /**
     * A String, so a size of "20" is sent as the JSON string "20", not the number 20.
     */
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    /**
     * 设置 keyword 值
     *
     * @param keyword 关键词
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置 type 值
     *
     * @param type 查询的类型
     */
    public void setType(String type) {
        this.type = type;
    }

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
     * @param pageSize 每页数量
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is keyword, type, pageNo, pageSize. createFromParcel reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields never set are written as null and read back as null.
        dest.writeValue(keyword);
        dest.writeValue(type);
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    public GetSearchByHotkeyRequest() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<GetSearchByHotkeyRequest> CREATOR = new Parcelable.Creator<GetSearchByHotkeyRequest>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public GetSearchByHotkeyRequest createFromParcel(Parcel source) {
            GetSearchByHotkeyRequest request = new GetSearchByHotkeyRequest();
            request.keyword = (String) source.readValue(String.class.getClassLoader());
            request.type = (String) source.readValue(String.class.getClassLoader());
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
        public GetSearchByHotkeyRequest[] newArray(int size) {
            return new GetSearchByHotkeyRequest[size];
        }
    };
}
