/*
 * Describes a search condition to be saved under a name. Gson turns the thirteen String fields
 * into JSON keys such as gov_id and faver_name, and the Parcelable methods copy the same fields
 * through a Parcel. Its fields, keys and parcel order match SaveXinPiConditionRequest one for one.
 * writeToParcel and createFromParcel must stay in step, since a Parcel carries values by position
 * only.
 */
package com.gardera.letter.letterphi.protocol.ntc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveConditionRequest implements Parcelable{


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
    /**
     * The _c keys are fields separate from keyword, orkeyword and notkeyword, and they are carried
     * independently in both the JSON and the Parcel.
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

    public static final Parcelable.Creator<SaveConditionRequest> CREATOR = new Parcelable.Creator<SaveConditionRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public SaveConditionRequest createFromParcel(Parcel in) {
            // Fields start null, and the reads below restore them in write order. For example, the
            // third value read is faverName, because writeToParcel writes govId, govName, then
            // faverName.
            SaveConditionRequest instance = new SaveConditionRequest();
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
            return instance;
        }

        public SaveConditionRequest[] newArray(int size) {
            return (new SaveConditionRequest[size]);
        }

    };


    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue accepts null, so a condition with only govId and keyword set still writes all
        // thirteen entries, with the rest as null markers.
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
