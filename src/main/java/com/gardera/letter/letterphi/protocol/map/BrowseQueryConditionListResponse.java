/*
 * Models a reply that bundles a result code and message with six lists (areas, notice types,
 * industries, plates and two notice lists) plus three standalone names, all decoded by Gson. Each
 * list field starts as an empty ArrayList, so when an instance is built through its no-argument
 * constructor and the JSON lacks a key, the getter returns an empty list rather than null. The
 * getters hand out the live lists, so changes made by callers show up in this object. When
 * parcelled, the strings are written first and the lists after, and CREATOR reads them back in
 * that exact order, filling the pre-created lists in place.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrowseQueryConditionListResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("area_list")
    @Expose
    private List<AreaProtocol> areaList = new ArrayList<AreaProtocol>();
    @SerializedName("notice_type_list")
    @Expose
    private List<NoticeProtocol> noticeTypeList = new ArrayList<NoticeProtocol>();
    @SerializedName("industry_type_list")
    @Expose
    private List<IndustryProtocol> industryTypeList = new ArrayList<IndustryProtocol>();
    @SerializedName("plate_type_list")
    @Expose
    private List<PlateProtocol> plateTypeList = new ArrayList<PlateProtocol>();
    /**
     * noticeGpqyName, noticeTgqyName and areaName have no getters, but they are still parcelled,
     * so they survive a round trip.
     */
    @SerializedName("notice_gpqy_name")
    @Expose
    private String noticeGpqyName;
    @SerializedName("notice_tgqy_name")
    @Expose
    private String noticeTgqyName;
    @SerializedName("notice_gpqy_list")
    @Expose
    private List<NoticeGpqyListProtocol> noticeGpqyList = new ArrayList<NoticeGpqyListProtocol>();
    @SerializedName("notice_tgqy_list")
    @Expose
    private List<NoticeTgqyListProtocol> noticeTgqyList = new ArrayList<NoticeTgqyListProtocol>();
    @SerializedName("area_name")
    @Expose
    private String areaName;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public List<AreaProtocol> getAreaList() {
        return areaList;
    }

    public List<NoticeProtocol> getNoticeTypeList() {
        return noticeTypeList;
    }

    public List<IndustryProtocol> getIndustryTypeList() {
        return industryTypeList;
    }

    public List<PlateProtocol> getPlateTypeList() {
        return plateTypeList;
    }

    public List<NoticeGpqyListProtocol> getNoticeGpqyList() {
        return noticeGpqyList;
    }

    public List<NoticeTgqyListProtocol> getNoticeTgqyList() {
        return noticeTgqyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go first, then the six lists. writeList stores each element with
        // writeValue, which for a Parcelable element records the class name and calls its
        // writeToParcel, so every element type here must itself be Parcelable or the write throws.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(noticeGpqyName);
        dest.writeValue(noticeTgqyName);
        dest.writeValue(areaName);
        dest.writeList(areaList);
        dest.writeList(noticeTypeList);
        dest.writeList(industryTypeList);
        dest.writeList(plateTypeList);
        dest.writeList(noticeGpqyList);
        dest.writeList(noticeTgqyList);
    }

    public final static Parcelable.Creator<BrowseQueryConditionListResponse> CREATOR = new Creator<BrowseQueryConditionListResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BrowseQueryConditionListResponse createFromParcel(Parcel in) {
            BrowseQueryConditionListResponse instance = new BrowseQueryConditionListResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeGpqyName = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeTgqyName = ((String) in.readValue((String.class.getClassLoader())));
            instance.areaName = ((String) in.readValue((String.class.getClassLoader())));
            // Each readList gets the class loader of its element type so Parcel can find that
            // type's CREATOR when rebuilding elements. The lists must be read in the same order as
            // the writeList calls.
            in.readList(instance.areaList, (AreaProtocol.class.getClassLoader()));
            in.readList(instance.noticeTypeList, (NoticeProtocol.class.getClassLoader()));
            in.readList(instance.industryTypeList, (IndustryProtocol.class.getClassLoader()));
            in.readList(instance.plateTypeList, (PlateProtocol.class.getClassLoader()));
            in.readList(instance.noticeGpqyList, (NoticeGpqyListProtocol.class.getClassLoader()));
            in.readList(instance.noticeTgqyList, (NoticeTgqyListProtocol.class.getClassLoader()));
            return instance;
        }

        public BrowseQueryConditionListResponse[] newArray(int size) {
            return (new BrowseQueryConditionListResponse[size]);
        }

    };


}
