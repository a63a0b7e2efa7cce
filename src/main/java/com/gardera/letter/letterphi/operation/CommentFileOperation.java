/*
 * Submits a comment on a file. The setters store the file id, title, text and a boolean flag.
 * startWorkFlow maps them onto a CommentFileRequest, sends it and forwards the CommentFileResponse
 * to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.file.CommentFileResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.CommentFileRequest;
import com.renraren.framework.operation.NormalOperation;

public class CommentFileOperation extends NormalOperation {
    //参数
    String fileId;
    /**
     * Encoded as commType "1" for true and "0" for false; left unset it sends "0".
     */
    boolean type;
    String content;
    String fileTitle;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    @Override
    protected boolean startWorkFlow() {
        CommentFileRequest questionRequest = new CommentFileRequest();
        questionRequest.setCommType(type ? "1" : "0");
        questionRequest.setCommContent(content);
        // Fields the caller never set are sent as null, and nothing here checks them before
        // sending.
        questionRequest.setFileTitle(fileTitle);
        questionRequest.setFileId(fileId);
        CommentFileResponse questionResponse = (CommentFileResponse) new ProtocolWrapper().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
