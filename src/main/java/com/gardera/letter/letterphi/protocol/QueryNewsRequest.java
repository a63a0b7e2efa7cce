/*
 * Carries the paging and module parameters of the news query. ProtocolWrapper finds its API by
 * this class, and ProtocolConverter sends the fields under app_module, page_no and page_size
 * alongside the common parameters. All three are Strings, so page numbers travel as text.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryNewsRequest implements Parcelable {
    @Expose
    @SerializedName("app_module")
    private String appModule;
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("page_size")
    private String pageSize;

    public void setAppModule(String appModule) {
        this.appModule = appModule;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and CREATOR reads them back in that same order.
        dest.writeValue(appModule);
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }

    public static final Creator<QueryNewsRequest> CREATOR = new Creator<QueryNewsRequest>() {
        @Override
        public QueryNewsRequest createFromParcel(Parcel in) {
            QueryNewsRequest instance = new QueryNewsRequest();
            instance.appModule = (String) in.readValue(String.class.getClassLoader());
            instance.pageNo = (String) in.readValue(String.class.getClassLoader());
            instance.pageSize = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public QueryNewsRequest[] newArray(int size) {
            return new QueryNewsRequest[size];
        }
    };
}
