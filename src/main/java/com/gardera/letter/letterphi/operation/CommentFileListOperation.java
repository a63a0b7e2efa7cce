/*
 * Loads one page of file comments. It builds a BrowseCommentFileListRequest from the current page
 * number and a fixed size, sends it through ProtocolWrapper and publishes the response with
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.BrowseCommentFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseCommentFileListResponse;
import com.renraren.framework.operation.NormalOperation;

public class CommentFileListOperation extends NormalOperation {
    /**
     * Page numbers are kept as strings; the default "1" means the first page is fetched if
     * setPageNum is never called.
     */
    private String pageNum = "1";
    private int pageSize = 20;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseCommentFileListRequest questionRequest = new BrowseCommentFileListRequest();
        questionRequest.setPageSize(String.valueOf(pageSize));
        questionRequest.setPageNo(pageNum);
        BrowseCommentFileListResponse questionResponse = (BrowseCommentFileListResponse) new ProtocolWrapper().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
