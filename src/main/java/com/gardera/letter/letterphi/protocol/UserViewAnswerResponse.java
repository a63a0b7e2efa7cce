/*
 * Holds a reply with a result code and message, a point value, a program_rum_time string and an
 * is_show flag. Gson reads it from JSON, and it is passed between components as a Parcelable.
 * programRumTime has no getter and moves only through Gson and the parcel. writeToParcel and
 * createFromParcel must keep the same five-field order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserViewAnswerResponse implements Parcelable {

    @Expose
    @SerializedName("result_code")
    private String resultCode;
    @Expose
    @SerializedName("result_info")
    private String resultInfo;
    @Expose
    @SerializedName("program_rum_time")
    private String programRumTime;
    @Expose
    @SerializedName("point")
    private String point;
    /**
     * A primitive boolean, so it stays false when the JSON omits is_show.
     */
    @Expose
    @SerializedName("is_show")
    private boolean isShow;

    /**
     *
     * @return
     * The resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     *
     * @return
     * The resultInfo
     */
    public String getResultInfo() {
        return resultInfo;
    }


    /**
     *
     * @return
     * The point
     */
    public String getPoint() {
        return point;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public static final Creator<UserViewAnswerResponse> CREATOR = new Creator<UserViewAnswerResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public UserViewAnswerResponse createFromParcel(Parcel in) {
            UserViewAnswerResponse instance = new UserViewAnswerResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.point = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue boxes isShow to a Boolean and tags it as such. The cast back to Boolean
            // then unboxes, which works because a primitive is never written as null.
            // boolean.class has no class loader, and this tag needs none.
            instance.isShow = ((Boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }


        public UserViewAnswerResponse[] newArray(int size) {
            return (new UserViewAnswerResponse[size]);
        }

    }
            ;


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(programRumTime);
        dest.writeValue(point);
        dest.writeValue(isShow);
    }


}
