/*
 * Describes one industry or classification entry decoded by Gson: a name, a text is_click flag,
 * classify code, name and type, a data channel, a numeric industry_id and a parent classify value.
 * Only industryName, isClick and industryId have setters, so the rest are read-only after
 * decoding. It is the element type of the industry list in BrowseQueryConditionListResponse and
 * parcels its eight fields in a fixed order that CREATOR mirrors.
 */
package com.gardera.letter.letterphi.protocol.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndustryProtocol implements Parcelable {

    @SerializedName("industry_name")
    @Expose
    private String industryName;
    @SerializedName("is_click")
    @Expose
    private String isClick;
    @SerializedName("classify_code")
    @Expose
    private String classifyCode;
    @SerializedName("classify_name")
    @Expose
    private String classifyName;
    @SerializedName("classify_type")
    @Expose
    private String classifyType;
    @SerializedName("data_channel")
    @Expose
    private String dataChannel;
    /**
     * This is the only primitive field, so an absent industry_id key leaves it 0 rather than null.
     */
    @SerializedName("industry_id")
    @Expose
    private int industryId;
    @SerializedName("parent_classify")
    @Expose
    private String parentClassify;

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getClassifyType() {
        return classifyType;
    }

    public String getDataChannel() {
        return dataChannel;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getParentClassify() {
        return parentClassify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(industryName);
        dest.writeValue(isClick);
        dest.writeValue(classifyCode);
        dest.writeValue(classifyName);
        dest.writeValue(classifyType);
        dest.writeValue(dataChannel);
        // writeValue autoboxes industryId to an Integer, so this slot is never null. It sits
        // seventh, between dataChannel and parentClassify, and the read side must keep that slot.
        dest.writeValue(industryId);
        dest.writeValue(parentClassify);
    }

    public final static Parcelable.Creator<IndustryProtocol> CREATOR = new Creator<IndustryProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public IndustryProtocol createFromParcel(Parcel in) {
            IndustryProtocol instance = new IndustryProtocol();
            instance.industryName = ((String) in.readValue((String.class.getClassLoader())));
            instance.isClick = ((String) in.readValue((String.class.getClassLoader())));
            instance.classifyCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.classifyName = ((String) in.readValue((String.class.getClassLoader())));
            instance.classifyType = ((String) in.readValue((String.class.getClassLoader())));
            instance.dataChannel = ((String) in.readValue((String.class.getClassLoader())));
            // int.class has no class loader, so null is passed and readValue falls back to its
            // default loader, which is enough for Integer. The cast unboxes the returned Integer
            // and would throw a NullPointerException only if the slot held null.
            instance.industryId = ((int) in.readValue((int.class.getClassLoader())));
            instance.parentClassify = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public IndustryProtocol[] newArray(int size) {
            return (new IndustryProtocol[size]);
        }

    };


}
