/*
 * Wraps the reply to a cache lookup: a result code, result info, programRumTime and a list of
 * CacheInterfaceProtocol entries, each of which nests a question with its topics. Gson fills it
 * from JSON. The whole tree can be parceled because every nested type is itself Parcelable.
 * Getters expose only the code and the list. The serialization order is code, info,
 * programRumTime, then the list, and the CREATOR must keep that order.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CacheInterfaceResponse implements Parcelable {

    @SerializedName("result_code")
    @Expose
    private String resultCode;
    @SerializedName("result_info")
    @Expose
    private String resultInfo;
    @SerializedName("program_rum_time")
    @Expose
    private String programRumTime;
    @SerializedName("result")
    @Expose
    private List<CacheInterfaceProtocol> result = new ArrayList<CacheInterfaceProtocol>();
    public static final Parcelable.Creator<CacheInterfaceResponse> CREATOR = new Creator<CacheInterfaceResponse>() {

        public CacheInterfaceResponse createFromParcel(Parcel in) {
            CacheInterfaceResponse instance = new CacheInterfaceResponse();
            instance.resultCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.resultInfo = ((String) in.readValue((String.class.getClassLoader())));
            instance.programRumTime = ((String) in.readValue((String.class.getClassLoader())));
            // writeList stores each entry as a Parcelable, so readList rebuilds each one through
            // its type's CREATOR, using this loader to find the classes.
            in.readList(instance.result, (CacheInterfaceProtocol.class.getClassLoader()));
            return instance;
        }

        public CacheInterfaceResponse[] newArray(int size) {
            return (new CacheInterfaceResponse[size]);
        }

    };

    public String getResultCode() {
        return resultCode;
    }

    public List<CacheInterfaceProtocol> getResult() {
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(resultInfo);
        dest.writeValue(programRumTime);
        dest.writeList(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
