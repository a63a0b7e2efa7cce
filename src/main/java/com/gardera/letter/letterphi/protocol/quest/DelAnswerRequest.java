package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for deleting by question id. It is sent as a single "ques_id" value.
 */
public class DelAnswerRequest implements Parcelable {

    /**
     * The JSON key is "ques_id", while DelAnswerResponse reads "quest_id". Each key has to match
     * its own side of the exchange.
     */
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

    /**
     * This single value is the only one createFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.quesId);
    }

    public DelAnswerRequest() {
    }

    /**
     * Creator that is associated with this {@code Parcelable} object like
     * {@code Parcelable.Creator<MyParcelable> CREATOR = ...}
     */
    public static final Parcelable.Creator<DelAnswerRequest> CREATOR = new Parcelable.Creator<DelAnswerRequest>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public DelAnswerRequest createFromParcel(Parcel source) {
            DelAnswerRequest request = new DelAnswerRequest();
            request.quesId = (String) source.readValue(String.class.getClassLoader());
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
        public DelAnswerRequest[] newArray(int size) {
            return new DelAnswerRequest[size];
        }
    };
}
