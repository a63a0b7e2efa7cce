/*
 * Paging request carrying page_no and page_size as strings. The setters fill the two fields before
 * Gson turns the object into JSON, and the Parcelable methods round-trip them in the order pageNo,
 * then pageSize.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseCollectionXinPiRequest implements Parcelable {

    /**
     * Stored as a string, so Gson writes it as a quoted JSON value; nothing here checks that it
     * holds a number.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;



    /**
     *
     * @param pageNo
     * The pageNo
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    /**
     *
     * @param pageSize
     * The pageSize
     */
    public void setPageSize(String pageSize) {
        // Neither setter has a matching getter, so the values are read back only through Gson or
        // the parcel.
        this.pageSize = pageSize;
    }



    public static final Parcelable.Creator<BrowseCollectionXinPiRequest> CREATOR = new Parcelable.Creator<BrowseCollectionXinPiRequest>() {


        @Override
        public BrowseCollectionXinPiRequest createFromParcel(Parcel source) {
            BrowseCollectionXinPiRequest instance = new BrowseCollectionXinPiRequest();
            // Order must match writeToParcel: pageNo, then pageSize.
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public BrowseCollectionXinPiRequest[] newArray(int size) {
            return new BrowseCollectionXinPiRequest[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);

    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseCollectionXinPiRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
