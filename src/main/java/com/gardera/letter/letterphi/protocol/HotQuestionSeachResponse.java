/*
 * Holds one page of a hot-question search reply. Gson fills the private fields from the JSON keys
 * named in @SerializedName, and the Parcelable methods let the object travel between Android
 * components. writeToParcel writes six scalar values and then the list. CREATOR's createFromParcel
 * reads them back in that same order, so the two sequences must be changed together.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotQuestionSeachResponse implements Parcelable {

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    @SerializedName("result_code")
    @Expose
    private  String resultCode;

    @SerializedName("page_no")
    @Expose
    private int pageNo;


    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;

    @SerializedName("page_num")
    @Expose
    private int pageNum;

    @SerializedName("total")
    @Expose
    private int total;

    /**
     * Starts as an empty list so that createFromParcel can have readList append into it. On a
     * fresh instance, readList fills this list rather than replacing it.
     */
    @SerializedName("list")
    @Expose
    private List<HotQuestionSeachListProtocol> list = new ArrayList<HotQuestionSeachListProtocol>();


    public final static Parcelable.Creator<HotQuestionSeachResponse> CREATOR = new Creator<HotQuestionSeachResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HotQuestionSeachResponse createFromParcel(Parcel in) {
            HotQuestionSeachResponse instance = new HotQuestionSeachResponse();
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue boxes the int into an Integer, so readValue yields an Integer that this
            // cast unboxes. The order of reads here must match writeToParcel, or values land in
            // the wrong fields.
            instance.pageNo = ((int) in.readValue((int.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNum = ((int) in.readValue((int.class.getClassLoader())));
            instance.total = ((int) in.readValue((int.class.getClassLoader())));
            in.readList(instance.list, (HotQuestionSeachListProtocol.class.getClassLoader()));
            return instance;
        }

        public HotQuestionSeachResponse[] newArray(int size) {
            return (new HotQuestionSeachResponse[size]);
        }

    }
            ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(resultInfo);
        parcel.writeValue(resultCode);
        parcel.writeValue(pageNo);
        parcel.writeValue(programRumTime);
        parcel.writeValue(pageNum);
        parcel.writeValue(total);
        parcel.writeList(list);
    }
}
