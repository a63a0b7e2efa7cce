/*
 * Gathers several result sets into one reply: a result code and message plus four lists taken from
 * hot_list, file_list, hot_label_list and ntc_list. The lists hold QuestionContentProtocol,
 * FileContentProtocol, HotTagSubProtocol and NotContentProtocol items. Gson fills the object from
 * JSON, and writeToParcel emits the strings and then the lists in declaration order. The Parcel
 * constructor must read them back in that exact order.
 */
package com.gardera.letter.letterphi.protocol.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.NotContentProtocol;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseHomeResponse implements Parcelable {
    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * Each list starts empty, so a reply that omits one of these keys still yields an empty list,
     * and the Parcel constructor can append into it.
     */
    @SerializedName("hot_list")
    @Expose
    private List<QuestionContentProtocol> hotList = new ArrayList<QuestionContentProtocol>();
    @SerializedName("file_list")
    @Expose
    private List<FileContentProtocol> fileList = new ArrayList<FileContentProtocol>();
    @SerializedName("hot_label_list")
    @Expose
    private List<HotTagSubProtocol> hotLabelList = new ArrayList<HotTagSubProtocol>();
    @SerializedName("ntc_list")
    @Expose
    private List<NotContentProtocol> ntcList = new ArrayList<NotContentProtocol>();

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseHomeResponse() {
    }

    protected BrowseHomeResponse(Parcel in) {
        this.resultCode = ((String) in.readValue((String.class.getClassLoader())));
        this.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
        // The four list reads follow the write order hotList, fileList, hotLabelList, ntcList.
        // Adding a field or reordering on only one side shifts every later read out of step.
        in.readList(this.hotList, (QuestionContentProtocol.class.getClassLoader()));
        in.readList(this.fileList, (FileContentProtocol.class.getClassLoader()));
        in.readList(this.hotLabelList, (HotTagSubProtocol.class.getClassLoader()));
        in.readList(this.ntcList, (NotContentProtocol.class.getClassLoader()));
    }

    public static final Creator<BrowseHomeResponse> CREATOR = new Creator<BrowseHomeResponse>() {
        @Override
        public BrowseHomeResponse createFromParcel(Parcel in) {
            return new BrowseHomeResponse(in);
        }

        @Override
        public BrowseHomeResponse[] newArray(int size) {
            return new BrowseHomeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // The lists go after the two strings; any new field must be added at the matching position
        // in the Parcel constructor as well.
        dest.writeList(hotList);
        dest.writeList(fileList);
        dest.writeList(hotLabelList);
        dest.writeList(ntcList);
    }
}
