/*
 * Search request with twenty-one string criteria sent under keys such as "module_code",
 * "start_date", "end_date", "page_type", "market_code", "palte_code", "notice_code", "stock_code",
 * "industry_code" and "area_code", the keyword, orkeyword and notkeyword keys with their "_c"
 * counterparts, paging, "comm_str", "newVersions" and "sort_name". Callers fill only what they
 * need through the setters; with no getters, the values leave the object only as Gson JSON or
 * through writeToParcel. The Parcel constructor reads the fields in declaration order, the same
 * order writeToParcel writes them.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseXinPiRequest implements Parcelable {

    @Expose
    @SerializedName("module_code")
    private String moduleCode;
    /**
     * Dates are plain strings with no format check; whatever text is set is what the JSON carries.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("page_type")
    private String pageType;
    @Expose
    @SerializedName("market_code")
    private String marketCode;
    /**
     * The key "palte_code" comes from the annotation, so renaming the Java field leaves the JSON
     * name unchanged.
     */
    @Expose
    @SerializedName("palte_code")
    private String palteCode;
    @Expose
    @SerializedName("notice_code")
    private String noticeCode;
    @Expose
    @SerializedName("stock_code")
    private String stockCode;
    @Expose
    @SerializedName("industry_code")
    private String industryCode;
    @Expose
    @SerializedName("area_code")
    private String areaCode;
    /**
     * keyword, orkeyword and notkeyword map to keys of the same names; the three fields ending in
     * a capital C map to keys ending in "_c".
     */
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
    @SerializedName("keyword_c")
    private String keywordC;
    @Expose
    @SerializedName("orkeyword_c")
    private String orkeywordC;
    @Expose
    @SerializedName("notkeyword_c")
    private String notkeywordC;
    /**
     * Paging values are strings too: setPageNo("1") and setPageSize("20") produce
     * "page_no":"1","page_size":"20".
     */
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("page_size")
    private String pageSize;
    @Expose
    @SerializedName("comm_str")
    private String commStr;
    /**
     * Unlike the snake_case keys around it, this key is "newVersions" in camelCase and must be
     * matched exactly as written.
     */
    @Expose
    @SerializedName("newVersions")
    private String newVersions;
    @Expose
    @SerializedName("sort_name")
    private String sortName;

    public BrowseXinPiRequest() {
    }

    /**
     * Reads the twenty-one values in declaration order, matching writeToParcel; every field goes
     * through readValue, so unset fields come back as null.
     */
    protected BrowseXinPiRequest(Parcel in) {
        moduleCode = (String) in.readValue(String.class.getClassLoader());
        startDate = (String) in.readValue(String.class.getClassLoader());
        endDate = (String) in.readValue(String.class.getClassLoader());
        pageType = (String) in.readValue(String.class.getClassLoader());
        marketCode = (String) in.readValue(String.class.getClassLoader());
        palteCode = (String) in.readValue(String.class.getClassLoader());
        noticeCode = (String) in.readValue(String.class.getClassLoader());
        stockCode = (String) in.readValue(String.class.getClassLoader());
        industryCode = (String) in.readValue(String.class.getClassLoader());
        areaCode = (String) in.readValue(String.class.getClassLoader());
        keyword = (String) in.readValue(String.class.getClassLoader());
        orkeyword = (String) in.readValue(String.class.getClassLoader());
        notkeyword = (String) in.readValue(String.class.getClassLoader());
        keywordC = (String) in.readValue(String.class.getClassLoader());
        orkeywordC = (String) in.readValue(String.class.getClassLoader());
        notkeywordC = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
        pageSize = (String) in.readValue(String.class.getClassLoader());
        commStr = (String) in.readValue(String.class.getClassLoader());
        newVersions = (String) in.readValue(String.class.getClassLoader());
        sortName = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseXinPiRequest> CREATOR = new Creator<BrowseXinPiRequest>() {
        @Override
        public BrowseXinPiRequest createFromParcel(Parcel in) {
            return new BrowseXinPiRequest(in);
        }

        @Override
        public BrowseXinPiRequest[] newArray(int size) {
            return new BrowseXinPiRequest[size];
        }
    };

    /**
     * Setters store the argument as given, with no trimming or validation; passing null clears a
     * criterion, and under Gson's default settings a null field is left out of the JSON instead of
     * being sent as null.
     */
    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setPalteCode(String palteCode) {
        this.palteCode = palteCode;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrkeyword(String orkeyword) {
        this.orkeyword = orkeyword;
    }

    public void setNotkeyword(String notkeyword) {
        this.notkeyword = notkeyword;
    }

    public void setKeywordC(String keywordC) {
        this.keywordC = keywordC;
    }

    public void setOrkeywordC(String orkeywordC) {
        this.orkeywordC = orkeywordC;
    }

    public void setNotkeywordC(String notkeywordC) {
        this.notkeywordC = notkeywordC;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setCommStr(String commStr) {
        this.commStr = commStr;
    }

    public void setNewVersions(String newVersions) {
        this.newVersions = newVersions;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding its writeValue here and its readValue in the constructor at the
     * same position; a mismatch makes every later read land on the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(moduleCode);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(pageType);
        dest.writeValue(marketCode);
        dest.writeValue(palteCode);
        dest.writeValue(noticeCode);
        dest.writeValue(stockCode);
        dest.writeValue(industryCode);
        dest.writeValue(areaCode);
        dest.writeValue(keyword);
        dest.writeValue(orkeyword);
        dest.writeValue(notkeyword);
        dest.writeValue(keywordC);
        dest.writeValue(orkeywordC);
        dest.writeValue(notkeywordC);
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        dest.writeValue(commStr);
        dest.writeValue(newVersions);
        dest.writeValue(sortName);
    }
}
