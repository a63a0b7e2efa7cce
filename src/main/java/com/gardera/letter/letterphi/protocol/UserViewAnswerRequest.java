/*
 * Wraps a single answer_id string for a request. Gson serialises it through its SerializedName
 * key, and it is passed between Android components as a Parcelable. setAnswerId is the only
 * setter, and createFromParcel restores the one value that writeToParcel writes.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserViewAnswerRequest implements Parcelable {

    @Expose
    @SerializedName("answer_id")
        private String answerId;

        /**
         *
         * @param answerId
         * The answerId
         */
    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
    public static final Creator<UserViewAnswerRequest> CREATOR = new Creator<UserViewAnswerRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public UserViewAnswerRequest createFromParcel(Parcel in) {
            UserViewAnswerRequest instance = new UserViewAnswerRequest();
            // A null answerId survives the round trip because writeValue writes null as its own
            // tag.
            instance.answerId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }


        public UserViewAnswerRequest[] newArray(int size) {
            return (new UserViewAnswerRequest[size]);
        }

    }
            ;


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(answerId);
    }


}
