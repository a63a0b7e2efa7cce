/*
 * Holds the paging and filter parameters of a request. Gson maps the fields to snake_case JSON
 * keys, and the class implements Parcelable so it can be passed between Android components.
 * Callers set only the page fields, through the two setters; the other three fields are filled
 * only by Gson or by reading a parcel. The CREATOR reads the five values in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseMyTagListRequest implements Parcelable {

    @SerializedName("module_code")
    @Expose
    private String moduleCode;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * Page size and page number are Strings, so they go onto the wire as text such as "20" and
     * "1", not as JSON numbers.
     */
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    @SerializedName("page_no")
    @Expose
    private String pageNo;

    /**
     * Rebuilds an instance field by field. Each readValue consumes one type-tagged value written
     * by writeValue, so a field left null is written as null and read back as null.
     */
    public static final Parcelable.Creator<BrowseMyTagListRequest> CREATOR = new Creator<BrowseMyTagListRequest>() {
        public BrowseMyTagListRequest createFromParcel(Parcel in) {
            BrowseMyTagListRequest instance = new BrowseMyTagListRequest();
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseMyTagListRequest[] newArray(int size) {
            return (new BrowseMyTagListRequest[size]);
        }

    };

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(moduleCode);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(pageSize);
        dest.writeValue(pageNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
