/*
 * Wraps the article id, sent under the JSON key articleId, for a request to collect that article.
 * Apart from the setter, it only has Parcelable support that writes and reads this one string.
 */
package com.gardera.letter.letterphi.protocol.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 收藏请求
 */
public class WordCollectionRequest implements Parcelable {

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
        // writeValue tags the value, so an unset id survives the parcel as null.
        dest.writeValue(this.articleId);
    }

    public static final Creator<WordCollectionRequest> CREATOR = new Creator<WordCollectionRequest>() {
        @Override
        public WordCollectionRequest createFromParcel(Parcel source) {
            WordCollectionRequest object = new WordCollectionRequest();
            object.articleId = (String) source.readValue(String.class.getClassLoader());
            return object;
        }

        @Override
        public WordCollectionRequest[] newArray(int size) {
            return new WordCollectionRequest[size];
        }
    };
}
