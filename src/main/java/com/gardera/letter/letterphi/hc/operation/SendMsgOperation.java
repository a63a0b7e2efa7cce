/*
 * Sends a SendMsgRequest built from a question id, a state, and sending and receiving account ids,
 * then hands the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.SendMsgResponse;
import com.gardera.letter.letterphi.protocol.login.SendMsgRequest;
import com.renraren.framework.operation.NormalOperation;

public class SendMsgOperation extends NormalOperation {
    private String ques_id;
    private String state;
    private String send_acct_id;
    private String accept_acct_id;

    @Override
    protected boolean startWorkFlow() {
        SendMsgRequest sendMsgRequest = new SendMsgRequest();
        // Each of the four fields is copied into the request at send time. A field whose setter
        // was not called beforehand goes out as null, and later setter calls do not affect a run
        // already started.
        sendMsgRequest.setQuesId(ques_id);
        sendMsgRequest.setState(state);
        sendMsgRequest.setSendAcctId(send_acct_id);
        sendMsgRequest.setAcceptAcctId(accept_acct_id);
        SendMsgResponse sendMsgResponse = new ProtocolWrapper<SendMsgResponse>().send(sendMsgRequest);
        sendUIEvent(sendMsgResponse);
        // Returns true regardless of the response.
        return true;
    }

    @Override
    public String getName() {
        return "SendMsgOperation";
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The setter names differ from the snake_case fields they write; setSendAcctId fills
     * send_acct_id and setAcceptAcctId fills accept_acct_id.
     */
    public void setSendAcctId(String send_acct_id) {
        this.send_acct_id = send_acct_id;
    }

    public void setAcceptAcctId(String accept_acct_id) {
        this.accept_acct_id = accept_acct_id;
    }
}
