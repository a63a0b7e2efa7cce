/*
 * Gathers the criteria for a file search and sends each one under its own JSON key. The criteria
 * are a start and end date, class and type filter strings, three keyword fields (keyword,
 * orkeyword, notkeyword), a _c twin of each, and the page index and size. Every value, including
 * the paging numbers, is a String. writeToParcel and CREATOR both walk the twelve fields in
 * declaration order. A new field must take the same position in both methods, or every value after
 * it is misread.
 */
package com.gardera.letter.letterphi.protocol.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each keyword field and its _c twin go out as separate JSON keys and as separate parcel values.
 * Neither is derived from the other here.
 */
public class BrowseSearchFileListRequest implements Parcelable {
    /**
     * 开始日期
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    /**
     * 终止日期
     */
    @Expose
    @SerializedName("end_date")
    private String endDate;
    /**
     * 模型类string
     */
    @Expose
    @SerializedName("file_class_str")
    private String fileClassStr;
    /**
     * 文件类型string
     */
    @Expose
    @SerializedName("file_type_str")
    private String fileTypeStr;
    /**
     * 关键词1
     */
    @Expose
    @SerializedName("keyword")
    private String keyword;
    /**
     * 关键词2
     */
    @Expose
    @SerializedName("orkeyword")
    private String orkeyword;
    /**
     * 排除词
     */
    @Expose
    @SerializedName("notkeyword")
    private String notkeyword;
    /**
     * 关键词1
     * 复制词
     */
    @Expose
    @SerializedName("keyword_c")
    private String keywordC;
    /**
     * 关键词2
     * 复制词
     */
    @Expose
    @SerializedName("orkeyword_c")
    private String orkeywordC;
    /**
     * 排除词
     * 复制词
     */
    @Expose
    @SerializedName("notkeyword_c")
    private String notkeywordC;
    /**
     * 页面索引
     */
    @Expose
    @SerializedName("page_no")
    private String pageNo;
    /**
     * 页面大小
     */
    @Expose
    @SerializedName("page_size")
    private String pageSize;

    public static final Parcelable.Creator<BrowseSearchFileListRequest> CREATOR = new Parcelable.Creator<BrowseSearchFileListRequest>() {
        @Override
        public BrowseSearchFileListRequest createFromParcel(Parcel in) {
            BrowseSearchFileListRequest instance = new BrowseSearchFileListRequest();
            // The twelve reads follow writeToParcel one for one: the dates, the two filter
            // strings, the three keywords, their three _c copies, and then paging.
            instance.startDate = (String) in.readValue(String.class.getClassLoader());
            instance.endDate = (String) in.readValue(String.class.getClassLoader());
            instance.fileClassStr = (String) in.readValue(String.class.getClassLoader());
            instance.fileTypeStr = (String) in.readValue(String.class.getClassLoader());
            // Moving one read shifts every field after it. For example, reading orkeyword before
            // keyword would put the keyword text into orkeyword and the orkeyword text into
            // keyword.
            instance.keyword = (String) in.readValue(String.class.getClassLoader());
            instance.orkeyword = (String) in.readValue(String.class.getClassLoader());
            instance.notkeyword = (String) in.readValue(String.class.getClassLoader());
            // The _c copies come straight after notkeyword, in the same keyword, orkeyword,
            // notkeyword order as the plain fields.
            instance.keywordC = (String) in.readValue(String.class.getClassLoader());
            instance.orkeywordC = (String) in.readValue(String.class.getClassLoader());
            instance.notkeywordC = (String) in.readValue(String.class.getClassLoader());
            // The paging pair comes last, so it is filled only after all ten search criteria have
            // been read.
            instance.pageNo = (String) in.readValue(String.class.getClassLoader());
            instance.pageSize = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public BrowseSearchFileListRequest[] newArray(int size) {
            return new BrowseSearchFileListRequest[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type. An unset criterion, such as a null endDate, is
        // written as a null marker and read back as null, not as an empty string.
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(fileClassStr);
        dest.writeValue(fileTypeStr);
        dest.writeValue(keyword);
        dest.writeValue(orkeyword);
        dest.writeValue(notkeyword);
        dest.writeValue(keywordC);
        dest.writeValue(orkeywordC);
        dest.writeValue(notkeywordC);
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
    }
}
