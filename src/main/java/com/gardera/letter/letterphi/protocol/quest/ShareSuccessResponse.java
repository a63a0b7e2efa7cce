/*
 * Holds the reply to a share-success call. Gson fills the four fields from JSON keys such as
 * result_code and result, and callers read the code and the nested ShareProtocol through the two
 * getters. The object can also pass between Android components as a Parcelable, so writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.ShareProtocol;

/**
 * 分享成功 分享内容
 */
public class ShareSuccessResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result")
    @Expose
    private ShareProtocol result;
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    public String getResultCode() {
        return resultCode;
    }

    public ShareProtocol getResult() {
        return result;
    }

    /**
     * Rebuilds an instance by reading the values back in exactly the order writeToParcel wrote
     * them. Reordering either side shifts every later field into the wrong slot.
     */
    public static final Creator<ShareSuccessResponse> CREATOR = new Creator<ShareSuccessResponse>() {
        public ShareSuccessResponse createFromParcel(Parcel in) {
            ShareSuccessResponse instance = new ShareSuccessResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.result = ((ShareProtocol) in.readValue((ShareProtocol.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public ShareSuccessResponse[] newArray(int size) {
            return (new ShareSuccessResponse[size]);
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(result);
        dest.writeValue(programRumTime);
        dest.writeValue(resultInfo);
    }

}
