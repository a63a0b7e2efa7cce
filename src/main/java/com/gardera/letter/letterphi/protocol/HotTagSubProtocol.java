/*
 * Describes a single tag entry: label, module, stock and market codes, three keyword strings with
 * their _c counterparts, a notice code, start and end dates, a page type, and a gov id and name,
 * all kept as strings. Gson fills the fields from the JSON keys given by @SerializedName, and the
 * getters and setters expose most of them. The Parcelable methods copy all seventeen strings to
 * and from a Parcel in one fixed order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotTagSubProtocol implements Parcelable {

    @SerializedName("label_id")
    @Expose
    private String labelId;
    @SerializedName("label_name")
    @Expose
    private String labelName;
    @SerializedName("module_code")
    @Expose
    private String moduleCode;
    /**
     * Kept as a plain string alongside marketCode; nothing here checks or combines the two codes,
     * so any pairing between them is up to the code that reads them.
     */
    @SerializedName("stock_code")
    @Expose
    private String stockCode;
    @SerializedName("market_code")
    @Expose
    private String marketCode;
    /**
     * keyword, orkeyword and notkeyword are stored and parcelled independently; this class applies
     * no search logic to them.
     */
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
     * The _c variants are separate JSON keys and separate parcel slots, so they are not derived
     * from the plain keyword fields and may differ from them.
     */
    @SerializedName("keyword_c")
    @Expose
    private String keywordC;
    @SerializedName("orkeyword_c")
    @Expose
    private String orkeywordC;
    @SerializedName("notkeyword_c")
    @Expose
    private String notkeywordC;
    @SerializedName("notice_code")
    @Expose
    private String noticeCode;
    /**
     * Dates stay as the raw JSON strings with no parsing or range check, so startDate may come
     * after endDate, and any format the server sends is kept as is.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * Parcelled between endDate and pageType, so its slot sits in the middle of the sequence
     * rather than beside govName.
     */
    @SerializedName("gov_id")
    @Expose
    private String govId;
    @SerializedName("page_type")
    @Expose
    private String pageType;

    /**
     * Parcelled last, after pageType; adding a field means choosing a slot and using it in both
     * writeToParcel and createFromParcel.
     */
    @SerializedName("gov_name")
    @Expose
    private String govName;

    /**
     * 
     * @return
     *     The labelId
     */
    public String getLabelId() {
        return labelId;
    }

    /**
     * 
     * @param labelId
     *     The label_id
     */
    public void setLabelId(String labelId) {
        // Stores the value as given with no validation. A null is kept, later written to the
        // parcel as a null value, and restored as null by createFromParcel.
        this.labelId = labelId;
    }

    /**
     * 
     * @return
     *     The labelName
     */
    public String getLabelName() {
        return labelName;
    }

    /**
     * 
     * @param labelName
     *     The label_name
     */
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * 
     * @return
     *     The moduleCode
     */
    public String getModuleCode() {
        return moduleCode;
    }

    /**
     * 
     * @param moduleCode
     *     The module_code
     */
    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    /**
     * 
     * @return
     *     The stockCode
     */
    public String getStockCode() {
        return stockCode;
    }

    /**
     * 
     * @param stockCode
     *     The stock_code
     */
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * 
     * @return
     *     The marketCode
     */
    public String getMarketCode() {
        return marketCode;
    }

    /**
     * 
     * @param marketCode
     *     The market_code
     */
    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    /**
     * 
     * @return
     *     The keyword
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * 
     * @param keyword
     *     The keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 
     * @return
     *     The orkeyword
     */
    public String getOrkeyword() {
        return orkeyword;
    }

    /**
     * 
     * @param orkeyword
     *     The orkeyword
     */
    public void setOrkeyword(String orkeyword) {
        this.orkeyword = orkeyword;
    }

    /**
     * 
     * @return
     *     The notkeyword
     */
    public String getNotkeyword() {
        return notkeyword;
    }

    /**
     * 
     * @param notkeyword
     *     The notkeyword
     */
    public void setNotkeyword(String notkeyword) {
        this.notkeyword = notkeyword;
    }

    /**
     * 
     * @return
     *     The keywordC
     */
    public String getKeywordC() {
        return keywordC;
    }

    /**
     * 
     * @param keywordC
     *     The keyword_c
     */
    public void setKeywordC(String keywordC) {
        this.keywordC = keywordC;
    }

    /**
     * 
     * @return
     *     The orkeywordC
     */
    public String getOrkeywordC() {
        return orkeywordC;
    }

    /**
     * 
     * @param orkeywordC
     *     The orkeyword_c
     */
    public void setOrkeywordC(String orkeywordC) {
        this.orkeywordC = orkeywordC;
    }

    /**
     * 
     * @return
     *     The notkeywordC
     */
    public String getNotkeywordC() {
        return notkeywordC;
    }

    /**
     * 
     * @param notkeywordC
     *     The notkeyword_c
     */
    public void setNotkeywordC(String notkeywordC) {
        this.notkeywordC = notkeywordC;
    }

    /**
     * 
     * @return
     *     The noticeCode
     */
    public String getNoticeCode() {
        return noticeCode;
    }

    /**
     * 
     * @param noticeCode
     *     The notice_code
     */
    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    /**
     * 
     * @return
     *     The startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 
     * @param startDate
     *     The start_date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * 
     * @return
     *     The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 
     * @param endDate
     *     The end_date
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 
     * @return
     *     The pageType
     */
    public String getPageType() {
        return pageType;
    }

    /**
     * 
     * @param pageType
     *     The page_type
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Parcel finds this static field by name when it reads a HotTagSubProtocol back, as happens
     * for each element of HotTagProtocol's tagList, so it must stay public, static and named
     * CREATOR.
     */
    public final static Parcelable.Creator<HotTagSubProtocol> CREATOR = new Parcelable.Creator<HotTagSubProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HotTagSubProtocol createFromParcel(Parcel in) {
            // Fields are assigned straight onto a no-arg instance, bypassing the setters. Each
            // readValue consumes the next value in the parcel, so the seventeen reads must follow
            // writeToParcel exactly: label, module, stock, market, the six keyword strings, notice
            // code, dates, gov id, page type, gov name.
            HotTagSubProtocol instance = new HotTagSubProtocol();
            instance.labelId = ((String) in.readValue((String.class.getClassLoader())));
            instance.labelName = ((String) in.readValue((String.class.getClassLoader())));
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.stockCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.marketCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.keyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.keywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            // govId is read here, after endDate and before pageType, mirroring writeToParcel;
            // moving it in only one place would shift every later field by one slot.
            instance.govId = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageType = ((String) in.readValue((String.class.getClassLoader())));
            instance.govName = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public HotTagSubProtocol[] newArray(int size) {
            return (new HotTagSubProtocol[size]);
        }

    }
            ;

    /**
     * Zero means the parcelled data carries no file descriptors, which holds because only strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen values in a fixed order; flags is not consulted because every field is a
     * string written with writeValue.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(labelId);
        parcel.writeValue(labelName);
        parcel.writeValue(moduleCode);
        parcel.writeValue(stockCode);
        parcel.writeValue(marketCode);
        parcel.writeValue(keyword);
        parcel.writeValue(orkeyword);
        parcel.writeValue(notkeyword);
        parcel.writeValue(keywordC);
        parcel.writeValue(orkeywordC);
        parcel.writeValue(notkeywordC);
        parcel.writeValue(noticeCode);
        parcel.writeValue(startDate);
        parcel.writeValue(endDate);

        // The gov id, page type and gov name follow the date pair; keep this tail in step with the
        // last three reads in createFromParcel.
        parcel.writeValue(govId);
        parcel.writeValue(pageType);
        parcel.writeValue(govName);
    }
}
