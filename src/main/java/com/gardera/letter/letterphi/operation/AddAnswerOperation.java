/*
 * Posts an answer to a question: setQuestId and setQuestDesc must be called before the workflow
 * starts, then startWorkFlow builds an AddAnswerRequest from those fields plus the current user's
 * nickname, sends it through ProtocolWrapper and passes the AddAnswerResponse to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.AddAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.AddAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

public class AddAnswerOperation extends NormalOperation {
    private String questId;
    private String questDesc;

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    public void setQuestDesc(String questDesc) {
        this.questDesc = questDesc;
    }

    @Override
    protected boolean startWorkFlow() {
        AddAnswerRequest questionRequest = new AddAnswerRequest();
        // The nickname is read when the workflow runs, not when the operation is built, and
        // getNickName is called straight on getUserInfo's result, so the user info must be present
        // by then.
        questionRequest.setNickName(UserManager.getInstance().getUserInfo().getNickName());
        // Type is the fixed string "0" on every request from this class.
        questionRequest.setType("0");
        questionRequest.setContent(questDesc);
        questionRequest.setQuestionId(questId);
        AddAnswerResponse questionResponse = new ProtocolWrapper<AddAnswerResponse>().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
