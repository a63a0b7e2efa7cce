/*
 * Carries a result code, result info and a list of HotTagSubProtocol entries. Gson fills it from
 * JSON, and it can be copied across processes as a Parcelable. Getters expose only the code and
 * the list. writeToParcel and the CREATOR share one fixed order: code, info, then the list.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrowseMyTagListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * Starts as an empty list, so getTagList returns a list rather than null for an instance built
     * through the constructor. The CREATOR depends on this, because readList appends into an
     * existing list.
     */
    @SerializedName("tag_list")
    @Expose
    private List<HotTagSubProtocol> tagList = new ArrayList<HotTagSubProtocol>();

    public static final Parcelable.Creator<BrowseMyTagListResponse> CREATOR = new Creator<BrowseMyTagListResponse>() {

        public BrowseMyTagListResponse createFromParcel(Parcel in) {
            BrowseMyTagListResponse instance = new BrowseMyTagListResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.tagList, (HotTagSubProtocol.class.getClassLoader()));
            return instance;
        }

        public BrowseMyTagListResponse[] newArray(int size) {
            return (new BrowseMyTagListResponse[size]);
        }

    };

    public String getResultCode() {
        return resultCode;
    }


    public List<HotTagSubProtocol> getTagList() {
        return tagList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(tagList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
