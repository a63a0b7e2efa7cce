/*
 * Loads one page of fans for an account. setAcctiId picks the account, which is sent as
 * otherAcctId, and setPageNum picks the page. The page size is fixed at 20, and the response is
 * published to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.BrowseFansListRequest;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.fans.BrowseFansListResponse;
import com.renraren.framework.operation.NormalOperation;

public class FansListOperation extends NormalOperation {

    /**
     * Has no default, so setPageNum must be called or the page number is sent as null.
     */
    private String pageNum;
    private int pageSize = 20;
    private String acctiId;

    public void setAcctiId(String acctiId) {
        this.acctiId = acctiId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }



    @Override
    protected boolean startWorkFlow() {
        BrowseFansListRequest questionRequest = new BrowseFansListRequest();
        questionRequest.setPageSize(String.valueOf(pageSize));
        questionRequest.setOtherAcctId(acctiId);
        questionRequest.setPageNo(pageNum);
        BrowseFansListResponse questionResponse = (BrowseFansListResponse) new ProtocolWrapper().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
