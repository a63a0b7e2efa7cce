/*
 * Request body that names whose profile to fetch, as a single account id. A caller sets it with
 * setOtherAcctId before Gson or a parcel carries it. The parcel holds only that one value, and the
 * CREATOR reads it back.
 */
package com.gardera.letter.letterphi.protocol.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取他人个人信息
 */
public class OtherUserInfoRequest implements Parcelable {

    /**
     * Sent as other_acct_id. It stays null until setOtherAcctId is called, and a null id survives
     * a parcel round trip as null.
     */
    @SerializedName("other_acct_id")
    @Expose
    private String otherAcctId;

    public final static Parcelable.Creator<OtherUserInfoRequest> CREATOR = new Parcelable.Creator<OtherUserInfoRequest>() {
        @SuppressWarnings({
                "unchecked"
        })
        public OtherUserInfoRequest createFromParcel(Parcel in) {
            OtherUserInfoRequest instance = new OtherUserInfoRequest();
            instance.otherAcctId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public OtherUserInfoRequest[] newArray(int size) {
            return (new OtherUserInfoRequest[size]);
        }
    };

    public void setOtherAcctId(String otherAcctId) {
        this.otherAcctId = otherAcctId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single write is the entire parcel content, matched by the single readValue in
        // createFromParcel.
        dest.writeValue(otherAcctId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
