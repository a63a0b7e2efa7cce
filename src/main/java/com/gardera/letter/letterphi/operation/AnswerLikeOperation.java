/*
 * Sends an AnswerLikeRequest carrying an answer id and a type string, both given through setters,
 * and passes the AnswerLikeResponse to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.AnswerLikeRequest;
import com.gardera.letter.letterphi.protocol.answer.AnswerLikeResponse;
import com.renraren.framework.operation.NormalOperation;

public class AnswerLikeOperation extends NormalOperation {

    private String answerId;
    private String type;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected boolean startWorkFlow() {

        AnswerLikeRequest xinpiCollectRequest = new AnswerLikeRequest();
        xinpiCollectRequest.setAnswerId(answerId);
        // The type is passed through unchanged; this class does no check on its value, so the
        // caller decides which type string to send.
        xinpiCollectRequest.setType(type);
        AnswerLikeResponse questionResponse = new ProtocolWrapper<AnswerLikeResponse>().send(xinpiCollectRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        // This name string is also returned by several other operations in this package.
        return "QuestAttionOperation";
    }
}
