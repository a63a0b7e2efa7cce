/*
 * Carries a named search condition with the same shape as SaveConditionRequest: thirteen String
 * fields, the same JSON keys and the same parcel order. Gson serializes it through the
 * SerializedName keys. writeToParcel and CREATOR.createFromParcel move it between components
 * through a Parcel, which stores values by position and keeps no names.
 */
package com.gardera.letter.letterphi.protocol.ntc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveXinPiConditionRequest implements Parcelable{


    /**
     * The JSON key, not the Java field name, is what reaches the wire, so renaming govId in Java
     * leaves gov_id unchanged.
     */
    @SerializedName("gov_id")
    @Expose
    private String govId;
    @SerializedName("gov_name")
    @Expose
    private String govName;
    @SerializedName("faver_name")
    @Expose
    private String faverName;
    @SerializedName("keyword")
    @Expose
    private String keyword;
    @SerializedName("orkeyword")
    @Expose
    private String orkeyword;
    @SerializedName("notkeyword")
    @Expose
    private String notkeyword;
    @SerializedName("keyword_c")
    @Expose
    private String keywordC;
    @SerializedName("orkeyword_c")
    @Expose
    private String orkeywordC;
    @SerializedName("notkeyword_c")
    @Expose
    private String notkeywordC;
    /**
     * pageType sits between the _c keywords and username in both parcel methods. Keep it in the
     * same slot in both so the positions line up.
     */
    @SerializedName("page_type")
    @Expose
    private String pageType;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    public static final Parcelable.Creator<SaveXinPiConditionRequest> CREATOR = new Parcelable.Creator<SaveXinPiConditionRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public SaveXinPiConditionRequest createFromParcel(Parcel in) {
            // Every entry is a String, so reading in the wrong order would not throw. It would
            // silently put values into the wrong fields.
            SaveXinPiConditionRequest instance = new SaveXinPiConditionRequest();
            instance.govId = ((String) in.readValue((String.class.getClassLoader())));
            instance.govName = ((String) in.readValue((String.class.getClassLoader())));
            instance.faverName = ((String) in.readValue((String.class.getClassLoader())));
            instance.keyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.keywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageType = ((String) in.readValue((String.class.getClassLoader())));
            instance.username = ((String) in.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            // The thirteen reads here match the thirteen writes in writeToParcel. A Parcel has no
            // field names that would catch a miscount.
            return instance;
        }

        public SaveXinPiConditionRequest[] newArray(int size) {
            return (new SaveXinPiConditionRequest[size]);
        }

    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used. Each field is written as it is with writeValue.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(govId);
        parcel.writeValue(govName);
        parcel.writeValue(faverName);
        parcel.writeValue(keyword);
        parcel.writeValue(orkeyword);
        parcel.writeValue(notkeyword);
        parcel.writeValue(keywordC);
        parcel.writeValue(orkeywordC);
        parcel.writeValue(notkeywordC);
        parcel.writeValue(pageType);
        parcel.writeValue(username);
        parcel.writeValue(startDate);
        parcel.writeValue(endDate);
    }
}
