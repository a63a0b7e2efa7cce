/*
 * Carries the same seven JSON-mapped string fields as the collect request, here for a like
 * request, and moves them between Android components as a Parcelable. Only downCode, moduleCode,
 * type and title have setters. stockCode, content and pubdate get their values only from Gson or
 * from createFromParcel.
 */
package com.gardera.letter.letterphi.protocol.xinpi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XinPiLikeRequest implements Parcelable {

    @SerializedName("down_code")
    @Expose
    private String downCode;
    @SerializedName("module_code")
    @Expose
    private String moduleCode;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("stock_code")
    @Expose
    private String stockCode;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("pubdate")
    @Expose
    private String pubdate;

    /**
     * Gson and createFromParcel both start from this empty instance, so any field that is not set
     * stays null.
     */
    public XinPiLikeRequest() {
    }

    public void setDownCode(String downCode) {
        this.downCode = downCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven fields are written, including the three that have no setter, in the exact
        // order createFromParcel reads them back. writeValue keeps a null as a null.
        dest.writeValue(downCode);
        dest.writeValue(moduleCode);
        dest.writeValue(type);
        dest.writeValue(title);
        dest.writeValue(stockCode);
        dest.writeValue(content);
        dest.writeValue(pubdate);
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<XinPiLikeRequest> CREATOR = new Creator<XinPiLikeRequest>() {

        @SuppressWarnings({
                "unchecked"
        })
        public XinPiLikeRequest createFromParcel(Parcel in) {
            // Reads the seven values by position straight into the private fields, without going
            // through the setters. Each cast to String holds because writeToParcel writes only
            // String or null values.
            XinPiLikeRequest instance = new XinPiLikeRequest();
            instance.downCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.stockCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            instance.pubdate = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public XinPiLikeRequest[] newArray(int size) {
            return (new XinPiLikeRequest[size]);
        }

    };
}
