/*
 * Sends one article id, under the JSON key articleId, to ask for that article's collection
 * information. It is also Parcelable and writes and reads that single string. Outside the parcel
 * path, setArticleId is the only way to fill it.
 */
package com.gardera.letter.letterphi.protocol.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 请求收藏信息
 */
public class FindCollectionRequest implements Parcelable {

    @SerializedName("articleId")
    @Expose
    private String articleId;

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null articleId is written as a tagged null and comes back as null.
        dest.writeValue(this.articleId);
    }

    public static final Creator<FindCollectionRequest> CREATOR = new Creator<FindCollectionRequest>() {
        @Override
        public FindCollectionRequest createFromParcel(Parcel source) {
            FindCollectionRequest object = new FindCollectionRequest();
            object.articleId = (String) source.readValue(String.class.getClassLoader());
            return object;
        }

        @Override
        public FindCollectionRequest[] newArray(int size) {
            return new FindCollectionRequest[size];
        }
    };
}
