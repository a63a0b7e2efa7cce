/*
 * Paging request for a question list with page_no, page_size, start_date and question_type, all
 * strings. Callers set fields through the setters before Gson serializes the object. The
 * Parcelable methods carry all four fields in the order pageNo, pageSize, startDate, questionType.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseNewQuestListRequest implements Parcelable {

    @SerializedName("page_no")
    @Expose
    private String pageNo;
    @SerializedName("page_size")
    @Expose
    private String pageSize;
    /**
     * No setter is given for this field, so it stays null unless restored from a parcel; with
     * default Gson settings a null field is left out of the JSON.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("question_type")
    @Expose
    private String questionType;

    /**
     *
     * @param pageNo
     * The pageNo
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    /**
     *
     * @param pageSize
     * The pageSize
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }




    /**
     *
     * @param questionType
     * The question_type
     */
    public void setQuestionType(String questionType) {
        // Stored as given, with no check on its value.
        this.questionType = questionType;
    }

    public static final Parcelable.Creator<BrowseNewQuestListRequest> CREATOR = new Parcelable.Creator<BrowseNewQuestListRequest>() {


        @Override
        public BrowseNewQuestListRequest createFromParcel(Parcel source) {
            BrowseNewQuestListRequest instance = new BrowseNewQuestListRequest();
            // Four reads in the same order as writeToParcel; a new field has to be added at the
            // same position on both sides.
            instance.pageNo = ((String) source.readValue((String.class.getClassLoader())));
            instance.pageSize = ((String) source.readValue((String.class.getClassLoader())));
            instance.startDate = ((String) source.readValue((String.class.getClassLoader())));
            instance.questionType = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public BrowseNewQuestListRequest[] newArray(int size) {
            return new BrowseNewQuestListRequest[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
        dest.writeValue(pageSize);
        // Written even when null, since writeValue encodes null explicitly and readValue gives
        // null back.
        dest.writeValue(startDate);
        dest.writeValue(questionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
