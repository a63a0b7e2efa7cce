/*
 * Paging request with page_no, page_size and start_date as strings. Setters fill the page fields
 * before Gson serializes the object. The Parcelable code round-trips all three fields in the order
 * pageNo, pageSize, startDate.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseQuestListRequest implements Parcelable
{
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    /**
     * Has no setter, so it stays null unless filled from a parcel; default Gson settings leave
     * null fields out of the JSON.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;


    /**
     *
     * @param pageNo
     * The pageNo
     */
    public void setPageNo(String pageNo) {
        // Stored as given; a null or non-numeric string is not rejected.
        this.pageNo = pageNo;
    }

    /**
     *
     * @param pageSize
     * The pageSize
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }



    public static final Parcelable.Creator<BrowseQuestListRequest> CREATOR = new Parcelable.Creator<BrowseQuestListRequest>() {


        @Override
        public BrowseQuestListRequest createFromParcel(Parcel source) {
            BrowseQuestListRequest instance = new BrowseQuestListRequest();
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) source.readValue((String.class.getClassLoader())));
            // Third read to match the third write in writeToParcel; dropping or reordering it
            // would shift the values.
            instance.startDate = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public BrowseQuestListRequest[] newArray(int size) {
            return new BrowseQuestListRequest[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        // writeValue stores null as an explicit marker, so a null startDate comes back as null.
        dest.writeValue(startDate);
    }


    @Override
    public int describeContents() {
        return 0;
    }


}
