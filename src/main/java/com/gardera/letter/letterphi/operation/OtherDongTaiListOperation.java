/*
 * Requests one page of another account's BrowseOtherDongTai data, sending postId as the other
 * account id and pageNum as the page number. The response is forwarded to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherDongTaiRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherDongTaiResponse;
import com.renraren.framework.operation.NormalOperation;

public class OtherDongTaiListOperation extends NormalOperation{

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
        // Only the page number and other account id are set on this request; both are null unless
        // setPageNum and setPostId ran first.
        BrowseOtherDongTaiRequest request = new BrowseOtherDongTaiRequest();
        request.setPageNo(pageNum);
        request.setOtherAcctId(postId);
        ProtocolWrapper<BrowseOtherDongTaiResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseOtherDongTaiResponse browseQuestListResponse = protocolWrapper.send(request);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "SelfAnswerListOperation";
    }
}
