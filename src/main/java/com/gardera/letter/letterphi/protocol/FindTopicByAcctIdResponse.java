/*
 * Wraps a reply that lists topics. Gson maps result_info, result_code, resultCount and result onto
 * fields, with result becoming FindTopicByAcctIdProtocol items, and getters expose the code and
 * the count. As a Parcelable it writes the three scalar fields with writeValue and the list with
 * writeList, and createFromParcel reads them back in that same order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FindTopicByAcctIdResponse implements Parcelable {

    @SerializedName(value = "result_info")
    @Expose
    private String resultInfo;
    @SerializedName(value = "result_code")
    @Expose
    private String resultCode;
    /**
     * The annotation string must match the JSON key letter for letter, here the camelCase
     * resultCount rather than the snake_case used elsewhere.
     */
    @SerializedName(value = "resultCount")
    @Expose
    private int resultCount;
    @SerializedName(value = "result")
    @Expose
    private List<FindTopicByAcctIdProtocol> result = new ArrayList<>();
    public final static Parcelable.Creator<FindTopicByAcctIdResponse> CREATOR = new Creator<FindTopicByAcctIdResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public FindTopicByAcctIdResponse createFromParcel(Parcel in) {
            FindTopicByAcctIdResponse instance = new FindTopicByAcctIdResponse();
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCount = ((int) in.readValue((int.class.getClassLoader())));
            // readList reads the element count first and then each element, using the
            // FindTopicByAcctIdProtocol loader so that class can be found. It appends the elements
            // into the list created by the field initializer.
            in.readList(instance.result, (FindTopicByAcctIdProtocol.class.getClassLoader()));
            return instance;
        }

        public FindTopicByAcctIdResponse[] newArray(int size) {
            return (new FindTopicByAcctIdResponse[size]);
        }

    };

    public String getResultCode() {
        return resultCode;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultInfo);
        dest.writeValue(resultCode);
        dest.writeValue(resultCount);
        dest.writeList(result);
    }

    public int describeContents() {
        return 0;
    }

}
