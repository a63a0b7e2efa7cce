/*
 * Holds the reply to the label-info request: result info, result code, a remind flag, a state and
 * a message, all kept as strings. Callers reach only the code and the remind flag through getters.
 * The state and message travel only through Gson and the parcel. writeToParcel and
 * createFromParcel use the same order (info, code, remind, state, msg).
 */
package com.gardera.letter.letterphi.protocol.label;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取标签信息响应
 */
public class GetLabelResponse implements Parcelable {

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    /**
     * Kept as a string, not a boolean, so callers compare its text. It is null when is_remind is
     * missing.
     */
    @SerializedName("is_remind")
    @Expose
    private String isRemind;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("msg")
    @Expose
    private String msg;

    public final static Parcelable.Creator<GetLabelResponse> CREATOR = new Parcelable.Creator<GetLabelResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public GetLabelResponse createFromParcel(Parcel in) {
            // The five reads follow the exact write order in writeToParcel. Swapping any two would
            // silently put values into the wrong fields, since all of them are strings.
            GetLabelResponse instance = new GetLabelResponse();
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.isRemind = ((String) in.readValue((String.class.getClassLoader())));
            instance.state = ((String) in.readValue((String.class.getClassLoader())));
            instance.msg = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public GetLabelResponse[] newArray(int size) {
            return (new GetLabelResponse[size]);
        }
    };

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returned unparsed, so a caller decides which text means remind.
     */
    public String getIsRemind() {
        return isRemind;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultInfo);
        dest.writeValue(resultCode);
        dest.writeValue(isRemind);
        dest.writeValue(state);
        dest.writeValue(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
