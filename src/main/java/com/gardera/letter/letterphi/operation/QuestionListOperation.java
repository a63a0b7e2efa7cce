/*
 * Requests one page of the question list, with the page number from rn and the page size from pn,
 * and forwards the response to sendUIEvent. rn is given at construction and can be replaced with
 * setRn, so a caller can change the page before the workflow starts.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.BrowseQuestListRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseQuestListResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * QuestionListOperation
 * 问题列表操作
 */

public class QuestionListOperation extends NormalOperation {

    /**
     * Page size, fixed at "20"; no setter changes it.
     */
    private String pn = "20";
    private String rn;


    public QuestionListOperation(String rn) {
        this.rn = rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }


    @Override
    protected boolean startWorkFlow() {
        BrowseQuestListRequest browseQuestListRequest = new BrowseQuestListRequest();
        browseQuestListRequest.setPageNo(rn);
        browseQuestListRequest.setPageSize(pn);

        ProtocolWrapper<BrowseQuestListResponse> wrapper = new ProtocolWrapper<>();
        BrowseQuestListResponse browseQuestListResponse = wrapper.send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestionListOperation";
    }

}
