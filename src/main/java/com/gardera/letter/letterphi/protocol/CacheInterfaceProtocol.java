/*
 * Holds one entry of a cached-question result: two String fields and a nested
 * CacheInterfaceQuestionInfoProtocol. Gson binds the fields to JSON keys, and the class is
 * parcelable. Only the nested question info has a getter. writeToParcel writes the three values in
 * declaration order, and the CREATOR reads them back in that same order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CacheInterfaceProtocol implements Parcelable {

    @SerializedName("myPoint")
    @Expose
    private String myPoint;
    @SerializedName("acct_id")
    @Expose
    private String acctId;
    @SerializedName("question_info")
    @Expose
    private CacheInterfaceQuestionInfoProtocol questionInfo;

    public static final Parcelable.Creator<CacheInterfaceProtocol> CREATOR = new Creator<CacheInterfaceProtocol>() {

        public CacheInterfaceProtocol createFromParcel(Parcel in) {
            CacheInterfaceProtocol instance = new CacheInterfaceProtocol();
            instance.myPoint = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue stores the nested object as a Parcelable, so readValue needs a class
            // loader that can find CacheInterfaceQuestionInfoProtocol and its CREATOR. A null
            // field is written as null and read back as null.
            instance.questionInfo = ((CacheInterfaceQuestionInfoProtocol) in.readValue((CacheInterfaceQuestionInfoProtocol.class.getClassLoader())));
            return instance;
        }

        public CacheInterfaceProtocol[] newArray(int size) {
            return (new CacheInterfaceProtocol[size]);
        }

    };

    public CacheInterfaceQuestionInfoProtocol getQuestionInfo() {
        return questionInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(myPoint);
        dest.writeValue(acctId);
        dest.writeValue(questionInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
