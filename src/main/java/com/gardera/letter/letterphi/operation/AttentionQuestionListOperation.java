/*
 * Requests one page of the attention question list: rn supplies the page number and pn the page
 * size, which stays "20" since nothing changes it; the BrowseAttentionQuestListResponse goes to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.BrowseAttentionQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseAttentionQuestionListRequest;
import com.renraren.framework.operation.NormalOperation;

public class AttentionQuestionListOperation extends NormalOperation {

    private String rn;
    private String pn = "20";
    public AttentionQuestionListOperation(String rn) {
        this.rn = rn;
    }
    /**
     * Replaces the page number given to the constructor.
     */
    public void setRn(String rn) {
        this.rn = rn;
    }
    @Override
    protected boolean startWorkFlow() {
        BrowseAttentionQuestionListRequest browseQuestListRequest = new BrowseAttentionQuestionListRequest();
        // For example, constructed with "3", the request asks for page "3" with page size "20".
        browseQuestListRequest.setPageNo(rn);
        browseQuestListRequest.setPageSize(pn);
        BrowseAttentionQuestListResponse browseQuestListResponse = new ProtocolWrapper<BrowseAttentionQuestListResponse>().send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "AttentionQuestionListOperation";
    }
}
