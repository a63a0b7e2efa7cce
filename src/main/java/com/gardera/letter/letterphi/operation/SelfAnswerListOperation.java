/*
 * Requests one page of answers for the account given by postId, with the page size fixed by pn,
 * and forwards the response to sendUIEvent. postId and pageNum both come from setters and stay
 * null until they are set.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.BrowseSelfAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseSelfAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * SelfAnswerListOperation
 * 个人回答列表
 */

public class SelfAnswerListOperation extends NormalOperation {

    private String pn = "20";
    private String pageNum;
    /**
     * Package-private, so code in the same package can assign it directly as well as through
     * setPostId.
     */
    String postId;


    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseSelfAnswerRequest request = new BrowseSelfAnswerRequest();
        request.setPageNo(pageNum);
        request.setPageSize(pn);
        // postId is sent as the other account id field.
        request.setOtherAcctId(postId);

        ProtocolWrapper<BrowseSelfAnswerResponse> wrapper = new ProtocolWrapper<>();
        BrowseSelfAnswerResponse browseQuestListResponse = wrapper.send(request);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "SelfAnswerListOperation";
    }

}
