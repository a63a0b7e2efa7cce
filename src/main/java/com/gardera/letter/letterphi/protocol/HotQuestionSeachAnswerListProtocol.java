/*
 * Holds one answer record (accept_id, acct_id, ans_content, answer_nick_name, id, is_show,
 * question_id) decoded by Gson and lets it pass through a Parcel. writeToParcel and
 * createFromParcel handle the seven fields in declaration order, so a new field must be added at
 * the same position in both methods.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotQuestionSeachAnswerListProtocol implements Parcelable {

    @SerializedName("accept_id")
    @Expose
    private String acceptId;
    @SerializedName("acct_id")
    @Expose
    private String acctId;
    @SerializedName("ans_content")
    @Expose
    private String ansContent;
    @SerializedName("answer_nick_name")
    @Expose
    private String answerNickName;
    /**
     * id and question_id are ints while the other fields are Strings. When either key is absent
     * from the JSON, that field stays 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("is_show")
    @Expose
    private String isShow;
    @SerializedName("question_id")
    @Expose
    private int questionId;



    public static final Creator<HotQuestionSeachAnswerListProtocol> CREATOR = new Creator<HotQuestionSeachAnswerListProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HotQuestionSeachAnswerListProtocol createFromParcel(Parcel in) {
            HotQuestionSeachAnswerListProtocol instance = new HotQuestionSeachAnswerListProtocol();
            instance.acceptId = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.ansContent = ((String) in.readValue((String.class.getClassLoader())));
            instance.answerNickName = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue boxed id as an Integer, and this cast unboxes it; questionId is read the
            // same way below.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.isShow = ((String) in.readValue((String.class.getClassLoader())));
            instance.questionId = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public HotQuestionSeachAnswerListProtocol[] newArray(int size) {
            return (new HotQuestionSeachAnswerListProtocol[size]);
        }

    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout: four strings, the int id, isShow, then the int
        // questionId. A mismatch with createFromParcel would hand an Integer to a String cast or
        // the reverse.
        dest.writeValue(acceptId);
        dest.writeValue(acctId);
        dest.writeValue(ansContent);
        dest.writeValue(answerNickName);
        dest.writeValue(id);
        dest.writeValue(isShow);
        dest.writeValue(questionId);
    }
}
