/*
 * Response for a search listing: Gson fills the result code and text, "doc_total", "vip_flag",
 * "view_flag", "page_no", "consume_point", "stock_num", a "condition" string and a "doc_list" of
 * XinPiSearchCopyProtocol items. Getters hand back raw strings, so any numeric reading happens in
 * callers. writeToParcel and the Parcel constructor share one fixed sequence that is not the field
 * declaration order.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.XinPiSearchCopyProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseXinPiCopyResponse implements Parcelable{

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    /**
     * Counts and flags are strings; a JSON number such as 35 for "doc_total" is still accepted
     * because Gson's string adapter reads numbers as text, giving "35".
     */
    @Expose
    @SerializedName("doc_total")
    private String docTotal;
    @Expose
    @SerializedName("vip_flag")
    private String vipFlag;
    @Expose
    @SerializedName("view_flag")
    private String viewFlag;
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("consume_point")
    private String consumePoint;
    @Expose
    @SerializedName("stock_num")
    private String stockNum;
    @Expose
    @SerializedName("condition")
    private String condition;
    @Expose
    @SerializedName("doc_list")
    private List<XinPiSearchCopyProtocol> docList = new ArrayList<>();

    public BrowseXinPiCopyResponse() {
    }

    protected BrowseXinPiCopyResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        docTotal = (String) in.readValue(String.class.getClassLoader());
        vipFlag = (String) in.readValue(String.class.getClassLoader());
        viewFlag = (String) in.readValue(String.class.getClassLoader());
        pageNo = (String) in.readValue(String.class.getClassLoader());
        // The list sits between pageNo and consumePoint because writeToParcel puts it there;
        // moving either call alone shifts every later read onto the wrong data.
        in.readList(docList, XinPiSearchCopyProtocol.class.getClassLoader());
        consumePoint = (String) in.readValue(String.class.getClassLoader());
        stockNum = (String) in.readValue(String.class.getClassLoader());
        condition = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BrowseXinPiCopyResponse> CREATOR = new Creator<BrowseXinPiCopyResponse>() {
        @Override
        public BrowseXinPiCopyResponse createFromParcel(Parcel in) {
            return new BrowseXinPiCopyResponse(in);
        }

        @Override
        public BrowseXinPiCopyResponse[] newArray(int size) {
            return new BrowseXinPiCopyResponse[size];
        }
    };

    public String getResultCode() {
        return resultCode;
    }

    public String getDocTotal() {
        return docTotal;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    /**
     * Returns the list backing this response, not a copy.
     */
    public List<XinPiSearchCopyProtocol> getDocList() {
        return docList;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getCondition() {
        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sequence: resultCode, resultInfo, docTotal, vipFlag, viewFlag, pageNo, docList,
     * consumePoint, stockNum, condition; the constructor above depends on exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(docTotal);
        dest.writeValue(vipFlag);
        dest.writeValue(viewFlag);
        dest.writeValue(pageNo);
        dest.writeList(docList);
        dest.writeValue(consumePoint);
        dest.writeValue(stockNum);
        dest.writeValue(condition);
    }
}
