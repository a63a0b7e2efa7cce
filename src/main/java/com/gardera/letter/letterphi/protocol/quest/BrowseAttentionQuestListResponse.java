/*
 * Reply listing questions, with a result code, an info message and a question_list of
 * QuestionContentProtocol items. Gson fills it, and callers read the code and the list through the
 * getters. The Parcelable code copies all three fields across component boundaries in the order
 * resultCode, resultInfo, questionList.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseAttentionQuestListResponse implements Parcelable
{



    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("question_list")
    @Expose
    private List<QuestionContentProtocol> questionList = new ArrayList<QuestionContentProtocol>();
    /**
     *
     * No args constructor for use in serialization
     *
     */
    public BrowseAttentionQuestListResponse() {
    }
    /**
     *
     * @return
     * The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }


    /**
     *
     * @return
     * The questionList
     */
    public List<QuestionContentProtocol> getQuestionList() {
        // Returns the live list, not a copy, so changes made by the caller change this response.
        return questionList;
    }




    public static final Parcelable.Creator<BrowseAttentionQuestListResponse> CREATOR = new Parcelable.Creator<BrowseAttentionQuestListResponse>() {


        @Override
        public BrowseAttentionQuestListResponse createFromParcel(Parcel source) {
            BrowseAttentionQuestListResponse instance = new BrowseAttentionQuestListResponse();
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            // readList adds to the existing list instead of replacing it, so it depends on the
            // initializer above having made the list non-null and empty.
            source.readList(instance.questionList, (QuestionContentProtocol.class.getClassLoader()));
            return instance;
        }

        @Override
        public BrowseAttentionQuestListResponse[] newArray(int size) {
            return new BrowseAttentionQuestListResponse[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // writeList writes a length and then each element through writeValue, so every element
        // must be a type Parcel accepts.
        dest.writeList(questionList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
