/*
 * Holds one page of a browse reply. Gson fills the fields from JSON keys such as result_code and
 * notice_list, and the Parcelable methods let the object pass between Android components in a
 * Parcel. writeToParcel and CREATOR.createFromParcel walk the same eight fields in the same order,
 * with the notice list in fifth place. Both sides must stay in step, because a Parcel stores
 * values by position and has no field names.
 */
package com.gardera.letter.letterphi.protocol.ntc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.NotContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseGongGaoResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("notice_list")
    @Expose
    private List<NotContentProtocol> noticeList = new ArrayList<>();
    @SerializedName("vip_flag")
    @Expose
    private String vipFlag;
    @SerializedName("view_flag")
    @Expose
    private String viewFlag;
    @SerializedName("consume_point")
    @Expose
    private String consumePoint;

    public static final Parcelable.Creator<BrowseGongGaoResponse> CREATOR = new Parcelable.Creator<BrowseGongGaoResponse>() {
        @SuppressWarnings({"unchecked"})
        public BrowseGongGaoResponse createFromParcel(Parcel in) {
            BrowseGongGaoResponse instance = new BrowseGongGaoResponse();
            // Each read matches the write at the same position in writeToParcel. readValue returns
            // null where null was written, so the String cast also holds for absent fields.
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.total = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            // writeList sends each notice through writeValue, so reading the list back needs
            // NotContentProtocol's class loader to rebuild the elements.
            in.readList(instance.noticeList, (NotContentProtocol.class.getClassLoader()));
            instance.vipFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.consumePoint = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseGongGaoResponse[] newArray(int size) {
            return (new BrowseGongGaoResponse[size]);
        }

    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(resultCode);
        parcel.writeValue(resultInfo);
        parcel.writeValue(total);
        parcel.writeValue(pageNo);
        parcel.writeList(noticeList);
        parcel.writeValue(vipFlag);
        parcel.writeValue(viewFlag);
        parcel.writeValue(consumePoint);
    }


}
