/*
 * Sends a file collect request with the file id and a flag string, both fixed at construction, and
 * passes the FileCollectResponse to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.FileCollectRequest;
import com.gardera.letter.letterphi.protocol.file.FileCollectResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 文件收藏
 */

public class FileCollectOperation extends NormalOperation {
    /**
     * Holds the file id, even though the constructor parameter is named questId.
     */
    private String qid;
    /**
     * Sent unchanged as the request type; its values are chosen by the caller.
     */
    private String flag;
    public FileCollectOperation(String questId,String flag) {
        qid = questId;
        this.flag=flag;
    }

    @Override
    protected boolean startWorkFlow() {
        FileCollectRequest fileCollectRequest = new FileCollectRequest();
        fileCollectRequest.setType(flag);
        fileCollectRequest.setFileId(qid);
        FileCollectResponse questionResponse = (FileCollectResponse) new ProtocolWrapper().send(fileCollectRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
