/*
 * Adopts an answer for a question: four ids given through setters (question id, answer id,
 * question account id and answer account id) are copied into an AdoptAnswerRequest, sent through
 * ProtocolWrapper, and the AdoptAnswerResponse goes to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.AdoptAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.AdoptAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

public class AdoptAnswerOperation extends NormalOperation {
    private String questionId;
    private String answerId;
    private String questionAcctId;
    private String ansAcctId;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnsAcctId(String ansAcctId) {
        this.ansAcctId = ansAcctId;
    }

    public void setQuestionAcctId(String questionAcctId) {
        this.questionAcctId = questionAcctId;
    }

    @Override
    protected boolean startWorkFlow() {
        // None of the four fields has a default, so each setter must be called before the workflow
        // starts; the setters may be called in any order since they are only read here.
        AdoptAnswerRequest questionRequest = new AdoptAnswerRequest();
        questionRequest.setQuestionAcctId(questionAcctId);
        questionRequest.setAnsAcctId(ansAcctId);
        questionRequest.setAnswerId(answerId);
        questionRequest.setQuestionId(questionId);
        AdoptAnswerResponse questionResponse = new ProtocolWrapper<AdoptAnswerResponse>().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "AdoptAnswerOperation";
    }
}
