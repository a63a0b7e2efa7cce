/*
 * Holds one item of the news list returned by the news query. Gson fills it from the JSON keys
 * named in @SerializedName, and it is read through getters only. It can also pass through an
 * Android Parcel: writeToParcel writes all fifteen fields as boxed values in a fixed order, and
 * CREATOR reads them back in exactly that order. Adding, removing or reordering a field therefore
 * means changing both lists together.
 */
package com.gardera.letter.letterphi.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryNewsProtocol implements Parcelable {
    @Expose
    @SerializedName("content0")
    private String content0;
    @Expose
    @SerializedName("content1")
    private String content1;
    @Expose
    @SerializedName("content2")
    private String content2;
    @Expose
    @SerializedName("content3")
    private String content3;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("infoUrl")
    private String infoUrl;
    @Expose
    @SerializedName("isAnswer")
    private int isAnswer;
    @Expose
    @SerializedName("msg_type")
    private int msgType;
    @Expose
    @SerializedName("news_id")
    private int newsId;
    @Expose
    @SerializedName("qaInfoShareUrl")
    private String qaInfoShareUrl;
    /**
     * Unlike the int flags around it, this one is a String, so the server's value is kept as text.
     */
    @Expose
    @SerializedName("questionIsDel")
    private String questionIsDel;
    @Expose
    @SerializedName("read_flag")
    private int readFlag;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("server_id")
    private String serverId;

    public String getContent0() {
        return content0;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getQaInfoShareUrl() {
        return qaInfoShareUrl;
    }

    public String getQuestionIsDel() {
        return questionIsDel;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getServerId() {
        return serverId;
    }

    public String getTriggerAcctId() {
        return triggerAcctId;
    }

    /**
     * Declared after the getters, but still mapped by Gson and parcelled last.
     */
    @Expose
    @SerializedName("trigger_acct_id")
    private String triggerAcctId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the int fields as Integer, which is what the int casts in CREATOR
        // unbox. The order of these calls defines the Parcel layout.
        dest.writeValue(content0);
        dest.writeValue(content1);
        dest.writeValue(content2);
        dest.writeValue(content3);
        dest.writeValue(createTime);
        dest.writeValue(infoUrl);
        dest.writeValue(isAnswer);
        dest.writeValue(msgType);
        dest.writeValue(newsId);
        dest.writeValue(qaInfoShareUrl);
        dest.writeValue(questionIsDel);
        dest.writeValue(readFlag);
        dest.writeValue(title);
        dest.writeValue(serverId);
        dest.writeValue(triggerAcctId);
    }

    /**
     * Builds the instance with the no-argument constructor and assigns the private fields
     * directly, which the nested anonymous class may do as part of the same outer class.
     */
    public static final Creator<QueryNewsProtocol> CREATOR = new Creator<QueryNewsProtocol>() {
        @Override
        public QueryNewsProtocol createFromParcel(Parcel in) {
            QueryNewsProtocol instance = new QueryNewsProtocol();
            // Reads must follow writeToParcel one for one. A mismatch shifts every later field and
            // can make a cast fail.
            instance.content0 = (String) in.readValue(String.class.getClassLoader());
            instance.content1 = (String) in.readValue(String.class.getClassLoader());
            instance.content2 = (String) in.readValue(String.class.getClassLoader());
            instance.content3 = (String) in.readValue(String.class.getClassLoader());
            instance.createTime = (String) in.readValue(String.class.getClassLoader());
            instance.infoUrl = (String) in.readValue(String.class.getClassLoader());
            // The cast unboxes the Integer that writeValue stored for an int field, so it is
            // non-null as long as the order matches.
            instance.isAnswer = (int) in.readValue(int.class.getClassLoader());
            instance.msgType = (int) in.readValue(int.class.getClassLoader());
            instance.newsId = (int) in.readValue(int.class.getClassLoader());
            instance.qaInfoShareUrl = (String) in.readValue(String.class.getClassLoader());
            instance.questionIsDel = (String) in.readValue(String.class.getClassLoader());
            instance.readFlag = (int) in.readValue(int.class.getClassLoader());
            instance.title = (String) in.readValue(String.class.getClassLoader());
            instance.serverId = (String) in.readValue(String.class.getClassLoader());
            instance.triggerAcctId = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public QueryNewsProtocol[] newArray(int size) {
            return new QueryNewsProtocol[size];
        }
    };
}
