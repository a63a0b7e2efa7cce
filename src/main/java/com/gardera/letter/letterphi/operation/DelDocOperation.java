/*
 * Sends a DelDocRequest carrying the id given to setCommId, then copies that id onto the
 * DelDocResponse before passing it to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.doc.DelDocRequest;
import com.gardera.letter.letterphi.protocol.doc.DelDocResponse;
import com.renraren.framework.operation.NormalOperation;

public class DelDocOperation extends NormalOperation {

    private String questId;

    public void setCommId(String questId) {
        this.questId = questId;
    }

    @Override
    protected boolean startWorkFlow() {
        DelDocRequest questionRequest = new DelDocRequest();
        questionRequest.setCommId(questId);
        DelDocResponse questionResponse = (DelDocResponse) new ProtocolWrapper().send(questionRequest);
        // The UI receiver can read the id from the response to know which entry the result refers
        // to.
        questionResponse.setCommId(questId);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }



}
