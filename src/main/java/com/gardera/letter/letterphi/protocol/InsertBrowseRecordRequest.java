/*
 * Builds a browse-record request body. Callers set the browse type, source and title, and Gson
 * writes them under the browse_type, source and title keys. The Parcelable methods copy the three
 * strings in one fixed order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 插入浏览记录请求
 */

public class InsertBrowseRecordRequest implements Parcelable {

    @SerializedName("browse_type")
    @Expose
    private String browseType;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("title")
    @Expose
    private String title;

    public void setBrowseType(String browseType) {
        this.browseType = browseType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is browseType, source, title. The CREATOR reads the same three values in the
        // same sequence, so adding a field means appending it in both places.
        dest.writeValue(browseType);
        dest.writeValue(source);
        dest.writeValue(title);
    }

    public static final Parcelable.Creator<InsertBrowseRecordRequest> CREATOR = new Parcelable.Creator<InsertBrowseRecordRequest>() {
        @Override
        public InsertBrowseRecordRequest createFromParcel(Parcel in) {
            // Fields that were unset were written as null and come back as null here.
            InsertBrowseRecordRequest instance = new InsertBrowseRecordRequest();
            instance.browseType = ((String) in.readValue((String.class.getClassLoader())));
            instance.source = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public InsertBrowseRecordRequest[] newArray(int size) {
            return (new InsertBrowseRecordRequest[size]);
        }
    };
}
