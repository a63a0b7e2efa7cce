/*
 * Reply listing questions: a result code, an info message and a question_list of
 * QuestionContentProtocol items. Gson fills it through the no-args constructor, and callers use
 * the two getters. The Parcelable pair copies the fields in the order resultCode, resultInfo,
 * questionList.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseNewQuestListResponse implements Parcelable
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
    public BrowseNewQuestListResponse() {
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
        // Hands out the list itself rather than a copy.
        return questionList;
    }

    public static final Parcelable.Creator<BrowseNewQuestListResponse> CREATOR = new Parcelable.Creator<BrowseNewQuestListResponse>() {


        @Override
        public BrowseNewQuestListResponse createFromParcel(Parcel source) {
            BrowseNewQuestListResponse instance = new BrowseNewQuestListResponse();
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            // Must follow the two string reads because writeToParcel writes the list last;
            // existing entries are kept and parcelled ones are added after them.
            source.readList(instance.questionList, (QuestionContentProtocol.class.getClassLoader()));
            return instance;
        }

        @Override
        public BrowseNewQuestListResponse[] newArray(int size) {
            return new BrowseNewQuestListResponse[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // A null list is written as length -1, and readList then adds nothing, so the rebuilt
        // object holds an empty list.
        dest.writeList(questionList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
