/*
 * Search-listing response carrying the copy response's values plus "total_page_num", all filled by
 * Gson; the class has no getters, so its data is reached through its JSON form or its Parcel. The
 * Parcel layout writes the ten strings in alphabetical field order and the "doc_list" entries
 * last, which differs from both the declaration order and the copy response's layout, so the two
 * types' parcels are not interchangeable.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.XinPiSearchCopyProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseXinPiResponse implements Parcelable {

    /**
     * Initialized empty so readList can append into it; Gson keeps this list when "doc_list" is
     * absent from the JSON.
     */
    @Expose
    @SerializedName("doc_list")
    private List<XinPiSearchCopyProtocol> docList = new ArrayList<>();
    @Expose
    @SerializedName("condition")
    private String condition;
    @Expose
    @SerializedName("consume_point")
    private String consumePoint;
    /**
     * A string like the others, so "total_page_num":5 in the JSON arrives as "5".
     */
    @Expose
    @SerializedName("total_page_num")
    private String totalPageNum;
    @Expose
    @SerializedName("doc_total")
    private String docTotal;
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("stock_num")
    private String stockNum;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("view_flag")
    private String viewFlag;
    @Expose
    @SerializedName("vip_flag")
    private String vipFlag;

    public BrowseXinPiResponse() {
    }

    protected BrowseXinPiResponse(Parcel in) {
        condition = (String) in.readValue(String.class.getClassLoader());
        consumePoint = (String) in.readValue(String.class.getClassLoader());
        docTotal = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        stockNum = (String) in.readValue(String.class.getClassLoader());
        totalPageNum = (String) in.readValue(String.class.getClassLoader());
        viewFlag = (String) in.readValue(String.class.getClassLoader());
        vipFlag = (String) in.readValue(String.class.getClassLoader());
        // The list is read last because writeToParcel writes it last; entries are rebuilt with
        // XinPiSearchCopyProtocol's class loader.
        in.readList(docList, XinPiSearchCopyProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseXinPiResponse> CREATOR = new Creator<BrowseXinPiResponse>() {
        @Override
        public BrowseXinPiResponse createFromParcel(Parcel in) {
            return new BrowseXinPiResponse(in);
        }

        @Override
        public BrowseXinPiResponse[] newArray(int size) {
            return new BrowseXinPiResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract the constructor above relies on: ten strings, then the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(condition);
        dest.writeValue(consumePoint);
        dest.writeValue(docTotal);
        dest.writeValue(pageNo);
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(stockNum);
        dest.writeValue(totalPageNum);
        dest.writeValue(viewFlag);
        dest.writeValue(vipFlag);
        dest.writeList(docList);
    }
}
