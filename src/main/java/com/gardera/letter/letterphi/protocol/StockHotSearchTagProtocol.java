/*
 * Holds one hot-search tag record that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable. Gson fills the private fields by their SerializedName keys, and
 * callers read a subset of them through the getters. writeToParcel and CREATOR.createFromParcel
 * must visit the same 36 fields in the same order: one int id followed by 35 strings. Each is
 * written with writeValue and read back with readValue.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * createFromParcel relies on the implicit no-argument constructor to make an empty instance before
 * it fills the fields. Adding a constructor with parameters and no no-argument one would stop that
 * code compiling.
 */
public class StockHotSearchTagProtocol implements Parcelable {

    /**
     * id is the only numeric field, and an int cannot hold null, so a reply without an id key
     * leaves it at 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * acctId, username and type, and every field from createTime onward, have no getter in this
     * class. They are only carried through JSON and parcels.
     */
    @SerializedName("acct_id")
    @Expose
    private String acctId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("stock_code")
    @Expose
    private String stockCode;
    @SerializedName("keyword")
    @Expose
    private String keyword;
    @SerializedName("orkeyword")
    @Expose
    private String orkeyword;
    @SerializedName("notkeyword")
    @Expose
    private String notkeyword;
    /**
     * The dates are kept as raw strings exactly as the server sends them. Nothing here parses or
     * checks their format.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("market_code")
    @Expose
    private String marketCode;
    @SerializedName("notice_code")
    @Expose
    private String noticeCode;
    @SerializedName("keyword_c")
    @Expose
    private String keywordC;
    @SerializedName("orkeyword_c")
    @Expose
    private String orkeywordC;
    @SerializedName("notkeyword_c")
    @Expose
    private String notkeywordC;
    @SerializedName("module_code")
    @Expose
    private String moduleCode;
    @SerializedName("create_time")
    @Expose
    private String createTime;
    /**
     * The counts are strings, not numbers. A caller doing arithmetic must parse them and handle
     * null or non-numeric text itself.
     */
    @SerializedName("count_hotlabel")
    @Expose
    private String countHotlabel;
    @SerializedName("count_useful")
    @Expose
    private String countUseful;
    @SerializedName("count_useless")
    @Expose
    private String countUseless;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("del_flag")
    @Expose
    private String delFlag;
    @SerializedName("crm_notice_code")
    @Expose
    private String crmNoticeCode;
    @SerializedName("crm_notice_name")
    @Expose
    private String crmNoticeName;
    @SerializedName("crm_plate_code")
    @Expose
    private String crmPlateCode;
    @SerializedName("crm_plate_name")
    @Expose
    private String crmPlateName;
    @SerializedName("crm_area_code")
    @Expose
    private String crmAreaCode;
    @SerializedName("crm_area_name")
    @Expose
    private String crmAreaName;
    @SerializedName("crm_qysc_code")
    @Expose
    private String crmQyscCode;
    @SerializedName("crm_qysc_name")
    @Expose
    private String crmQyscName;
    @SerializedName("crm_industry_code")
    @Expose
    private String crmIndustryCode;
    @SerializedName("crm_industry_name")
    @Expose
    private String crmIndustryName;
    @SerializedName("cw_report_year")
    @Expose
    private String cwReportYear;
    @SerializedName("cw_report_type")
    @Expose
    private String cwReportType;
    /**
     * The JSON key mixes underscore and camel case. The annotation value, not the Java field name,
     * is what must match the server, so keep this key unchanged when renaming the field.
     */
    @SerializedName("cw_dataStr")
    @Expose
    private String cwDataStr;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOrkeyword() {
        return orkeyword;
    }

    public String getNotkeyword() {
        return notkeyword;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public String getKeywordC() {
        return keywordC;
    }

    public String getOrkeywordC() {
        return orkeywordC;
    }

    public String getNotkeywordC() {
        return notkeywordC;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    /**
     * Android looks up this public static field named CREATOR when it unparcels the class, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<StockHotSearchTagProtocol> CREATOR = new Parcelable.Creator<StockHotSearchTagProtocol>() {
        @Override
        public StockHotSearchTagProtocol createFromParcel(Parcel in) {
            // The Creator is nested in the class, so it can assign the private fields directly
            // without setters.
            StockHotSearchTagProtocol instance = new StockHotSearchTagProtocol();
            // writeValue stored id as a boxed Integer, and the cast unboxes it.
            // int.class.getClassLoader() is null, which is enough because no custom class has to
            // be loaded.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            // Every String field follows the same pattern. String.class.getClassLoader() is also
            // null, and a null that writeValue stored reads back as null.
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.username = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.stockCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.keyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.marketCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.keywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.countHotlabel = ((String) in.readValue((String.class.getClassLoader())));
            instance.countUseful = ((String) in.readValue((String.class.getClassLoader())));
            instance.countUseless = ((String) in.readValue((String.class.getClassLoader())));
            instance.remark = ((String) in.readValue((String.class.getClassLoader())));
            instance.delFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmNoticeCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmNoticeName = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmPlateCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmPlateName = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmAreaCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmAreaName = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmQyscCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmQyscName = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmIndustryCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.crmIndustryName = ((String) in.readValue((String.class.getClassLoader())));
            instance.cwReportYear = ((String) in.readValue((String.class.getClassLoader())));
            instance.cwReportType = ((String) in.readValue((String.class.getClassLoader())));
            // The last read must match the last write. Removing one read shifts every later field
            // by one slot. For example, without the acctId read, username would receive the acctId
            // value.
            instance.cwDataStr = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public StockHotSearchTagProtocol[] newArray(int size) {
            // The framework calls this to build arrays of this type, and the elements start as
            // null.
            return new StockHotSearchTagProtocol[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that createFromParcel reads back, from id to
        // cwDataStr. writeValue tags each entry with its type, so Integer and String values,
        // including null, can be read back without extra bookkeeping.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(acctId);
        dest.writeValue(username);
        dest.writeValue(type);
        dest.writeValue(stockCode);
        dest.writeValue(keyword);
        dest.writeValue(orkeyword);
        dest.writeValue(notkeyword);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(marketCode);
        dest.writeValue(noticeCode);
        dest.writeValue(keywordC);
        dest.writeValue(orkeywordC);
        dest.writeValue(notkeywordC);
        dest.writeValue(moduleCode);
        dest.writeValue(createTime);
        dest.writeValue(countHotlabel);
        dest.writeValue(countUseful);
        dest.writeValue(countUseless);
        dest.writeValue(remark);
        dest.writeValue(delFlag);
        dest.writeValue(crmNoticeCode);
        dest.writeValue(crmNoticeName);
        dest.writeValue(crmPlateCode);
        dest.writeValue(crmPlateName);
        dest.writeValue(crmAreaCode);
        dest.writeValue(crmAreaName);
        dest.writeValue(crmQyscCode);
        dest.writeValue(crmQyscName);
        dest.writeValue(crmIndustryCode);
        dest.writeValue(crmIndustryName);
        dest.writeValue(cwReportYear);
        dest.writeValue(cwReportType);
        dest.writeValue(cwDataStr);
    }
}
