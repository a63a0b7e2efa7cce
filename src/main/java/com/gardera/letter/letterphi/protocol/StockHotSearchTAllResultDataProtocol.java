/*
 * Describes one entry inside a stock hot-search result group: an int id and 35 string fields, each
 * mapped from its JSON key by @SerializedName. The strings include a name, account and user
 * fields, stock, market, notice and module codes, the keyword, orkeyword and notkeyword strings
 * with their _c counterparts, dates, counters, a flag and several code and name pairs. Getters
 * cover 14 fields; the rest are only carried along. Instances come from the JSON mapping or from
 * CREATOR, and writeToParcel must emit all 36 values in exactly the order createFromParcel reads
 * them.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockHotSearchTAllResultDataProtocol implements Parcelable  {
    /**
     * The only numeric field. It stays 0 when the key is absent, because the no-argument
     * construction leaves the primitive at its default.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("acct_id")
    private String acctId;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("stock_code")
    private String stockCode;
    @Expose
    @SerializedName("keyword")
    private String keyword;
    @Expose
    @SerializedName("orkeyword")
    private String orkeyword;
    @Expose
    @SerializedName("notkeyword")
    private String notkeyword;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("market_code")
    private String marketCode;
    @Expose
    @SerializedName("notice_code")
    private String noticeCode;
    @Expose
    @SerializedName("keyword_c")
    private String keywordC;
    @Expose
    @SerializedName("orkeyword_c")
    private String orkeywordC;
    @Expose
    @SerializedName("notkeyword_c")
    private String notkeywordC;
    @Expose
    @SerializedName("module_code")
    private String moduleCode;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    /**
     * The counters are kept as strings, so a caller must parse them before doing arithmetic with
     * them.
     */
    @Expose
    @SerializedName("count_hotlabel")
    private String countHotlabel;
    @Expose
    @SerializedName("count_useful")
    private String countUseful;
    @Expose
    @SerializedName("count_useless")
    private String countUseless;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("del_flag")
    private String delFlag;
    @Expose
    @SerializedName("crm_notice_code")
    private String crmNoticeCode;
    @Expose
    @SerializedName("crm_notice_name")
    private String crmNoticeName;
    @Expose
    @SerializedName("crm_plate_code")
    private String crmPlateCode;
    @Expose
    @SerializedName("crm_plate_name")
    private String crmPlateName;
    @Expose
    @SerializedName("crm_area_code")
    private String crmAreaCode;
    @Expose
    @SerializedName("crm_area_name")
    private String crmAreaName;
    @Expose
    @SerializedName("crm_qysc_code")
    private String crmQyscCode;
    @Expose
    @SerializedName("crm_qysc_name")
    private String crmQyscName;
    @Expose
    @SerializedName("crm_industry_code")
    private String crmIndustryCode;
    @Expose
    @SerializedName("crm_industry_name")
    private String crmIndustryName;
    @Expose
    @SerializedName("cw_report_year")
    private String cwReportYear;
    @Expose
    @SerializedName("cw_report_type")
    private String cwReportType;
    @Expose
    @SerializedName("cw_dataStr")
    private String cwDataStr;

    /**
     * Getters run in declaration order from id through moduleCode, skipping acctId, username and
     * type. No field declared after moduleCode has a getter.
     */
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
     * Receivers use this to rebuild entries. StockHotSearchTAllResultProtocol's readList reaches
     * it by loading this class through the loader it passes.
     */
    public static final Creator<StockHotSearchTAllResultDataProtocol> CREATOR = new Creator<StockHotSearchTAllResultDataProtocol>() {

        @Override
        public StockHotSearchTAllResultDataProtocol createFromParcel(Parcel in) {
            StockHotSearchTAllResultDataProtocol instance = new StockHotSearchTAllResultDataProtocol();
            // writeToParcel boxes id into an Integer, so readValue returns an Integer that unboxes
            // here. int.class.getClassLoader() is null, which is enough because readValue decodes
            // an Integer from its type tag without loading any class.
            instance.id = (Integer) in.readValue((int.class.getClassLoader()));
            // The 35 string reads follow the field declaration order, the same order writeToParcel
            // uses. A new field needs its read and its write added at the same position on both
            // sides. Otherwise every later value shifts into the wrong field; for example, writing
            // name before id would make the Integer cast above receive a String and throw
            // ClassCastException.
            instance.name = (String) in.readValue((String.class.getClassLoader()));
            instance.acctId = (String) in.readValue((String.class.getClassLoader()));
            instance.username = (String) in.readValue((String.class.getClassLoader()));
            instance.type = (String) in.readValue((String.class.getClassLoader()));
            instance.stockCode = (String) in.readValue((String.class.getClassLoader()));
            instance.keyword = (String) in.readValue((String.class.getClassLoader()));
            instance.orkeyword = (String) in.readValue((String.class.getClassLoader()));
            instance.notkeyword = (String) in.readValue((String.class.getClassLoader()));
            instance.startDate = (String) in.readValue((String.class.getClassLoader()));
            instance.endDate = (String) in.readValue((String.class.getClassLoader()));
            instance.marketCode = (String) in.readValue((String.class.getClassLoader()));
            instance.noticeCode = (String) in.readValue((String.class.getClassLoader()));
            instance.keywordC = (String) in.readValue((String.class.getClassLoader()));
            instance.orkeywordC = (String) in.readValue((String.class.getClassLoader()));
            instance.notkeywordC = (String) in.readValue((String.class.getClassLoader()));
            instance.moduleCode = (String) in.readValue((String.class.getClassLoader()));
            instance.createTime = (String) in.readValue((String.class.getClassLoader()));
            instance.countHotlabel = (String) in.readValue((String.class.getClassLoader()));
            instance.countUseful = (String) in.readValue((String.class.getClassLoader()));
            instance.countUseless = (String) in.readValue((String.class.getClassLoader()));
            instance.remark = (String) in.readValue((String.class.getClassLoader()));
            instance.delFlag = (String) in.readValue((String.class.getClassLoader()));
            instance.crmNoticeCode = (String) in.readValue((String.class.getClassLoader()));
            instance.crmNoticeName = (String) in.readValue((String.class.getClassLoader()));
            instance.crmPlateCode = (String) in.readValue((String.class.getClassLoader()));
            instance.crmPlateName = (String) in.readValue((String.class.getClassLoader()));
            instance.crmAreaCode = (String) in.readValue((String.class.getClassLoader()));
            instance.crmAreaName = (String) in.readValue((String.class.getClassLoader()));
            instance.crmQyscCode = (String) in.readValue((String.class.getClassLoader()));
            instance.crmQyscName = (String) in.readValue((String.class.getClassLoader()));
            instance.crmIndustryCode = (String) in.readValue((String.class.getClassLoader()));
            instance.crmIndustryName = (String) in.readValue((String.class.getClassLoader()));
            instance.cwReportYear = (String) in.readValue((String.class.getClassLoader()));
            instance.cwReportType = (String) in.readValue((String.class.getClassLoader()));
            // Last value read; it must stay paired with the last value written in writeToParcel.
            instance.cwDataStr = (String) in.readValue((String.class.getClassLoader()));
            return instance;
        }

        @Override
        public StockHotSearchTAllResultDataProtocol[] newArray(int size) {
            return (new StockHotSearchTAllResultDataProtocol[size]);
        }
    }
            ;

    /**
     * Parcelable interface
     */

    public int describeContents() {
        // None of the 36 values is a file descriptor, so the content flags are zero.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // id is autoboxed to Integer here, so it is never null and always decodes back into the
        // int field.
        dest.writeValue(id);
        // Each string is written with writeValue, which also records null, so an absent JSON key
        // comes back as null rather than an empty string.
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
        // Last value written; it must also stay the last value read in createFromParcel.
        dest.writeValue(cwDataStr);
    }

}
