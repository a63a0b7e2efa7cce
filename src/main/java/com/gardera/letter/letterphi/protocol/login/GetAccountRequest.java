/*
 * Holds a single ques_id value as a Gson-mapped request body and lets it pass between components
 * as a Parcelable. writeToParcel writes quesId alone, and CREATOR reads it back into a new
 * instance, keeping null as null.
 */
package com.gardera.letter.letterphi.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAccountRequest implements Parcelable {

    @SerializedName("ques_id")
    @Expose
    private String quesId;

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel, and describeContents returning 0 means no file
        // descriptors are carried.
        dest.writeValue(quesId);
    }

    public final static Parcelable.Creator<GetAccountRequest> CREATOR = new Creator<GetAccountRequest>() {
        public GetAccountRequest createFromParcel(Parcel in) {
            GetAccountRequest getAccountRequest = new GetAccountRequest();
            getAccountRequest.quesId = ((String) in.readValue((String.class.getClassLoader())));
            return getAccountRequest;
        }
        public GetAccountRequest[] newArray(int size) {
            return (new GetAccountRequest[size]);
        }
    };
}
