/*
 * Sends a message request made of a message id, an operation string and a message type, all
 * supplied through setters before the workflow starts, and forwards the response to sendUIEvent.
 * Fields left unset are sent as null, and none of the three values is checked here.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.ReadMessageRequest;
import com.gardera.letter.letterphi.protocol.ReadMessageResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * ReadMessageOperation
 * 消息操作
 */
public class ReadMessageOperation extends NormalOperation {

    private String messageId; // 消息Id
    /**
     * Copied unchanged into the request's operation field.
     */
    private String operation;
    private String msgType;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    protected boolean startWorkFlow() {
        ReadMessageRequest readMessageRequest = new ReadMessageRequest();
        readMessageRequest.setMessageId(messageId);
        readMessageRequest.setOperation(operation);
        readMessageRequest.setMsgType(msgType);

        ProtocolWrapper<ReadMessageResponse> wrapper = new ProtocolWrapper<>();
        ReadMessageResponse response = wrapper.send(readMessageRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "ReadMessageOperation";
    }

}
