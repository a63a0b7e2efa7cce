/*
 * Holds the reply to the other-user profile request: result info, result code, a run-time string
 * and a UserInfoProtocol object. Callers read only the code and the user object, through the two
 * getters. The parcel order is info, code, run time, user info, which differs from the hot-tag
 * replies where the code comes first, so only this class's own write and read pair has to agree.
 */
package com.gardera.letter.letterphi.protocol.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;

/**
 * 获取他人个人信息响应
 */
public class OtherUserInfoResponse implements Parcelable {

    @SerializedName("result_info")
    @Expose
    private String resultInfo;

    @SerializedName("result_code")
    @Expose
    private String resultCode;

    /**
     * Gson fills this only from the key spelled program_rum_time, exactly as written here.
     */
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;

    /**
     * The key is camelCase "userInfo", unlike the snake_case keys beside it, and Gson matches
     * names exactly, so the reply must use this spelling.
     */
    @SerializedName("userInfo")
    @Expose
    private UserInfoProtocol userInfo;

    public final static Parcelable.Creator<OtherUserInfoResponse> CREATOR = new Parcelable.Creator<OtherUserInfoResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public OtherUserInfoResponse createFromParcel(Parcel in) {
            OtherUserInfoResponse instance = new OtherUserInfoResponse();
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            // The class loader of UserInfoProtocol lets readValue find that class. The cast throws
            // ClassCastException if the value at this position is of another type.
            instance.userInfo = ((UserInfoProtocol) in.readValue((com.gardera.letter.letterphi.protocol.UserInfoProtocol.class.getClassLoader())));
            return instance;
        }

        public OtherUserInfoResponse[] newArray(int size) {
            return (new OtherUserInfoResponse[size]);
        }
    };

    /**
     * Returned as received; it is null when the reply or parcel had no code.
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the object itself, not a copy, and null when no userInfo was present.
     */
    public UserInfoProtocol getUserInfo() {
        return userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultInfo);
        dest.writeValue(resultCode);
        dest.writeValue(programRumTime);
        dest.writeValue(userInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
