/*
 * Requests one page of news for a topic. The topic id and page number come from setters and go
 * into a BrowseNewsRequest, and the response is forwarded to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.topic.BrowseNewsRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseNewsResponse;
import com.renraren.framework.operation.NormalOperation;

public class NewsOperation extends NormalOperation {


    private String tipicId;
    /**
     * Starts at "1", so a run without setPageNum asks for the first page; no page size is sent,
     * and tipicId is null until setTipicId runs.
     */
    private String pageNum = "1";

    public void setTipicId(String tipicId) {
        this.tipicId = tipicId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseNewsRequest browseNewsRequest = new BrowseNewsRequest();
        browseNewsRequest.setTopId(tipicId);
        browseNewsRequest.setPageNo(pageNum);
        ProtocolWrapper<BrowseNewsResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseNewsResponse browseNewsResponset = protocolWrapper.send(browseNewsRequest);
        sendUIEvent(browseNewsResponset);

        return true;
    }

    @Override
    public String getName() {
        return "NewsOperation";
    }
}
