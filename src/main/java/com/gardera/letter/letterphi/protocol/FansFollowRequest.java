/*
 * Builds a follow-user request body. Callers fill type and the user account id through setters,
 * and Gson writes them under the type and user_acct_id keys. Parcelable support lets the request
 * be handed between components.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 关注用户请求，type为当前关注状态
 */

public class FansFollowRequest implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user_acct_id")
    @Expose
    private String userAcctId;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserAcctId(String userAcctId) {
        this.userAcctId = userAcctId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written before userAcctId, and the CREATOR reads them back in that same order,
        // so the two methods must change together.
        dest.writeValue(type);
        dest.writeValue(userAcctId);
    }

    public static final Parcelable.Creator<FansFollowRequest> CREATOR = new Parcelable.Creator<FansFollowRequest>() {
        @Override
        public FansFollowRequest createFromParcel(Parcel in) {
            // The class has no getters, so the parcel path assigns the private fields directly to
            // copy values into a new instance.
            FansFollowRequest instance = new FansFollowRequest();
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.userAcctId = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        @Override
        public FansFollowRequest[] newArray(int size) {
            return (new FansFollowRequest[size]);
        }
    };
}
