/*
 * Collects a ques_id, a sending account id, a receiving account id and a state string through
 * setters, for a request serialized by Gson. Its Parcelable support writes the four values in
 * declaration order, and CREATOR rebuilds an instance by reading them back in that order.
 */
package com.gardera.letter.letterphi.protocol.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendMsgRequest implements Parcelable {

    @SerializedName("ques_id")
    @Expose
    private String quesId;
    @SerializedName("send_acct_id")
    @Expose
    private String sendAcctId;
    @SerializedName("accept_acct_id")
    @Expose
    private String acceptAcctId;
    @SerializedName("state")
    @Expose
    private String state;

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public void setSendAcctId(String sendAcctId) {
        this.sendAcctId = sendAcctId;
    }

    public void setAcceptAcctId(String acceptAcctId) {
        this.acceptAcctId = acceptAcctId;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The positional layout is quesId, sendAcctId, acceptAcctId, state. Both account ids are
        // strings, so a mismatch with the read order would raise no error but would swap sender
        // and receiver.
        dest.writeValue(quesId);
        dest.writeValue(sendAcctId);
        dest.writeValue(acceptAcctId);
        dest.writeValue(state);
    }

    public final static Parcelable.Creator<SendMsgRequest> CREATOR = new Creator<SendMsgRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SendMsgRequest createFromParcel(Parcel in) {
            // Fields are assigned directly rather than through the setters, which is allowed
            // because the anonymous Creator is nested inside the class.
            SendMsgRequest instance = new SendMsgRequest();
            instance.quesId = ((String) in.readValue((String.class.getClassLoader())));
            instance.sendAcctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.acceptAcctId = ((String) in.readValue((String.class.getClassLoader())));
            instance.state = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public SendMsgRequest[] newArray(int size) {
            return (new SendMsgRequest[size]);
        }

    };
}
