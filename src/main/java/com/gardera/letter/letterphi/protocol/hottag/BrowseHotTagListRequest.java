/*
 * Holds the three string parameters of a hot-tag list query. Gson maps them to JSON under the
 * snake_case keys on each field, and the Parcelable code moves them between Android components.
 * writeToParcel and createFromParcel must handle the fields in the same order (module code, start
 * date, end date), because a parcel stores values by position, not by name.
 */
package com.gardera.letter.letterphi.protocol.hottag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取热门标签列表
 */
public class BrowseHotTagListRequest implements Parcelable {

    @SerializedName("module_code")
    @Expose
    private String moduleCode;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    public final static Parcelable.Creator<BrowseHotTagListRequest> CREATOR = new Parcelable.Creator<BrowseHotTagListRequest>() {

        @SuppressWarnings({
                "unchecked"
        })
        public BrowseHotTagListRequest createFromParcel(Parcel in) {
            BrowseHotTagListRequest instance = new BrowseHotTagListRequest();

            // readValue returns null where null was written, so an unset field comes back as null,
            // not as an empty string.
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseHotTagListRequest[] newArray(int size) {
            return (new BrowseHotTagListRequest[size]);
        }
    };

    /**
     * The writes below set the order that createFromParcel reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(moduleCode);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
    }

    public int describeContents() {
        return 0;
    }
}
