/*
 * Deletes an answer by question id and publishes the server response to the UI, tagged with that
 * same id.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.DelAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.DelAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

public class DelAnswerOperation extends NormalOperation {

    private String questId;

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    @Override
    protected boolean startWorkFlow() {
        DelAnswerRequest questionRequest = new DelAnswerRequest();
        questionRequest.setQuesId(questId);
        DelAnswerResponse questionResponse = (DelAnswerResponse) new ProtocolWrapper().send(questionRequest);
        // Copying the id onto the response lets a UI listener match the result to the question it
        // asked to delete.
        questionResponse.setQuestId(questId);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }



}
