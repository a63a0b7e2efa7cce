/*
 * Holds the tag id and type sent to delete a tag, under the JSON keys tag_id and type, and parcels
 * both as nullable values in a fixed order.
 */
package com.gardera.letter.letterphi.protocol.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 删除我的标签请求
 */

public class DelMyTagRequest implements Parcelable {

    @SerializedName("tag_id")
    @Expose
    private String tagId;
    @SerializedName("type")
    @Expose
    private String type;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tagId goes first and type second; createFromParcel reads them back in the same order, so
        // the two must change together.
        dest.writeValue(tagId);
        dest.writeValue(type);
    }

    public static final Parcelable.Creator<DelMyTagRequest> CREATOR = new Parcelable.Creator<DelMyTagRequest>() {
        @Override
        public DelMyTagRequest createFromParcel(Parcel in) {
            DelMyTagRequest instance = new DelMyTagRequest();
            // The String cast holds because writeToParcel only writes a String or null at these
            // positions.
            instance.tagId = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public DelMyTagRequest[] newArray(int size) {
            return (new DelMyTagRequest[size]);
        }
    };
}
