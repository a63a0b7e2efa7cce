/*
 * Requests one page of collected items with a BrowseCollectionXinPiRequest, using a fixed page
 * size and a settable page number, and passes the BrowseCollectionXinPiResponse to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.BrowseCollectionXinPiRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseCollectionXinPiResponse;
import com.renraren.framework.operation.NormalOperation;

public class CollectionXinPiOperation extends NormalOperation {

    /**
     * pageSize has no setter, so every request carries "20".
     */
    private int pageSize = 20;
    private String pageNum = "1";

    /**
     * Takes the page number as a string; it is sent as given, with no parsing or range check.
     */
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseCollectionXinPiRequest questionRequest = new BrowseCollectionXinPiRequest();
        questionRequest.setPageSize(String.valueOf(pageSize));
        questionRequest.setPageNo(pageNum);
        BrowseCollectionXinPiResponse questionResponse = new ProtocolWrapper<BrowseCollectionXinPiResponse>().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
