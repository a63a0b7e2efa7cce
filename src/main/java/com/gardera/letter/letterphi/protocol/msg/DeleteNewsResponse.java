/*
 * Holds a news delete reply: result_code and result_info as strings plus a boolean isFinish. Gson
 * fills all three from JSON. The parcel writes the two strings and then the flag boxed as a
 * Boolean, and reads them back in that same order.
 */
package com.gardera.letter.letterphi.protocol.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteNewsResponse implements Parcelable{

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    /**
     * This key is camelCase, unlike the other keys; when it is absent the primitive keeps its
     * default of false.
     */
    @Expose
    @SerializedName("isFinish")
    private boolean isFinish;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // The primitive is autoboxed, so the value written is always a non-null Boolean.
        dest.writeValue(isFinish);
    }

    public static final Creator<DeleteNewsResponse> CREATOR = new Creator<DeleteNewsResponse>() {
        @Override
        public DeleteNewsResponse createFromParcel(final Parcel in) {
            final DeleteNewsResponse instance = new DeleteNewsResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            // The cast result is unboxed into the primitive; it cannot be null because
            // writeToParcel always writes a boxed primitive.
            instance.isFinish = ((Boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }

        @Override
        public DeleteNewsResponse[] newArray(final int size) {
            return new DeleteNewsResponse[size];
        }
    };
}
