/*
 * Carries one topic record from a JSON reply and lets that record move between Android components
 * as a Parcelable. Gson fills each private field from the key named in its annotation.
 * writeToParcel writes the thirteen fields one by one with writeValue, and createFromParcel reads
 * them back in the same sequence into a fresh instance, so the two lists must stay in step.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FindTopicByAcctIdProtocol implements Parcelable {


    @SerializedName(value = "acct_id")
    @Expose
    private String acctId;
    @SerializedName(value = "content")
    @Expose
    private String content;
    @SerializedName(value = "create_by")
    @Expose
    private String createBy;
    @SerializedName(value = "create_time")
    @Expose
    private String createTime;
    /**
     * The keys id, pid and topic_id are read as int, and Gson leaves 0 when such a key is absent;
     * the other keys are kept as text.
     */
    @SerializedName(value = "id")
    @Expose
    private int id;
    @SerializedName(value = "level")
    @Expose
    private String level;
    @SerializedName(value = "pid")
    @Expose
    private int pid;
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "title")
    @Expose
    private String title;
    @SerializedName(value = "topic_id")
    @Expose
    private int topicId;
    @SerializedName(value = "total_collection")
    @Expose
    private String totalCollection;
    @SerializedName(value = "total_discussion")
    @Expose
    private String totalDiscussion;
    @SerializedName(value = "total_question")
    @Expose
    private String totalQuestion;

    public final static Parcelable.Creator<FindTopicByAcctIdProtocol> CREATOR = new Creator<FindTopicByAcctIdProtocol>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FindTopicByAcctIdProtocol createFromParcel(Parcel in) {
            FindTopicByAcctIdProtocol instance = new FindTopicByAcctIdProtocol();
            instance.acctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            instance.createBy = ((String) in.readValue((String.class.getClassLoader())));
            instance.createTime = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue boxed the int into an Integer, so readValue returns an Integer and the
            // cast unboxes it. int.class.getClassLoader() is null, which readValue accepts for
            // built-in types such as Integer and String. A stored id of 42 comes back as Integer
            // 42 and then as 42.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.level = ((String) in.readValue((String.class.getClassLoader())));
            instance.pid = ((int) in.readValue((int.class.getClassLoader())));
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.topicId = ((int) in.readValue((int.class.getClassLoader())));
            instance.totalCollection = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalDiscussion = ((String) in.readValue((String.class.getClassLoader())));
            instance.totalQuestion = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public FindTopicByAcctIdProtocol[] newArray(int size) {
            return (new FindTopicByAcctIdProtocol[size]);

        }

    };

    /**
     * This order is the wire format: each writeValue records a type tag plus the value, and
     * createFromParcel consumes them by position. Swapping two String lines on one side silently
     * swaps those fields, while moving an int to where a String is read makes the cast throw
     * ClassCastException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(acctId);
        dest.writeValue(content);
        dest.writeValue(createBy);
        dest.writeValue(createTime);
        dest.writeValue(id);
        dest.writeValue(level);
        dest.writeValue(pid);
        dest.writeValue(status);
        dest.writeValue(title);
        dest.writeValue(topicId);
        dest.writeValue(totalCollection);
        dest.writeValue(totalDiscussion);
        dest.writeValue(totalQuestion);
    }

    public int describeContents() {
        return 0;
    }
}
