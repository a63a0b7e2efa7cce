/*
 * Holds one list entry decoded by Gson. The one class carries keys for questions (ques_title,
 * total_answer, answer_list), documents, files and libraries (doc_type, library_id, the several
 * *InfoUrl keys) and market items (seccode, market_code). Any key absent from a given JSON object
 * leaves its field null. As a Parcelable, writeToParcel writes 38 string fields and then the
 * answer list, and createFromParcel reads that same sequence. The sequence does not follow
 * declaration order: it starts with isTop and places isAttention and totalAnswer among the first
 * group.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetUniformListProtocol implements Parcelable {
    /**
     * Every scalar field is a String, even those holding counts or ids. A caller that needs a
     * number parses it itself and must handle null or non-numeric text.
     */
    @SerializedName("acct_id")
    @Expose
    private String acctId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("create_time")
    @Expose
    private String createTime;
    @SerializedName("view")
    @Expose
    private String view;
    @SerializedName("interface_add")
    @Expose
    private String interfaceAdd;
    @SerializedName("qaInfoShareUrl")
    @Expose
    private String qaInfoShareUrl;
    @SerializedName("qaInfoUrl")
    @Expose
    private String qaInfoUrl;
    @SerializedName("ques_title")
    @Expose
    private String quesTitle;
    @SerializedName("total_attention")
    @Expose
    private String totalAttention;
    /**
     * Although declared last in this group, isTop is the first value in the parcel, ahead of
     * acctId.
     */
    @SerializedName("is_top")
    @Expose
    private String isTop;

    /**
     * Getters hand back the stored strings unchanged. A field whose key was missing in the JSON,
     * or that was null when parcelled, comes back null.
     */
    public String getAcctId() {
        return acctId;
    }


    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getView() {
        return view;
    }

    public String getInterfaceAdd() {
        return interfaceAdd;
    }


    public String getQaInfoShareUrl() {
        return qaInfoShareUrl;
    }

    public String getQaInfoUrl() {
        return qaInfoUrl;
    }

    public String getQuesTitle() {
        return quesTitle;
    }

    public String getTotalAttention() {
        return totalAttention;
    }

    /**
     * Where a field is declared in the class affects neither Gson nor the parcel. For example,
     * isAttention is declared here but parcelled right after interfaceAdd.
     */
    @SerializedName("is_attention")
    @Expose
    private String isAttention;
    /**
     * In the parcel, totalAnswer sits between quesTitle and totalAttention.
     */
    @SerializedName("total_answer")
    @Expose
    private String totalAnswer;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("downcode")
    @Expose
    private String downcode;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("market_code")
    @Expose
    private String marketCode;
    @SerializedName("pubdate")
    @Expose
    private String pubdate;
    @SerializedName("view_num")
    @Expose
    private String viewNum;
    @SerializedName("secName")
    @Expose
    private String secName;
    @SerializedName("seccode")
    @Expose
    private String seccode;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("collect_num")
    @Expose
    private String collectNum;
    @SerializedName("doc_type")
    @Expose
    private String docType;
    @SerializedName("library_id")
    @Expose
    private String libraryId;
    @SerializedName("like_num")
    @Expose
    private String likeNum;
    @SerializedName("img_addr")
    @Expose
    private String imgAddr;
    @SerializedName("total_praise")
    @Expose
    private String totalPraise;
    @SerializedName("comments_num")
    @Expose
    private String commentsNum;
    @SerializedName("portrait_url")
    @Expose
    private String portraitUrl;
    @SerializedName("docInfoShareUrl")
    @Expose
    private String docInfoShareUrl;
    @SerializedName("docInfoUrl")
    @Expose
    private String docInfoUrl;
    @SerializedName("fileInfoUrl")
    @Expose
    private String fileInfoUrl;
    @SerializedName("fileInfoShareUrl")
    @Expose
    private String fileInfoShareUrl;
    @SerializedName("libraryInfoUrl")
    @Expose
    private String libraryInfoUrl;
    @SerializedName("libraryInfoShareUrl")
    @Expose
    private String libraryInfoShareUrl;
    /**
     * Holds nested answers as ReQuestionSeachAnswerListProtocol items and starts empty so readList
     * has a list to append into. writeList writes each element with writeValue, so the elements
     * must be a type Parcel can write.
     */
    @SerializedName("answer_list")
    @Expose
    private List<ReQuestionSeachAnswerListProtocol> answerList = new ArrayList<ReQuestionSeachAnswerListProtocol>();

    public String getContent() {
        return content;
    }

    public String getDowncode() {
        return downcode;
    }

    public String getFrom() {
        return from;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getSecName() {
        return secName;
    }

    public String getSeccode() {
        return seccode;
    }


    public String getTitle() {
        return title;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getDocType() {
        return docType;
    }

    public String getLibraryId() {
        return libraryId;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getImgAddr() {
        return imgAddr;
    }

    public String getTotalPraise() {
        return totalPraise;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public String getDocInfoShareUrl() {
        return docInfoShareUrl;
    }

    public String getDocInfoUrl() {
        return docInfoUrl;
    }

    public String getFileInfoUrl() {
        return fileInfoUrl;
    }

    public String getFileInfoShareUrl() {
        return fileInfoShareUrl;
    }

    public String getLibraryInfoUrl() {
        return libraryInfoUrl;
    }

    public String getLibraryInfoShareUrl() {
        return libraryInfoShareUrl;
    }


    /**
     * Returns the field itself, not a copy, so adding or removing items through it changes this
     * object.
     */
    public List<ReQuestionSeachAnswerListProtocol> getAnswerList() {
        return answerList;
    }

    /**
     * Android finds this public static final CREATOR field by name to rebuild instances from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<GetUniformListProtocol> CREATOR = new Creator<GetUniformListProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GetUniformListProtocol createFromParcel(Parcel in) {
            // Built with the no-arg constructor, so answerList already holds the empty list that
            // readList fills at the end.
            GetUniformListProtocol instance = new GetUniformListProtocol();
            // Each read consumes the next value in the parcel, so this sequence must match
            // writeToParcel one for one. For example, if a new field were written after title but
            // not read here, collectNum would receive that value. Every later string would then
            // shift by one, and readList would start on the wrong data.
            instance.isTop = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.authorName = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.view = ((String) in.readValue((String.class.getClassLoader())));
            instance.interfaceAdd = ((String) in.readValue((String.class.getClassLoader())));
            instance.isAttention = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalAnswer =(String) in.readValue((String.class.getClassLoader()));
            instance.totalAttention = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            instance.downcode = ((String) in.readValue((String.class.getClassLoader())));
            instance.from = ((String) in.readValue((String.class.getClassLoader())));
            instance.marketCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.pubdate = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.secName = ((String) in.readValue((String.class.getClassLoader())));
            instance.seccode = ((String) in.readValue((String.class.getClassLoader())));
            instance.source = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.collectNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.docType = ((String) in.readValue((String.class.getClassLoader())));
            instance.libraryId = ((String) in.readValue((String.class.getClassLoader())));
            instance.likeNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.imgAddr = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalPraise = ((String) in.readValue((String.class.getClassLoader())));
            instance.commentsNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.portraitUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.docInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.docInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.libraryInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.libraryInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            // The class loader passed here is used to rebuild each
            // ReQuestionSeachAnswerListProtocol element. readList appends, so the list ends up
            // holding exactly the parcelled items only because the instance is new.
            in.readList(instance.answerList, (com.gardera.letter.letterphi.protocol.ReQuestionSeachAnswerListProtocol.class.getClassLoader()));
            return instance;
        }

        // Called by the framework when it needs a typed array of this class, for example when
        // reading an array of these objects from a parcel.
        public GetUniformListProtocol[] newArray(int size) {
            return (new GetUniformListProtocol[size]);
        }

    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag before each value, so a null string is written and read back as
     * null instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isTop);
        dest.writeValue(acctId);
        dest.writeValue(type);
        dest.writeValue(id);
        dest.writeValue(authorName);
        dest.writeValue(createTime);
        dest.writeValue(view);
        dest.writeValue(interfaceAdd);
        dest.writeValue(isAttention);
        dest.writeValue(qaInfoShareUrl);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(quesTitle);
        dest.writeValue(totalAnswer);
        dest.writeValue(totalAttention);
        dest.writeValue(content);
        dest.writeValue(downcode);
        dest.writeValue(from);
        dest.writeValue(marketCode);
        dest.writeValue(pubdate);
        dest.writeValue(viewNum);
        dest.writeValue(secName);
        dest.writeValue(seccode);
        dest.writeValue(source);
        dest.writeValue(title);
        dest.writeValue(collectNum);
        dest.writeValue(docType);
        dest.writeValue(libraryId);
        dest.writeValue(likeNum);
        dest.writeValue(imgAddr);
        dest.writeValue(totalPraise);
        dest.writeValue(commentsNum);
        dest.writeValue(portraitUrl);
        dest.writeValue(docInfoShareUrl);
        dest.writeValue(docInfoUrl);
        dest.writeValue(fileInfoUrl);
        dest.writeValue(fileInfoShareUrl);
        dest.writeValue(libraryInfoUrl);
        dest.writeValue(libraryInfoShareUrl);
        // The list goes last to match the readList that closes createFromParcel.
        dest.writeList(answerList);
    }
}
