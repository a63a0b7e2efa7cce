/*
 * Deletes an answer by its id. The id is sent in a DelMyAnswerRequest and the response goes to the
 * UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.DelMyAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.DelMyAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

public class DelMyAnswerOperation extends NormalOperation {

    private String answer_id;

    public void setAnswerId(String answer_id) {
        this.answer_id = answer_id;
    }

    @Override
    protected boolean startWorkFlow() {
        DelMyAnswerRequest questionRequest = new DelMyAnswerRequest();
        questionRequest.setAnswerId(answer_id);
        DelMyAnswerResponse questionResponse = (DelMyAnswerResponse) new ProtocolWrapper().send(questionRequest);
        // The answer id is stored through the response's setQuestId, so UI code that reads the
        // question id from this response gets the answer id.
        questionResponse.setQuestId(answer_id);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "DelMyAnswerOperation";
    }



}
