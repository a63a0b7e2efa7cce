/*
 * Reply listing questions with a result code, an info message and a question_list of
 * QuestionContentProtocol items. Gson fills it and callers read it through the getters.
 * writeToParcel and CREATOR move the three fields in one fixed order, resultCode, resultInfo,
 * questionList, which both must keep.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class BrowseOtherPostQuestListResponse implements Parcelable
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
    public BrowseOtherPostQuestListResponse() {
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
        // Returns the list held by this response, so caller changes are shared with it.
        return questionList;
    }



    public static final Parcelable.Creator<BrowseOtherPostQuestListResponse> CREATOR = new Parcelable.Creator<BrowseOtherPostQuestListResponse>() {


        @Override
        public BrowseOtherPostQuestListResponse createFromParcel(Parcel source) {
            BrowseOtherPostQuestListResponse instance = new BrowseOtherPostQuestListResponse();
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            // readList appends the parcelled items into the list made by the field initializer,
            // and it runs last to match the write order.
            source.readList(instance.questionList, (QuestionContentProtocol.class.getClassLoader()));
            return instance;
        }

        @Override
        public BrowseOtherPostQuestListResponse[] newArray(int size) {
            return new BrowseOtherPostQuestListResponse[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // Elements go through writeValue one by one, so each must be a type Parcel supports.
        dest.writeList(questionList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
