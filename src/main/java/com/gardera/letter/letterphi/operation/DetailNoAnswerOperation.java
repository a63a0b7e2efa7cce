/*
 * Loads one page of the no-answer list for a topic. The topic id and page number come from the
 * setters and the page size is fixed at 20. The BrowseDetailNoAnswerListResponse is forwarded to
 * the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailNoAnswerListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailNoAnswerListResponse;
import com.renraren.framework.operation.NormalOperation;

public class DetailNoAnswerOperation extends NormalOperation {
    /**
     * Starts at "1"; any later page needs setPageNum before the next run.
     */
    private String pageNum = "1";
    private int pageSize = 20;
    /**
     * Null until setTipicId is called, and it is sent as it stands.
     */
    private String tipicId;

    public void setTipicId(String tipicId) {
        this.tipicId = tipicId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseDetailNoAnswerListRequest questionRequest = new BrowseDetailNoAnswerListRequest();
        questionRequest.setTopicId(tipicId);
        questionRequest.setPageSize(String.valueOf(pageSize));
        questionRequest.setPageNo(pageNum);
        BrowseDetailNoAnswerListResponse questionResponse = (BrowseDetailNoAnswerListResponse) new ProtocolWrapper().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }

}
