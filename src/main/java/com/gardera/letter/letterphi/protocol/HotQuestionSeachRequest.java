/*
 * Carries page_no, acct_id and type for a request as strings, mapped by Gson under those keys. As
 * a Parcelable it writes pageNo, acctId and type, and createFromParcel reads them back in that
 * order into a new instance. Reordering one side without the other would swap values; for example,
 * acctId would land in pageNo.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotQuestionSeachRequest  implements Parcelable {


    @SerializedName("page_no")
    @Expose
    private String pageNo;

    @SerializedName("acct_id")
    @Expose
    private String acctId;
    @SerializedName("type")
    @Expose
    private String type;

    public static final Creator<HotQuestionSeachRequest> CREATOR = new Creator<HotQuestionSeachRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public HotQuestionSeachRequest createFromParcel(Parcel in) {
            HotQuestionSeachRequest instance = new HotQuestionSeachRequest();
            instance.pageNo = ((String) in.readValue((String.class.getClassLoader())));
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public HotQuestionSeachRequest[] newArray(int size) {
            return (new HotQuestionSeachRequest[size]);
        }

    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value, so any of the three strings may be null and still comes back
        // as null.
        dest.writeValue(pageNo);
        dest.writeValue(acctId);
        dest.writeValue(type);
    }
}
