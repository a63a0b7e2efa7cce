/*
 * Sends a question request carrying a question id and a type flag, both fixed at construction, and
 * forwards the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.QuestionRequest;
import com.gardera.letter.letterphi.protocol.quest.QuestionResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * QuestAttionOperation
 * 关注问题
 */

public class QuestAttionOperation extends NormalOperation {
    private String qid;
    /**
     * Passed through unchecked as the request type; this class does not interpret its value.
     */
    private String flag;

    public QuestAttionOperation(String qid, String flag) {
        this.qid = qid;
        this.flag = flag;
    }

    @Override
    protected boolean startWorkFlow() {
        QuestionRequest questionRequest = new QuestionRequest();
        questionRequest.setType(flag);
        questionRequest.setQuestionId(qid);

        ProtocolWrapper<QuestionResponse> wrapper = new ProtocolWrapper<>();
        QuestionResponse response = wrapper.send(questionRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
