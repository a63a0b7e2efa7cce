/*
 * Sends an answer-update request holding the question id, answer id, new answer text and the
 * current user's nickname, then forwards the response to sendUIEvent. The ids and text come from
 * setters that must run before the workflow starts, or null is sent in their place.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.UpdateAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.UpdateAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * UpdateAnswerOperation
 */
public class UpdateAnswerOperation extends NormalOperation {

    private String questId;
    private String ansId;
    /**
     * Holds the answer text, which is sent as the request's content field.
     */
    private String questDesc;

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    public void setQuestDesc(String questDesc) {
        this.questDesc = questDesc;
    }

    public void setAnsId(String ansId) {
        this.ansId = ansId;
    }

    @Override
    protected boolean startWorkFlow() {
        UpdateAnswerRequest request = new UpdateAnswerRequest();
        // The nickname is read from the UserManager singleton when the workflow runs, not when the
        // setters were called.
        request.setNickName(UserManager.getInstance().getUserInfo().getNickName());
        // Type is always "0" for this request.
        request.setType("0");
        request.setContent(questDesc);
        request.setQuestionId(questId);
        request.setAnsId(ansId);

        ProtocolWrapper<UpdateAnswerResponse> wrapper = new ProtocolWrapper<>();
        UpdateAnswerResponse response = wrapper.send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "UpdateAnswerOperation";
    }

}
