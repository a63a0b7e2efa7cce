package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.AnswerCollectRequest;
import com.gardera.letter.letterphi.protocol.file.AnswerCollectResponse;
import com.renraren.framework.operation.NormalOperation;

public class AnswerCollectOperation extends NormalOperation {

    private AnswerContentProtocol mAnswerContentProtocol;

    /**
     * Must be set before starting; startWorkFlow dereferences it and throws on null.
     */
    public void setAnswerContentProtocol(AnswerContentProtocol answerContentProtocol) {
        this.mAnswerContentProtocol = answerContentProtocol;
    }

    @Override
    protected boolean startWorkFlow() {

        AnswerCollectRequest xinpiCollectRequest = new AnswerCollectRequest();
        // Toggles the current state: a collect flag of "0" sends type "1", and any other flag,
        // including null, sends "0".
        xinpiCollectRequest.setType("0".equals(mAnswerContentProtocol.getCollectFlag())?"1":"0");
        xinpiCollectRequest.setAnswerId(mAnswerContentProtocol.getAnswerId());
        AnswerCollectResponse questionResponse = new ProtocolWrapper<AnswerCollectResponse>().send(xinpiCollectRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
