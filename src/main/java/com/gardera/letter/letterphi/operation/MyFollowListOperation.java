/*
 * Requests one page of an account's follow list. Callers set the account id and page number
 * through the setters before running. startWorkFlow sends them with a page size of 20 and forwards
 * the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.fans.MyFollowListRequest;
import com.gardera.letter.letterphi.protocol.fans.MyFollowListResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 我的收听列表
 */

public class MyFollowListOperation extends NormalOperation {

    private String acctiId;
    private String pageNum;
    /**
     * Held as an int and turned into "20" with String.valueOf when the request is built.
     */
    private int pageSize = 20;

    public void setAcctiId(String acctiId) {
        this.acctiId = acctiId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        MyFollowListRequest questionRequest = new MyFollowListRequest();
        questionRequest.setPageSize(String.valueOf(pageSize));
        // acctiId and pageNum stay null if their setters are not called first.
        questionRequest.setAcctId(acctiId);
        questionRequest.setPageNo(pageNum);
        ProtocolWrapper<MyFollowListResponse> protocolWrapper = new ProtocolWrapper<>();
        MyFollowListResponse questionResponse = protocolWrapper.send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "MyFollowListOperation";
    }
}
