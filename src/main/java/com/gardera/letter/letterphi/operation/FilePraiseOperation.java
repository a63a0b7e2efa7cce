/*
 * Sends a praise request for a file, built from the file id and flag given to the constructor, and
 * publishes the FilePraiseResponse to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.FilePraiseRequest;
import com.gardera.letter.letterphi.protocol.file.FilePraiseResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 文件点赞
 */

public class FilePraiseOperation extends NormalOperation {
    /**
     * The file id, passed in through the questId parameter and sent with setFileId.
     */
    private String qid;
    /**
     * Forwarded as the request type string without any checks.
     */
    private String flag;
    public FilePraiseOperation(String questId,String flag) {
        qid = questId;
        this.flag=flag;
    }

    @Override
    protected boolean startWorkFlow() {
        FilePraiseRequest questionRequest = new FilePraiseRequest();
        questionRequest.setType(flag);
        questionRequest.setFileId(qid);
        FilePraiseResponse questionResponse = (FilePraiseResponse) new ProtocolWrapper().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
