/*
 * Holds a reply with a result code, result info, an isFinish flag and programRumTime. Gson fills
 * it from JSON, and it is parcelable. Only the result code has a getter. writeToParcel and the
 * CREATOR share the order code, info, flag, time.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteDeviceTokenResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * This is a primitive boolean, so a reply without isFinish leaves it false. writeValue boxes
     * it to a Boolean, so it is never null in the parcel.
     */
    @SerializedName("isFinish")
    @Expose
    private boolean isFinish;
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;

    public static final Parcelable.Creator<DeleteDeviceTokenResponse> CREATOR = new Creator<DeleteDeviceTokenResponse>() {

        public DeleteDeviceTokenResponse createFromParcel(Parcel in) {
            DeleteDeviceTokenResponse instance = new DeleteDeviceTokenResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            // The cast unboxes the stored Boolean. boolean.class.getClassLoader() is null, which
            // makes readValue use its default loader; that is enough to read a boxed Boolean.
            instance.isFinish = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public DeleteDeviceTokenResponse[] newArray(int size) {
            return (new DeleteDeviceTokenResponse[size]);
        }

    };

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(isFinish);
        dest.writeValue(programRumTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
