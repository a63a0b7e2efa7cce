/*
 * Requests one page of answers with a BrowseAnswerRequest, passing the BrowseAnswerResponse to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.BrowseAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

public class CollectionAnswerOperation extends NormalOperation {

    /**
     * Starts at "1", so an operation with no setPageNum call asks for page "1".
     */
    private String pageNum = "1";

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseAnswerRequest questionRequest = new BrowseAnswerRequest();
        // Page size is the literal "20" on each request, e.g. setPageNum("2") asks for page "2" of
        // 20.
        questionRequest.setPageSize("20");
        questionRequest.setPageNo(pageNum);
        BrowseAnswerResponse questionResponse = new ProtocolWrapper<BrowseAnswerResponse>().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "CollectionAnswerOperation";
    }
}
