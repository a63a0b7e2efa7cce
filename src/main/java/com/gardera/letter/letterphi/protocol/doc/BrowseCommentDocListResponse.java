/*
 * Response for a comment-document list: Gson fills a result code, result text and a list of
 * DocCommentProtocol items from "doc_comment_list", and the object is parcelled as those three
 * values in that order. Callers reach the code and the list through getters; the result text has
 * no getter and travels only through JSON and the Parcel.
 */
package com.gardera.letter.letterphi.protocol.doc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.DocCommentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseCommentDocListResponse implements Parcelable{

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("doc_comment_list")
    private List<DocCommentProtocol> docCommentList = new ArrayList<>();

    public BrowseCommentDocListResponse() {
    }

    protected BrowseCommentDocListResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // Items are appended to the already empty list using DocCommentProtocol's class loader;
        // each must be a type Parcel.writeValue accepts, since writeList sends every element
        // through it.
        in.readList(docCommentList, DocCommentProtocol.class.getClassLoader());
    }

    public static final Creator<BrowseCommentDocListResponse> CREATOR = new Creator<BrowseCommentDocListResponse>() {
        @Override
        public BrowseCommentDocListResponse createFromParcel(Parcel in) {
            return new BrowseCommentDocListResponse(in);
        }

        @Override
        public BrowseCommentDocListResponse[] newArray(int size) {
            return new BrowseCommentDocListResponse[size];
        }
    };

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the backing list itself, which is empty rather than null unless the JSON held an
     * explicit null.
     */
    public List<DocCommentProtocol> getDocCommentList() {
        return docCommentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeList(docCommentList);
    }
}
