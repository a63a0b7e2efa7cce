/*
 * Holds one word-list item as Gson parses it from JSON, with each @SerializedName key filling the
 * matching field. It can also be passed between Android components as a Parcelable. Only five of
 * its thirteen fields have getters, and the rest are carried along unchanged. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order, because a Parcel is read back
 * by position, not by name.
 */
package com.gardera.letter.letterphi.protocol.word;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerWordProtocol implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("portrait_url")
    @Expose
    private String portraitUrl;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("create_time")
    @Expose
    private String createTime;
    @SerializedName("update_time")
    @Expose
    private String updateTime;
    @SerializedName("isouter")
    @Expose
    private String isouter;
    @SerializedName("illustrated")
    @Expose
    private String illustrated;
    @SerializedName("view")
    @Expose
    private String view;
    @SerializedName("libraryInfoUrl")
    @Expose
    private String libraryInfoUrl;
    @SerializedName("libraryInfoSharUrl")
    @Expose
    private String libraryInfoSharUrl;

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLibraryInfoUrl() {
        return libraryInfoUrl;
    }

    public String getLibraryInfoSharUrl() {
        return libraryInfoSharUrl;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so a null field is written as null and
        // read back as null instead of failing.
        dest.writeValue(this.id);
        dest.writeValue(this.title);
        dest.writeValue(this.content);
        dest.writeValue(this.authorName);
        dest.writeValue(this.portraitUrl);
        dest.writeValue(this.status);
        dest.writeValue(this.createTime);
        dest.writeValue(this.updateTime);
        dest.writeValue(this.isouter);
        dest.writeValue(this.illustrated);
        dest.writeValue(this.view);
        dest.writeValue(this.libraryInfoUrl);
        dest.writeValue(this.libraryInfoSharUrl);
    }

    /**
     * Rebuilds an object from a Parcel. The reads below mirror writeToParcel one for one, so
     * adding, removing or reordering a field means changing both places together.
     */
    public static final Creator<AnswerWordProtocol> CREATOR = new Creator<AnswerWordProtocol>() {
        @Override
        public AnswerWordProtocol createFromParcel(Parcel source) {
            // The fields are assigned directly on a new instance because the class has no setters
            // and only the implicit no-argument constructor.
            AnswerWordProtocol object = new AnswerWordProtocol();
            // The class loader only matters for custom types. The cast holds as long as the writer
            // put a String or null at this position.
            object.id = (String) source.readValue(String.class.getClassLoader());
            object.title = (String) source.readValue(String.class.getClassLoader());
            object.content = (String) source.readValue(String.class.getClassLoader());
            object.authorName = (String) source.readValue(String.class.getClassLoader());
            object.portraitUrl = (String) source.readValue(String.class.getClassLoader());
            object.status = (String) source.readValue(String.class.getClassLoader());
            object.createTime = (String) source.readValue(String.class.getClassLoader());
            object.updateTime = (String) source.readValue(String.class.getClassLoader());
            object.isouter = (String) source.readValue(String.class.getClassLoader());
            object.illustrated = (String) source.readValue(String.class.getClassLoader());
            object.view = (String) source.readValue(String.class.getClassLoader());
            object.libraryInfoUrl = (String) source.readValue(String.class.getClassLoader());
            object.libraryInfoSharUrl = (String) source.readValue(String.class.getClassLoader());
            return object;
        }

        @Override
        public AnswerWordProtocol[] newArray(int size) {
            // Lets Parcel allocate typed arrays, whose slots start out null.
            return new AnswerWordProtocol[size];
        }
    };
}
