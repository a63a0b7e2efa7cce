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
        // Runs after CollectController's onStart has flipped the flag to the state the tap asks
        // for, so a flag of "1" sends type "1" (collect) and any other flag sends "0".
        xinpiCollectRequest.setType("1".equals(mAnswerContentProtocol.getCollectFlag())?"1":"0");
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
