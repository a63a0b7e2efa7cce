/*
 * Wraps one page of hotkey search hits. Gson fills result_code, result_info, page_num, page_no,
 * program_rum_time and total, and turns the result array into GetSearchByHotkeyProtocl items. The
 * whole page can travel as a Parcelable: writeToParcel emits the six scalar fields and then the
 * list, and createFromParcel reads them back in the same order into a new instance.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetSearchByHotkeyResponse implements Parcelable {

    @SerializedName(value = "result_code")
    @Expose
    private String resultCode;
    @SerializedName(value = "result_info")
    @Expose
    private String resultInfo;
    /**
     * page_num and page_no are separate int keys, and Gson leaves either one at 0 if the reply
     * omits it.
     */
    @SerializedName(value = "page_num")
    @Expose
    private int pageNum;
    @SerializedName(value = "page_no")
    @Expose
    private int pageNo;
    @SerializedName(value = "program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName(value = "total")
    @Expose
    private int total;
    @SerializedName(value = "result")
    @Expose
    private List<GetSearchByHotkeyProtocl> result = new ArrayList<>();
    public final static Parcelable.Creator<GetSearchByHotkeyResponse> CREATOR = new Creator<GetSearchByHotkeyResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public GetSearchByHotkeyResponse createFromParcel(Parcel in) {
            GetSearchByHotkeyResponse instance = new GetSearchByHotkeyResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.pageNum = ((int) in.readValue((int.class.getClassLoader())));
            instance.pageNo = ((int) in.readValue((int.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.total = ((int) in.readValue((int.class.getClassLoader())));
            // readList first reads the element count written by writeList, then rebuilds each
            // element with the GetSearchByHotkeyProtocl class loader and appends it to the empty
            // list from the field initializer. An empty page therefore round-trips as an empty
            // list.
            in.readList(instance.result, (GetSearchByHotkeyProtocl.class.getClassLoader()));
            return instance;
        }

        public GetSearchByHotkeyResponse[] newArray(int size) {
            return (new GetSearchByHotkeyResponse[size]);
        }

    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(pageNum);
        dest.writeValue(pageNo);
        dest.writeValue(programRumTime);
        dest.writeValue(total);
        dest.writeList(result);
    }

    public int describeContents() {
        return 0;
    }

}
