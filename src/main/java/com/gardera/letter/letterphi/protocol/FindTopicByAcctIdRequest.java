/*
 * Holds the two values that Gson reads and writes under the JSON keys file_id and type, and lets
 * them pass between Android components as a Parcelable.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindTopicByAcctIdRequest implements Parcelable {

    @SerializedName(value = "file_id")
    @Expose
    private String fileId;
    @SerializedName(value = "type")
    @Expose
    private String type;
    /**
     * Rebuilds a request by reading fileId and then type, the order writeToParcel uses. A null
     * field is written with a null tag and reads back as null.
     */
    public final static Parcelable.Creator<FindTopicByAcctIdRequest> CREATOR = new Creator<FindTopicByAcctIdRequest>() {

        @SuppressWarnings({
                "unchecked"
        })
        public com.gardera.letter.letterphi.protocol.FindTopicByAcctIdRequest createFromParcel(Parcel in) {
            com.gardera.letter.letterphi.protocol.FindTopicByAcctIdRequest instance = new com.gardera.letter.letterphi.protocol.FindTopicByAcctIdRequest();
            instance.fileId = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public com.gardera.letter.letterphi.protocol.FindTopicByAcctIdRequest[] newArray(int size) {
            return (new com.gardera.letter.letterphi.protocol.FindTopicByAcctIdRequest[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(fileId);
        dest.writeValue(type);
    }
}
