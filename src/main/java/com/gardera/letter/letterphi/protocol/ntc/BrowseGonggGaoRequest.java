/*
 * Carries the search parameters for a browse call. Gson maps each field to a snake_case JSON key
 * when the request is serialized, and the Parcelable methods copy all fifteen String fields into
 * and out of a Parcel. Every value is kept as a String, including the page number, the page size
 * and the dates, so no parsing or range check happens here. writeToParcel and createFromParcel
 * list the fields in the same order, from govId through username.
 */
package com.gardera.letter.letterphi.protocol.ntc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseGonggGaoRequest implements Parcelable{

    @SerializedName("gov_id")
    @Expose
    private String govId;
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
     * page_no and page_size are Strings, so a value such as "1" or "20" is carried as text. The
     * reply's page_no comes back the same way in BrowseGongGaoResponse.
     */
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    @SerializedName("comm_str")
    @Expose
    private String commStr;
    @SerializedName("sort_name")
    @Expose
    private String sortName;
    @SerializedName("page_type")
    @Expose
    private String pageType;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("username")
    @Expose
    private String username;

    public static final Parcelable.Creator<BrowseGonggGaoRequest> CREATOR = new Parcelable.Creator<BrowseGonggGaoRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public BrowseGonggGaoRequest createFromParcel(Parcel in) {
            // The no-argument constructor leaves every field null. Each readValue below then fills
            // one field in the order writeToParcel wrote it. Moving a line here without moving its
            // partner there shifts every later field by one.
            BrowseGonggGaoRequest instance = new BrowseGonggGaoRequest();
            instance.govId = ((String) in.readValue((String.class.getClassLoader())));
            instance.keyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.keywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) in.readValue((String.class.getClassLoader())));
            instance.commStr = ((String) in.readValue((String.class.getClassLoader())));
            instance.sortName = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageType = ((String) in.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            // username is read last because writeToParcel writes it last. JSON keys are matched by
            // name, but Parcel entries are matched only by position.
            instance.username = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public BrowseGonggGaoRequest[] newArray(int size) {
            return (new BrowseGonggGaoRequest[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue prefixes each value with a type tag and accepts null, so unset search terms
        // come back as null rather than as empty strings.
        parcel.writeValue(govId);
        parcel.writeValue(keyword);
        parcel.writeValue(orkeyword);
        parcel.writeValue(notkeyword);
        parcel.writeValue(keywordC);
        parcel.writeValue(orkeywordC);
        parcel.writeValue(notkeywordC);
        parcel.writeValue(pageNo);
        parcel.writeValue(pageSize);
        parcel.writeValue(commStr);
        parcel.writeValue(sortName);
        parcel.writeValue(pageType);
        parcel.writeValue(startDate);
        parcel.writeValue(endDate);
        // Any field added to the class must be appended here and read at the same position in
        // createFromParcel.
        parcel.writeValue(username);
    }
}
