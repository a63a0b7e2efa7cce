/*
 * Represents one search result document as 32 string fields. Gson fills them from the JSON keys
 * named in SerializedName, and Parcelable lets a hit be passed between Android components. Only
 * six fields have getters: the two URLs, the publication date, the security code, the title and
 * the digest. The rest travel through Gson and the parcel unchanged. writeToParcel and
 * CREATOR.createFromParcel walk all 32 fields in declaration order, and since the parcel holds no
 * names, the two lists must stay aligned slot by slot.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 全文检索处理文档
 */
public class XinPiSearchCopyProtocol implements Parcelable {

    /**
     * SerializedName, not the Java name, decides the JSON key, so this field can be renamed
     * without breaking parsing as long as the annotation keeps its key and both parcel methods use
     * the new name.
     */
    @Expose
    @SerializedName("_version_")
    private String Version;
    @Expose
    @SerializedName("area")
    private String area;
    /**
     * Because the field is a String, Gson's string adapter also accepts a JSON number under this
     * key and stores its text; any numeric parsing is left to callers.
     */
    @Expose
    @SerializedName("collect_num")
    private String collectNum;
    @Expose
    @SerializedName("collect_flag")
    private String collectFlag;
    @Expose
    @SerializedName("collect_state")
    private String collectState;
    @Expose
    @SerializedName("countentHight")
    private String countentHight;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("doc_info_url")
    private String docInfoUrl;
    @Expose
    @SerializedName("doc_share_url")
    private String docShareUrl;
    @Expose
    @SerializedName("downpath")
    private String downpath;
    @Expose
    @SerializedName("industry_code")
    private String industryCode;
    @Expose
    @SerializedName("like_num")
    private String likeNum;
    @Expose
    @SerializedName("like_state")
    private String likeState;
    @Expose
    @SerializedName("localpath")
    private String localpath;
    @Expose
    @SerializedName("localpathe")
    private String localpathe;
    @Expose
    @SerializedName("market_code")
    private String marketCode;
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    @Expose
    @SerializedName("page_num")
    private String pageNum;
    @Expose
    @SerializedName("plate_code")
    private String plateCode;
    @Expose
    @SerializedName("pubdate")
    private String pubdate;
    @Expose
    @SerializedName("secCode")
    private String secCode;
    @Expose
    @SerializedName("secName")
    private String secName;
    @Expose
    @SerializedName("share_num")
    private String shareNum;
    @Expose
    @SerializedName("solrQueryTime")
    private String solrQueryTime;
    @Expose
    @SerializedName("stock_num")
    private String stockNum;
    @Expose
    @SerializedName("stocks")
    private String stocks;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("txtsize")
    private String txtsize;
    @Expose
    @SerializedName("user_identifying")
    private String userIdentifying;
    @Expose
    @SerializedName("digest")
    private String digest;
    @Expose
    @SerializedName("view_num")
    private String viewNum;


    /**
     * The getters return fields as stored, which is null when the JSON lacked the key or the
     * parcel carried null.
     */
    public String getDocInfoUrl() {
        return docInfoUrl;
    }

    public String getDocShareUrl() {
        return docShareUrl;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getSecCode() {
        return secCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<XinPiSearchCopyProtocol> CREATOR = new Creator<XinPiSearchCopyProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public XinPiSearchCopyProtocol createFromParcel(Parcel in) {
            // Each assignment below takes the next value from the parcel, so the field on the left
            // must match the write at the same position in writeToParcel, from Version at slot 1
            // to viewNum at slot 32.
            XinPiSearchCopyProtocol instance = new XinPiSearchCopyProtocol();
            instance.Version = ((String) in.readValue((String.class.getClassLoader())));
            instance.area = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectState = ((String) in.readValue((String.class.getClassLoader())));
            instance.countentHight = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.docInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.docShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.downpath = ((String) in.readValue((String.class.getClassLoader())));
            instance.industryCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.likeNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.likeState = ((String) in.readValue((String.class.getClassLoader())));
            // localpath and localpathe are separate keys with their own slots, 14 and 15; dropping
            // either from one side only would shift all 17 later fields by one.
            instance.localpath = ((String) in.readValue((String.class.getClassLoader())));
            instance.localpathe = ((String) in.readValue((String.class.getClassLoader())));
            instance.marketCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.plateCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.pubdate = ((String) in.readValue((String.class.getClassLoader())));
            instance.secCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.secName = ((String) in.readValue((String.class.getClassLoader())));
            instance.shareNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.solrQueryTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.stockNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.stocks = ((String) in.readValue((String.class.getClassLoader())));
            // title is slot 27; reading it one slot early would give it the stocks value instead,
            // with no error, since both are strings.
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.total = ((String) in.readValue((String.class.getClassLoader())));
            instance.txtsize = ((String) in.readValue((String.class.getClassLoader())));
            instance.userIdentifying = ((String) in.readValue((String.class.getClassLoader())));
            instance.digest = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewNum = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }


        public XinPiSearchCopyProtocol[] newArray(int size) {
            return (new XinPiSearchCopyProtocol[size]);
        }

    }
            ;


    /**
     * Returns 0, declaring that the written data, which holds only strings, contains no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag with the string, and a null field is written as a null
        // tag, so missing JSON values come back as null rather than empty strings.
        dest.writeValue(Version);
        dest.writeValue(area);
        dest.writeValue(collectNum);
        dest.writeValue(collectFlag);
        dest.writeValue(collectState);
        dest.writeValue(countentHight);
        dest.writeValue(createTime);
        dest.writeValue(docInfoUrl);
        dest.writeValue(docShareUrl);
        dest.writeValue(downpath);
        dest.writeValue(industryCode);
        dest.writeValue(likeNum);
        dest.writeValue(likeState);
        dest.writeValue(localpath);
        dest.writeValue(localpathe);
        dest.writeValue(marketCode);
        dest.writeValue(pageNo);
        dest.writeValue(pageNum);
        dest.writeValue(plateCode);
        dest.writeValue(pubdate);
        dest.writeValue(secCode);
        dest.writeValue(secName);
        dest.writeValue(shareNum);
        dest.writeValue(solrQueryTime);
        dest.writeValue(stockNum);
        dest.writeValue(stocks);
        dest.writeValue(title);
        dest.writeValue(total);
        dest.writeValue(txtsize);
        dest.writeValue(userIdentifying);
        dest.writeValue(digest);
        // viewNum is the last of 32 writes, so a field appended here must also be read last in
        // createFromParcel.
        dest.writeValue(viewNum);
    }


}
