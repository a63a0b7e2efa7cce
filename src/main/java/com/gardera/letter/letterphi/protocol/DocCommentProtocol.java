/*
 * Holds one comment on a document as parsed from JSON, and lets it be passed between Android
 * components as a Parcelable. Gson fills the private fields through the @SerializedName keys, and
 * read-only getters expose them. writeToParcel and CREATOR.createFromParcel carry all ten fields
 * across a parcel in one fixed order. The two sides must stay in step: a field added, removed or
 * moved on one side but not the other shifts every later value into the wrong field.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocCommentProtocol implements Parcelable {

    @Expose
    @SerializedName("comm_id")
    private String commId;
    @Expose
    @SerializedName("down_code")
    private String downCode;
    @Expose
    @SerializedName("module_code")
    private String moduleCode;
    /**
     * The JSON key is spelled doc_tilte, and the field and getter keep that spelling; changing
     * only the key here would leave the title null after parsing.
     */
    @Expose
    @SerializedName("doc_tilte")
    private String docTilte;
    @Expose
    @SerializedName("comm_content")
    private String commContent;
    @Expose
    @SerializedName("stock_code")
    private String stockCode;
    @Expose
    @SerializedName("comm_tag_name")
    private String commTagName;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("doc_info_url")
    private String docInfoUrl;
    @Expose
    @SerializedName("doc_share_url")
    private String docShareUrl;

    public String getCommId() {
        return commId;
    }

    public String getDocTilte() {
        return docTilte;
    }

    public String getCommContent() {
        return commContent;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDocInfoUrl() {
        return docInfoUrl;
    }

    public String getDocShareUrl() {
        return docShareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value goes through writeValue, which records a type tag before the data, so a null
        // string is written and read back as null. downCode, moduleCode and commTagName have no
        // getters, but they are still written so the rebuilt copy matches the source.
        dest.writeValue(commId);
        dest.writeValue(downCode);
        dest.writeValue(moduleCode);
        dest.writeValue(docTilte);
        dest.writeValue(commContent);
        dest.writeValue(stockCode);
        dest.writeValue(commTagName);
        dest.writeValue(createTime);
        dest.writeValue(docInfoUrl);
        dest.writeValue(docShareUrl);
    }

    public DocCommentProtocol() {
        super();
    }

    public static final Creator<DocCommentProtocol> CREATOR = new Creator<DocCommentProtocol>() {


        @Override
        public DocCommentProtocol createFromParcel(Parcel in) {
            // Starts from an empty instance and assigns the fields directly, reading them in
            // exactly the order writeToParcel wrote them.
            DocCommentProtocol instance = new DocCommentProtocol();
            instance.commId = ((String) in.readValue((String.class.getClassLoader())));
            instance.downCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.docTilte = ((String) in.readValue((String.class.getClassLoader())));
            instance.commContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.stockCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.commTagName = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.docInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.docShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public DocCommentProtocol[] newArray(int size) {
            return (new DocCommentProtocol[size]);
        }

    };
}
