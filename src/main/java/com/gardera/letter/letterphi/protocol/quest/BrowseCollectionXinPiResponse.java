/*
 * Reply to a paged browse, holding a result code, an info message, and doc_total, vip_flag,
 * view_flag and page_no as strings, plus a doc_list of XinPiSearchProtocol items. Gson fills all
 * seven fields, and callers read the code and the list through the two getters. The Parcelable
 * code copies every field in the order resultCode, resultInfo, docTotal, vipFlag, viewFlag,
 * pageNo, docList.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseCollectionXinPiResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * Counts and flags arrive as strings exactly as the JSON gives them; this class converts none
     * of them to numbers or booleans.
     */
    @SerializedName("doc_total")
    @Expose
    private String docTotal;
    @SerializedName("vip_flag")
    @Expose
    private String vipFlag;
    @SerializedName("view_flag")
    @Expose
    private String viewFlag;
    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("doc_list")
    @Expose
    private List<XinPiSearchProtocol> docList = new ArrayList<XinPiSearchProtocol>();

    /**
     * @return The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }



    /**
     * @return The docList
     */
    public List<XinPiSearchProtocol> getDocList() {
        // Returns the held list itself, so edits made by the caller show up in this response.
        return docList;
    }



    public static final Parcelable.Creator<BrowseCollectionXinPiResponse> CREATOR = new Parcelable.Creator<BrowseCollectionXinPiResponse>() {


        @Override
        public BrowseCollectionXinPiResponse createFromParcel(Parcel source) {
            BrowseCollectionXinPiResponse instance = new BrowseCollectionXinPiResponse();
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            instance.docTotal = ((String) source.readValue((String.class.getClassLoader())));
            instance.vipFlag = ((String) source.readValue((String.class.getClassLoader())));
            instance.viewFlag = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            // The list is read last, after the six strings, because writeToParcel writes it last;
            // readList appends into the existing list.
            source.readList(instance.docList, (XinPiSearchProtocol.class.getClassLoader()));
            return instance;
        }

        @Override
        public BrowseCollectionXinPiResponse[] newArray(int size) {
            return new BrowseCollectionXinPiResponse[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(docTotal);
        dest.writeValue(vipFlag);
        dest.writeValue(viewFlag);
        dest.writeValue(pageNo);
        // writeList on a null list writes a length of -1, after which readList adds nothing, so
        // the copy ends up with an empty list, not null.
        dest.writeList(docList);
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseCollectionXinPiResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
