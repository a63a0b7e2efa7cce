/*
 * Holds one question record decoded by Gson: its title, answer and attention totals, attention
 * flag, two URLs, and a nested answer_list of ReQuestionSeachAnswerListProtocol items. It moves
 * between components as a Parcelable. writeToParcel writes the eight scalar fields in declaration
 * order and then the list, and createFromParcel reads the same sequence into a new instance.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotQuestionSeachListProtocol implements Parcelable {
    @SerializedName("acct_id")
    @Expose
    private String acctId;
    /**
     * id is the only int. The totals stay Strings, so callers parse them before doing arithmetic,
     * and an absent id key leaves 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("is_attention")
    @Expose
    private String isAttention;
    @SerializedName("qaInfoShareUrl")
    @Expose
    private String qaInfoShareUrl;
    @SerializedName("qaInfoUrl")
    @Expose
    private String qaInfoUrl;
    @SerializedName("ques_title")
    @Expose
    private String quesTitle;
    @SerializedName("total_answer")
    @Expose
    private String totalAnswer;
    @SerializedName("total_attention")
    @Expose
    private String totalAttention;
    /**
     * The element type is ReQuestionSeachAnswerListProtocol, not
     * HotQuestionSeachAnswerListProtocol. The empty initializer gives readList a list to append
     * into and gives Gson a non-null default when answer_list is missing.
     */
    @SerializedName("answer_list")
    @Expose
    private List<ReQuestionSeachAnswerListProtocol> answerList = new ArrayList<ReQuestionSeachAnswerListProtocol>();



    public static final Creator<HotQuestionSeachListProtocol> CREATOR = new Creator<HotQuestionSeachListProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HotQuestionSeachListProtocol createFromParcel(Parcel in) {
            HotQuestionSeachListProtocol instance = new HotQuestionSeachListProtocol();
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            // Unboxes the Integer that writeValue stored for id.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.isAttention = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoShareUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.qaInfoUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.quesTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalAnswer = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalAttention = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends the parcelled answers to the empty list created with the instance,
            // so the result holds just those items.
            in.readList(instance.answerList, (com.gardera.letter.letterphi.protocol.ReQuestionSeachAnswerListProtocol.class.getClassLoader()));
            return instance;
        }

        public HotQuestionSeachListProtocol[] newArray(int size) {
            return (new HotQuestionSeachListProtocol[size]);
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
        dest.writeValue(acctId);
        dest.writeValue(id);
        dest.writeValue(isAttention);
        dest.writeValue(qaInfoShareUrl);
        dest.writeValue(qaInfoUrl);
        dest.writeValue(quesTitle);
        dest.writeValue(totalAnswer);
        dest.writeValue(totalAttention);
        // The list is written last so the scalar reads before it stay aligned.
        dest.writeList(answerList);
    }
}
