/*
 * Deletes a file comment. setCommId stores the id in questId, which is sent as the comment id and
 * then copied onto the response before it reaches the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.DelCommentFileRequest;
import com.gardera.letter.letterphi.protocol.file.DelCommentFileResponse;
import com.renraren.framework.operation.NormalOperation;

public class DelCommentFileOperation extends NormalOperation {

    private String questId;

    public void setCommId(String questId) {
        this.questId = questId;
    }

    @Override
    protected boolean startWorkFlow() {
        DelCommentFileRequest questionRequest = new DelCommentFileRequest();
        questionRequest.setCommentId(questId);
        DelCommentFileResponse questionResponse = (DelCommentFileResponse) new ProtocolWrapper().send(questionRequest);
        // Stamping the id on the response lets the UI tell which comment this result refers to.
        questionResponse.setCommId(questId);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }



}
