/*
 * Requests one page of answers for another account and forwards the response to sendUIEvent.
 * postId is sent as the other account id, pageNum as the page number, and pn as a page size of
 * "20".
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

public class OtherAnswerListOperation extends NormalOperation{

    /**
     * Has no default, so setPageNum and setPostId must be called before running, or the request
     * carries null for both.
     */
    private String pageNum;
    private String pn = "20";
    String postId;
    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseOtherAnswerRequest request = new BrowseOtherAnswerRequest();
        request.setPageNo(pageNum);
        request.setPageSize(pn);
        request.setOtherAcctId(postId);
        ProtocolWrapper<BrowseOtherAnswerResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseOtherAnswerResponse browseQuestListResponse = protocolWrapper.send(request);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "SelfAnswerListOperation";
    }
}
