/*
 * Holds one search result as 14 string fields. Gson parses them from the JSON keys in
 * SerializedName, and the object is passed between Android components as a Parcelable. collectFlag
 * and collectNo have setters, so a caller can update them on an already-loaded item in place,
 * while the rest have no setter. writeToParcel and CREATOR.createFromParcel handle the 14 fields
 * in declaration order, and both must keep it.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XinPiSearchProtocol implements Parcelable {

    @Expose
    @SerializedName("down_code")
    private String downCode;
    @Expose
    @SerializedName("stock_code")
    private String stockCode;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("pubdate")
    private String pubdate;
    @Expose
    @SerializedName("doc_content")
    private String docContent;
    @Expose
    @SerializedName("collect_flag")
    private String collectFlag;
    /**
     * shareNo, collId, commId and countentHight have no getter in this class, but the parcel code
     * still writes and reads them, at slots 7, 9, 11 and 14.
     */
    @Expose
    @SerializedName("share_no")
    private String shareNo;
    @Expose
    @SerializedName("collect_no")
    private String collectNo;
    @Expose
    @SerializedName("coll_id")
    private String collId;
    @Expose
    @SerializedName("doc_info_url")
    private String docInfoUrl;
    @Expose
    @SerializedName("comm_id")
    private String commId;
    @Expose
    @SerializedName("doc_share_url")
    private String docShareUrl;
    @Expose
    @SerializedName("module_code")
    private String moduleCode;
    @Expose
    @SerializedName("countentHight")
    private String countentHight;

    /**
     *
     * @return
     * The downCode
     */
    public String getDownCode() {
        return downCode;
    }


    /**
     *
     * @return
     * The stockCode
     */
    public String getStockCode() {
        return stockCode;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @return
     * The pubdate
     */
    public String getPubdate() {
        return pubdate;
    }

    /**
     *
     * @return
     * The docContent
     */
    public String getDocContent() {
        return docContent;
    }

    /**
     *
     * @return
     * The collectFlag
     */
    public String getCollectFlag() {
        return collectFlag;
    }

    /**
     * Changes only this object; a copy already written into a parcel keeps the old collectFlag
     * until writeToParcel runs again.
     */
    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getCollectNo() {
        return collectNo;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    public String getDocInfoUrl() {
        return docInfoUrl;
    }
    public String getDocShareUrl() {
        return docShareUrl;
    }

    public String getModuleCode() {
        return moduleCode;
    }
    /**
     * Android finds this public static CREATOR field by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<XinPiSearchProtocol> CREATOR = new Creator<XinPiSearchProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public XinPiSearchProtocol createFromParcel(Parcel in) {
            // Reads must follow writeToParcel slot by slot. For example, collectNo is slot 8,
            // right after shareNo, so swapping those two reads would silently exchange their
            // values, because both are strings and the cast cannot catch it.
            XinPiSearchProtocol instance = new XinPiSearchProtocol();
            instance.downCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.stockCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.pubdate = ((String) in.readValue((String.class.getClassLoader())));
            instance.docContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.shareNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.collId = ((String) in.readValue((String.class.getClassLoader())));
            instance.docInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.commId = ((String) in.readValue((String.class.getClassLoader())));
            instance.docShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.countentHight = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }


        public XinPiSearchProtocol[] newArray(int size) {
            return (new XinPiSearchProtocol[size]);
        }

    }
            ;


    /**
     * Returns 0, declaring that the parcelled strings include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value, so null fields round-trip as null; adding a field means a
        // matching write and read at the same slot in both methods.
        dest.writeValue(downCode);
        dest.writeValue(stockCode);
        dest.writeValue(title);
        dest.writeValue(pubdate);
        dest.writeValue(docContent);
        dest.writeValue(collectFlag);
        dest.writeValue(shareNo);
        dest.writeValue(collectNo);
        dest.writeValue(collId);
        dest.writeValue(docInfoUrl);
        dest.writeValue(commId);
        dest.writeValue(docShareUrl);
        dest.writeValue(moduleCode);
        dest.writeValue(countentHight);
    }


}
