/*
 * Request for label information that carries no fields. Its Gson form is an empty object, and its
 * parcel form holds nothing. writeToParcel writes nothing and createFromParcel reads nothing, so
 * the two stay in step.
 */
package com.gardera.letter.letterphi.protocol.label;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取标签信息
 */
public class GetLabelRequest implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public final static Parcelable.Creator<GetLabelRequest> CREATOR = new Parcelable.Creator<GetLabelRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public GetLabelRequest createFromParcel(Parcel in) {
            // Nothing was written, so a fresh instance is returned without reading. Adding a field
            // means adding a matching write and read.
            GetLabelRequest instance = new GetLabelRequest();
            return instance;
        }

        public GetLabelRequest[] newArray(int size) {
            return (new GetLabelRequest[size]);
        }
    };
}
