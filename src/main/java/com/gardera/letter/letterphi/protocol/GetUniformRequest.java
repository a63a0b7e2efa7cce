/*
 * Holds the tag id and page number for a request, set through setTag and setPageNo and mapped by
 * Gson to the tag and page_no keys. As a Parcelable it writes tag and then pageNo, and reads them
 * back in that order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUniformRequest implements Parcelable {

    //标签id
    @SerializedName("tag")
    @Expose
    private String tag;
    /**
     * The page number is kept as a String, so callers convert it to text before setting it.
     */
    @SerializedName("page_no")
    @Expose

    private String pageNo;
    /**
     * 标签id
     */
    public void setTag(String tag){
        this.tag=tag;

    }
    public void setPageNo(String pageNo){
        this.pageNo=pageNo;

    }

    public static final Creator<GetUniformRequest> CREATOR = new Creator<GetUniformRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetUniformRequest createFromParcel(Parcel in) {
            GetUniformRequest instance = new GetUniformRequest();
            instance.tag = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public GetUniformRequest[] newArray(int size) {
            return (new GetUniformRequest[size]);
        }

    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tag);
        dest.writeValue(pageNo);
    }
}
