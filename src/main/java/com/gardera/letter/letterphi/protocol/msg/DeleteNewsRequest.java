/*
 * Carries a news delete request with the id and type of the news item, mapped by Gson to news_id
 * and news_type. No accessors are present, so values come through Gson reflection or the CREATOR,
 * which reads the id before the type.
 */
package com.gardera.letter.letterphi.protocol.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteNewsRequest implements Parcelable {

    @SerializedName("news_id")
    @Expose
    private String newsId;
    /**
     * A String, so Gson writes the type as quoted text whatever it looks like.
     */
    @SerializedName("news_type")
    @Expose
    private String newsType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id goes out first and type second; createFromParcel depends on this order.
        dest.writeValue(newsId);
        dest.writeValue(newsType);
    }

    public static final Creator<DeleteNewsRequest> CREATOR = new Creator<DeleteNewsRequest>() {
        @Override
        public DeleteNewsRequest createFromParcel(final Parcel in) {
            final DeleteNewsRequest instance = new DeleteNewsRequest();
            instance.newsId = ((String) in.readValue((String.class.getClassLoader())));
            instance.newsType = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public DeleteNewsRequest[] newArray(final int size) {
            return new DeleteNewsRequest[size];
        }
    };
}
