/*
 * Carries seven string fields for an outgoing request, which Gson writes to JSON under the keys
 * given in each @SerializedName. The object can also be passed between Android components as a
 * Parcelable. The class has setters but no getters, so callers fill it and then serialize it.
 * writeToParcel and the private Parcel constructor must walk the fields in the same order, because
 * a Parcel stores values by position, not by name.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentDocRequest implements Parcelable {
    @SerializedName("down_code")
    @Expose
    private String downCode;
    @SerializedName("lable_id")
    @Expose
    private String lableId;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("module_code")
    @Expose
    private String moduleCode;
    @SerializedName("stock_code")
    @Expose
    private String stockCode;
    @SerializedName("title")
    @Expose
    private String title;

    public void setDownCode(String downCode) {
        this.downCode = downCode;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null field is written as a null marker
        // and comes back as null. A new field must be added here and in the constructor at the
        // same position.
        dest.writeValue(downCode);
        dest.writeValue(lableId);
        dest.writeValue(content);
        dest.writeValue(type);
        dest.writeValue(moduleCode);
        dest.writeValue(stockCode);
        dest.writeValue(title);
    }

    public CommentDocRequest() {
    }

    private CommentDocRequest(Parcel in) {
        // Reads must follow writeToParcel's order exactly; a mismatch would put values into the
        // wrong fields.
        downCode = (String) in.readValue(String.class.getClassLoader());
        lableId = (String) in.readValue(String.class.getClassLoader());
        content = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        moduleCode = (String) in.readValue(String.class.getClassLoader());
        stockCode = (String) in.readValue(String.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel and to
     * size arrays of them.
     */
    public static final Creator<CommentDocRequest> CREATOR = new Creator<CommentDocRequest>() {
        @Override
        public CommentDocRequest createFromParcel(Parcel in) {
            return new CommentDocRequest(in);
        }

        @Override
        public CommentDocRequest[] newArray(int size) {
            return new CommentDocRequest[size];
        }
    };
}
