/*
 * Reply to an account-info update, holding a result code and an info message from the JSON keys
 * result_code and result_info. Gson fills it through the no-args constructor, and the Parcelable
 * pair round-trips the two strings in the order resultCode, then resultInfo.
 */
package com.gardera.letter.letterphi.protocol.quest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppAcctInfoSetResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;




    /**
     *
     * @return
     * The resultCode
     */
    public String getResultCode() {
        // Only the code is exposed; resultInfo goes through the parcel but has no getter.
        return resultCode;
    }



    public AppAcctInfoSetResponse(){

    }


    public static final Parcelable.Creator<AppAcctInfoSetResponse> CREATOR = new Creator<AppAcctInfoSetResponse>() {

        @Override
        public AppAcctInfoSetResponse createFromParcel(Parcel source) {
            AppAcctInfoSetResponse instance = new AppAcctInfoSetResponse();
            // Reads in the same order writeToParcel writes; a null field comes back as null
            // because writeValue marks nulls explicitly.
            instance.resultCode = ((String) source.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) source.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public AppAcctInfoSetResponse[] newArray(int size) {
            return new AppAcctInfoSetResponse[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string goes through writeValue, so null is accepted here and restored as null.
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
