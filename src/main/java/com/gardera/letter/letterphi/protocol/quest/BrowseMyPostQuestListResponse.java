/*
 * Reply listing questions, with a result code, an info message and a question_list of
 * QuestionContentProtocol items. Gson builds it through the no-args constructor, and the getters
 * expose the code and the list. The Parcelable code passes all three fields in the order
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

public class BrowseMyPostQuestListResponse implements Parcelable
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
        // The live list is returned, not a copy, so callers share it with this response.
        return questionList;
    }


    public static final Parcelable.Creator<BrowseMyPostQuestListResponse> CREATOR = new Parcelable.Creator<BrowseMyPostQuestListResponse>() {


        @Override
        public BrowseMyPostQuestListResponse createFromParcel(Parcel source) {
            BrowseMyPostQuestListResponse instance = new BrowseMyPostQuestListResponse();
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            // Appends the parcelled items into the empty list; it must come after the two string
            // reads to match writeToParcel.
            source.readList(instance.questionList, (QuestionContentProtocol.class.getClassLoader()));
            return instance;
        }

        @Override
        public BrowseMyPostQuestListResponse[] newArray(int size) {
            return new BrowseMyPostQuestListResponse[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // Each element is written with writeValue, so every item must be a type Parcel can store.
        dest.writeList(questionList);
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public BrowseMyPostQuestListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
