/*
 * Models a paged reply: a result code and message, a total count and a page number kept as
 * strings, and a list of GovProtocol entries under gov_list. Gson fills it from JSON. The Parcel
 * constructor restores the fields in the order writeToParcel writes them, which is four strings
 * and then the list.
 */
package com.gardera.letter.letterphi.protocol.gov;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrowseGovListResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * Kept as a string like the other scalars, so a caller doing page arithmetic with total or
     * pageNo must parse it first.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("gov_list")
    @Expose
    private List<GovProtocol> govList = new ArrayList<GovProtocol>();

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseGovListResponse() {
    }

    protected BrowseGovListResponse(Parcel in) {
        this.resultCode = ((String) in.readValue((String.class.getClassLoader())));
        this.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
        this.total = ((String) in.readValue((String.class.getClassLoader())));
        this.pageNo = ((String) in.readValue((String.class.getClassLoader())));
        // Appends entries into the list created by the field initializer; the GovProtocol class
        // loader lets each element be rebuilt through its own CREATOR.
        in.readList(this.govList, (GovProtocol.class.getClassLoader()));

    }

    public static final Creator<BrowseGovListResponse> CREATOR =
            new Creator<BrowseGovListResponse>() {
        @Override
        public BrowseGovListResponse createFromParcel(Parcel in) {
            return new BrowseGovListResponse(in);
        }
        @Override
        public BrowseGovListResponse[] newArray(int size) {
            return new BrowseGovListResponse[size];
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
        dest.writeValue(total);
        dest.writeValue(pageNo);
        dest.writeList(govList);
    }

}
