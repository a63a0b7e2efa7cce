/*
 * Carries a search result: a result code and message, the matching questions and a total count.
 * Gson fills it from the JSON keys named on each field, and it can be copied between components
 * through a Parcel. Reads and writes follow one order, resultCode, resultInfo, questionList,
 * questionTotal, so the two Parcel methods must change together.
 */
package com.gardera.letter.letterphi.protocol.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.ArrayList;
import java.util.List;

public class SearchQueryQuestResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("question_list")
    @Expose
    private List<QuestionContentProtocol> questionList = new ArrayList<>();
    @SerializedName("question_total")
    @Expose
    private String questionTotal;

    /**
     * No args constructor for use in serialization
     *
     */
    public SearchQueryQuestResponse() {
    }

    protected SearchQueryQuestResponse(Parcel in) {
        resultCode = (String) in.readValue(String.class.getClassLoader());
        resultInfo = (String) in.readValue(String.class.getClassLoader());
        // readList adds to the list already held instead of replacing it, and it loads each
        // element with QuestionContentProtocol's class loader.
        in.readList(questionList, QuestionContentProtocol.class.getClassLoader());
        questionTotal = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so a null field survives the Parcel
        // round trip and comes back as null.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        // writeList writes the size and then each element through writeValue, so every element
        // must be of a type Parcel can write.
        dest.writeList(questionList);
        dest.writeValue(questionTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<SearchQueryQuestResponse> CREATOR = new Creator<SearchQueryQuestResponse>() {
        @Override
        public SearchQueryQuestResponse createFromParcel(Parcel in) {
            return new SearchQueryQuestResponse(in);
        }

        @Override
        public SearchQueryQuestResponse[] newArray(int size) {
            return new SearchQueryQuestResponse[size];
        }
    };
}
