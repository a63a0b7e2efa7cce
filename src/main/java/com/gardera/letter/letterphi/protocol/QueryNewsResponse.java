/*
 * Holds the news query's reply: a result code and message, paging totals and the list of
 * QueryNewsProtocol items. It is mapped by Gson and can pass through a Parcel. Because resultCode
 * is a String, ProtocolConverter's fallback sets it to "-1" when the reply cannot be parsed.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QueryNewsResponse implements Parcelable {
    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("totalNumber")
    private String totalNumber;
    @Expose
    @SerializedName("totalPage")
    private String totalPage;
    /**
     * Starts as an empty list, so an instance made with the constructor, such as the parse
     * fallback, has an empty list rather than null.
     */
    @Expose
    @SerializedName("resultList")
    private List<QueryNewsProtocol> resultList = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public List<QueryNewsProtocol> getResultList() {
        return resultList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(pageNo);
        dest.writeValue(totalNumber);
        dest.writeValue(totalPage);
        // writeList writes each item through writeValue, which records the Parcelable items with
        // their class names so readList can rebuild them.
        dest.writeList(resultList);
    }

    public static final Creator<QueryNewsResponse> CREATOR = new Creator<QueryNewsResponse>() {
        @Override
        public QueryNewsResponse createFromParcel(Parcel in) {
            QueryNewsResponse instance = new QueryNewsResponse();
            instance.resultCode = (String) in.readValue(String.class.getClassLoader());
            instance.resultInfo = (String) in.readValue(String.class.getClassLoader());
            instance.pageNo = (String) in.readValue(String.class.getClassLoader());
            instance.totalNumber = (String) in.readValue(String.class.getClassLoader());
            instance.totalPage = (String) in.readValue(String.class.getClassLoader());

            // readList appends into the list the initializer already created, and needs
            // QueryNewsProtocol's class loader to find its CREATOR.
            in.readList(instance.resultList, QueryNewsProtocol.class.getClassLoader());
            return instance;
        }

        @Override
        public QueryNewsResponse[] newArray(int size) {
            return new QueryNewsResponse[size];
        }
    };
}
