package com.gardera.letter.letterphi.protocol.label;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the reply to the label-update request: result info, result code, a state and a message,
 * filled by Gson from snake_case keys. It has no getters, so its values are reached only through
 * Gson or a parcel round trip. The parcel order is info, code, state, msg, and both sides must
 * keep it.
 */
public class UpdateLabelResponse implements Parcelable {
    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("msg")
    @Expose
    private String msg;

    public final static Parcelable.Creator<UpdateLabelResponse> CREATOR = new Parcelable.Creator<UpdateLabelResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public UpdateLabelResponse createFromParcel(Parcel in) {
            UpdateLabelResponse instance = new UpdateLabelResponse();
            // Reads mirror writeToParcel position by position. Because every field is a string, a
            // mismatch would not throw; it would only swap values.
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.state = ((String) in.readValue((String.class.getClassLoader())));
            instance.msg = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UpdateLabelResponse[] newArray(int size) {
            return (new UpdateLabelResponse[size]);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker, which readValue returns as null on the other
        // side.
        dest.writeValue(resultInfo);
        dest.writeValue(resultCode);
        dest.writeValue(state);
        dest.writeValue(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
