/*
 * Fetches one page of commented documents. startWorkFlow builds a BrowseCommentDocListRequest from
 * the page value given at construction or through setRn. It sends the request through a new
 * ProtocolWrapper, casts the returned response and hands it to the UI with sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.doc.BrowseCommentDocListRequest;
import com.gardera.letter.letterphi.protocol.doc.BrowseCommentDocListResponse;
import com.renraren.framework.operation.NormalOperation;

public class CommentDocListOperation extends NormalOperation {
    private String rn;
    /**
     * Fixed page size with no setter, so every request asks for "20" items while rn is sent as the
     * page number.
     */
    private String pn = "20";

    public CommentDocListOperation(String rn) {
        this.rn = rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseCommentDocListRequest browseNewUploadFileListRequest = new BrowseCommentDocListRequest();
        browseNewUploadFileListRequest.setPageNo(rn);
        browseNewUploadFileListRequest.setPageSize(pn);
        BrowseCommentDocListResponse browseQuestListResponse = (BrowseCommentDocListResponse) new ProtocolWrapper().send(browseNewUploadFileListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestionListOperation";
    }
}
