/*
 * Represents one hit from a hotkey search as a flat record of fifty fields. Gson fills the fields
 * from the JSON keys named in their annotations, and any key missing from a given hit leaves its
 * field at null or 0. The same record can cross Android component boundaries as a Parcelable:
 * writeToParcel emits every field as a tagged value in declaration order, and
 * CREATOR.createFromParcel reads them back in that identical order into a new instance. The class
 * declares no accessors.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSearchByHotkeyProtocl implements Parcelable {

    @SerializedName(value = "app_ques_title")
    @Expose
    private String appQuesTitle;
    @SerializedName(value = "ques_title")
    @Expose
    private String quesTitle;
    @SerializedName(value = "ans_content")
    @Expose
    private String ansContent;
    @SerializedName(value = "answer_nick_name")
    @Expose
    private String answerNickName;
    @SerializedName(value = "app_ans_content")
    @Expose
    private String appAnsContent;
    /**
     * Counts such as this one are kept as String. Gson stores a JSON number given for a String
     * field as its text, so 12 arrives as "12" and no numeric parsing happens here.
     */
    @SerializedName(value = "app_total_answer")
    @Expose
    private String appTotalAnswer;
    @SerializedName(value = "app_ques_view")
    @Expose
    private String appQuesView;
    @SerializedName(value = "user_attention_flag")
    @Expose
    private String userAttentionFlag;
    /**
     * quesId, answerId and id are the only int fields. Gson parses a numeric JSON value, or a
     * quoted numeric one, into them and leaves 0 when the key is missing. A text value that is not
     * a number fails the whole parse with a JsonSyntaxException.
     */
    @SerializedName(value = "ques_id")
    @Expose
    private int quesId;
    @SerializedName(value = "answer_id")
    @Expose
    private int answerId;
    /**
     * Most keys are snake_case, but this key and several later ones are camelCase. Each string
     * must keep exactly its present form, including libraryInfoSharUrl below, for Gson to find the
     * value.
     */
    @SerializedName(value = "qaInfoUrl")
    @Expose
    private String qaInfoUrl;
    @SerializedName(value = "qaInfoShareUrl")
    @Expose
    private String qaInfoShareUrl;
    @SerializedName(value = "doctype")
    @Expose
    private String doctype;
    @SerializedName(value = "view_num")
    @Expose
    private String viewNum;
    @SerializedName(value = "view")
    @Expose
    private String view;
    @SerializedName(value = "showTime")
    @Expose
    private String showTime;
    @SerializedName(value = "libraryInfoUrl")
    @Expose
    private String libraryInfoUrl;
    @SerializedName(value = "libraryInfoSharUrl")
    @Expose
    private String libraryInfoSharUrl;
    @SerializedName(value = "author_name")
    @Expose
    private String authorName;
    @SerializedName(value = "fileInfoUrl")
    @Expose
    private String fileInfoUrl;
    /**
     * stringtitle is a separate key from title further down, and Gson fills the two fields
     * independently.
     */
    @SerializedName(value = "stringtitle")
    @Expose
    private String stringtitle;
    @SerializedName(value = "doc_id")
    @Expose
    private String docId;
    @SerializedName(value = "fileInfoShareUrl")
    @Expose
    private String fileInfoShareUrl;
    /**
     * id is a separate key from ques_id and answer_id, so a hit may set any of them. Missing ones
     * stay 0, which cannot be told apart from a real 0.
     */
    @SerializedName(value = "id")
    @Expose
    private int id;
    @SerializedName(value = "title")
    @Expose
    private String title;
    @SerializedName(value = "total_question")
    @Expose
    private String totalQuestion;
    @SerializedName(value = "total_collection")
    @Expose
    private String totalCollection;
    @SerializedName(value = "is_attention")
    @Expose
    private String isAttention;
    @SerializedName(value = "acct_id")
    @Expose
    private String acctId;
    @SerializedName(value = "nick_name")
    @Expose
    private String nickName;
    @SerializedName(value = "xp_user_img")
    @Expose
    private String xpUserImg;
    @SerializedName(value = "total_attention")
    @Expose
    private String totalAttention;
    @SerializedName(value = "total_fan")
    @Expose
    private String totalFan;
    @SerializedName(value = "vip_flag")
    @Expose
    private String vipFlag;
    @SerializedName(value = "name")
    @Expose
    private String name;
    @SerializedName(value = "stock_code")
    @Expose
    private String stockCode;
    /**
     * keyword, orkeyword and notkeyword, together with their _c variants below, are six distinct
     * keys, each mapped to its own String field.
     */
    @SerializedName(value = "keyword")
    @Expose
    private String keyword;
    @SerializedName(value = "orkeyword")
    @Expose
    private String orkeyword;
    @SerializedName(value = "notkeyword")
    @Expose
    private String notkeyword;
    @SerializedName(value = "start_date")
    @Expose
    private String startDate;
    @SerializedName(value = "end_date")
    @Expose
    private String endDate;
    @SerializedName(value = "market_code")
    @Expose
    private String marketCode;
    @SerializedName(value = "notice_code")
    @Expose
    private String noticeCode;
    @SerializedName(value = "keyword_c")
    @Expose
    private String keywordC;
    @SerializedName(value = "orkeyword_c")
    @Expose
    private String orkeywordC;
    @SerializedName(value = "notkeyword_c")
    @Expose
    private String notkeywordC;
    @SerializedName(value = "ques_attention_flag")
    @Expose
    private String quesAttentionFlag;
    @SerializedName(value = "total_discussion")
    @Expose
    private String totalDiscussion;
    @SerializedName(value = "content")
    @Expose
    private String content;
    @SerializedName(value = "module_code")
    @Expose
    private String moduleCode;
    /**
     * Rebuilds a hit by reading all fifty values in declaration order, the same order
     * writeToParcel uses. Every String comes back as written, null included, because writeValue
     * tags a null as such and readValue returns null for that tag.
     */
    public final static Parcelable.Creator<GetSearchByHotkeyProtocl> CREATOR = new Creator<GetSearchByHotkeyProtocl>() {

        @SuppressWarnings({
                "unchecked"
        })
        public GetSearchByHotkeyProtocl createFromParcel(Parcel in) {
            GetSearchByHotkeyProtocl instance = new GetSearchByHotkeyProtocl();
            instance.appQuesTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.ansContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerNickName = ((String) in.readValue((String.class.getClassLoader())));
            instance.appAnsContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.appTotalAnswer = ((String) in.readValue((String.class.getClassLoader())));
            instance.appQuesView = ((String) in.readValue((String.class.getClassLoader())));
            instance.userAttentionFlag = ((String) in.readValue((String.class.getClassLoader())));
            // These two values were boxed to Integer by writeValue, and the cast unboxes them. The
            // class loader argument is null for both int and String, which readValue accepts for
            // these built-in types.
            instance.quesId = ((int) in.readValue((int.class.getClassLoader())));
            instance.answerId = ((int) in.readValue((int.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.doctype = ((String) in.readValue((String.class.getClassLoader())));
            instance.viewNum = ((String) in.readValue((String.class.getClassLoader())));
            instance.view = ((String) in.readValue((String.class.getClassLoader())));
            instance.showTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.libraryInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.libraryInfoSharUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.authorName = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.stringtitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.docId = ((String) in.readValue((String.class.getClassLoader())));
            instance.fileInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            // id sits between fileInfoShareUrl and title in both the read sequence and the write
            // sequence. Moving it in only one of them would hand an Integer to a String cast, or a
            // String to the int cast, and throw ClassCastException.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalQuestion = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalCollection = ((String) in.readValue((String.class.getClassLoader())));
            instance.isAttention = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.nickName = ((String) in.readValue((String.class.getClassLoader())));
            instance.xpUserImg = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalAttention = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalFan = ((String) in.readValue((String.class.getClassLoader())));
            instance.vipFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.stockCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.keyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeyword = ((String) in.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.marketCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.noticeCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.keywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.orkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.notkeywordC = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesAttentionFlag = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalDiscussion = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            instance.moduleCode = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public GetSearchByHotkeyProtocl[] newArray(int size) {
            return (new GetSearchByHotkeyProtocl[size]);
        }

    };

    /**
     * Adding a field means adding its write here and its read in createFromParcel at the same
     * position. For example, adding a String after moduleCode on both sides keeps every earlier
     * position intact. Inserting it mid-list on this side only would shift every later read by
     * one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(appQuesTitle);
        dest.writeValue(quesTitle);
        dest.writeValue(ansContent);
        dest.writeValue(answerNickName);
        dest.writeValue(appAnsContent);
        dest.writeValue(appTotalAnswer);
        dest.writeValue(appQuesView);
        dest.writeValue(userAttentionFlag);
        dest.writeValue(quesId);
        dest.writeValue(answerId);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(qaInfoShareUrl);
        dest.writeValue(doctype);
        dest.writeValue(viewNum);
        dest.writeValue(view);
        dest.writeValue(showTime);
        dest.writeValue(libraryInfoUrl);
        dest.writeValue(libraryInfoSharUrl);
        dest.writeValue(authorName);
        dest.writeValue(fileInfoUrl);
        dest.writeValue(stringtitle);
        dest.writeValue(docId);
        dest.writeValue(fileInfoShareUrl);
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(totalQuestion);
        dest.writeValue(totalCollection);
        dest.writeValue(isAttention);
        dest.writeValue(acctId);
        dest.writeValue(nickName);
        dest.writeValue(xpUserImg);
        dest.writeValue(totalAttention);
        dest.writeValue(totalFan);
        dest.writeValue(vipFlag);
        dest.writeValue(name);
        dest.writeValue(stockCode);
        dest.writeValue(keyword);
        dest.writeValue(orkeyword);
        dest.writeValue(notkeyword);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(marketCode);
        dest.writeValue(noticeCode);
        dest.writeValue(keywordC);
        dest.writeValue(orkeywordC);
        dest.writeValue(notkeywordC);
        dest.writeValue(quesAttentionFlag);
        dest.writeValue(totalDiscussion);
        dest.writeValue(content);
        dest.writeValue(moduleCode);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }
}
