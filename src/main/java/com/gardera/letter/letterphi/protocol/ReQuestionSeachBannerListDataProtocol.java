/*
 * Holds the payload of one search banner as twenty Strings. These cover share title and link, a
 * url with module code and page type, keyword, orkeyword and notkeyword each with a _c twin, a
 * search code, topic details and counters. No method shown sets them except createFromParcel, so
 * values come from Gson binding the annotated keys or from a parcel. It is Parcelable because
 * ReQuestionSeachBannerListProtocol writes it as a nested value. Fields are written and read in
 * declaration order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReQuestionSeachBannerListDataProtocol implements Parcelable {
	@Expose
	@SerializedName("shareTitle")
	private String shareTitle;
	@Expose
	@SerializedName("shareUrl")
	private String shareUrl;
	@Expose
	@SerializedName("url")
	private String url;
	@Expose
	@SerializedName("module_code")
	private String moduleCode;
	@Expose
	@SerializedName("page_type")
	private String pageType;
	@Expose
	@SerializedName("keyword")
	private String keyword;
	@Expose
	@SerializedName("orkeyword")
	private String orkeyword;
	@Expose
	@SerializedName("notkeyword")
	private String notkeyword;
	@Expose
	@SerializedName("keyword_c")
	private String keywordC;
	@Expose
	@SerializedName("orkeyword_c")
	private String orkeywordC;
	@Expose
	@SerializedName("notkeyword_c")
	private String notkeywordC;
	@Expose
	@SerializedName("search_code")
	private String searchCode;
	/**
	 * keyword and keyWord are distinct fields bound to different JSON keys (keyword and key_word).
	 * Each holds its own value and has its own parcel slot.
	 */
	@Expose
	@SerializedName("key_word")
	private String keyWord;
	@Expose
	@SerializedName("topic_id")
	private String topicId;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("content")
	private String content;
	/**
	 * Counters here are Strings, so a missing key stays null rather than 0, unlike the int fields
	 * of the banner wrapper.
	 */
	@Expose
	@SerializedName("total_question")
	private String totalQuestion;
	@Expose
	@SerializedName("discussion_number")
	private String discussionNumber;
	@Expose
	@SerializedName("collection_number")
	private String collectionNumber;
	@Expose
	@SerializedName("attention_flag")
	private String attentionFlag;

	/**
	 * Because every field is a String, a misordered pair would not fail at runtime but would swap
	 * values. For example, writing title before topicId while createFromParcel still reads topicId
	 * first would put the title text into topicId.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.shareTitle);
		dest.writeValue(this.shareUrl);
		dest.writeValue(this.url);
		dest.writeValue(this.moduleCode);
		dest.writeValue(this.pageType);
		dest.writeValue(this.keyword);
		dest.writeValue(this.orkeyword);
		dest.writeValue(this.notkeyword);
		dest.writeValue(this.keywordC);
		dest.writeValue(this.orkeywordC);
		dest.writeValue(this.notkeywordC);
		dest.writeValue(this.searchCode);
		dest.writeValue(this.keyWord);
		dest.writeValue(this.topicId);
		dest.writeValue(this.title);
		dest.writeValue(this.content);
		dest.writeValue(this.totalQuestion);
		dest.writeValue(this.discussionNumber);
		dest.writeValue(this.collectionNumber);
		dest.writeValue(this.attentionFlag);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReQuestionSeachBannerListDataProtocol> CREATOR = new Parcelable.Creator<ReQuestionSeachBannerListDataProtocol>() {
		// Starts from an instance made by the implicit constructor and assigns the private fields
		// directly. This works because the anonymous Creator is nested in the class.
		public ReQuestionSeachBannerListDataProtocol createFromParcel(Parcel in) {
			ReQuestionSeachBannerListDataProtocol obj = new ReQuestionSeachBannerListDataProtocol();
			obj.shareTitle = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.shareUrl = ((String) in.readValue(String.class.getClassLoader()));
			obj.url = ((String) in.readValue(String.class.getClassLoader()));
			obj.moduleCode = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.pageType = ((String) in.readValue(String.class.getClassLoader()));
			obj.keyword = ((String) in.readValue(String.class.getClassLoader()));
			obj.orkeyword = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.notkeyword = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.keywordC = ((String) in.readValue(String.class.getClassLoader()));
			obj.orkeywordC = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.notkeywordC = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.searchCode = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.keyWord = ((String) in.readValue(String.class.getClassLoader()));
			obj.topicId = ((String) in.readValue(String.class.getClassLoader()));
			obj.title = ((String) in.readValue(String.class.getClassLoader()));
			obj.content = ((String) in.readValue(String.class.getClassLoader()));
			obj.totalQuestion = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.discussionNumber = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.collectionNumber = ((String) in.readValue(String.class
					.getClassLoader()));
			obj.attentionFlag = ((String) in.readValue(String.class
					.getClassLoader()));
			return obj;
		}

		public ReQuestionSeachBannerListDataProtocol[] newArray(int size) {
			return new ReQuestionSeachBannerListDataProtocol[size];
		}
	};
}
