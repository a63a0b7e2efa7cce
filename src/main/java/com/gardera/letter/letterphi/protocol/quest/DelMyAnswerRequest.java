package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Delete request keyed by "answer_id", rather than the question id used by DelAnswerRequest.
 */
public class DelMyAnswerRequest implements Parcelable {

    /**
     * If left unset, Gson's default null handling drops it from the JSON, so no "answer_id" is
     * sent at all.
     */
    @SerializedName("answer_id")
    @Expose
    private String answerId;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only answerId is parcelled, and createFromParcel reads back just this one value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(answerId);
    }

    public DelMyAnswerRequest() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<DelMyAnswerRequest> CREATOR = new Parcelable.Creator<DelMyAnswerRequest>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DelMyAnswerRequest createFromParcel(Parcel source) {
            DelMyAnswerRequest request = new DelMyAnswerRequest();
            request.answerId = (String) source.readValue(String.class.getClassLoader());
            return request;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public DelMyAnswerRequest[] newArray(int size) {
            return new DelMyAnswerRequest[size];
        }
    };
}
