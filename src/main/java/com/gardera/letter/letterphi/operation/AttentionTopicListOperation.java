/*
 * Requests one page of attention topics: the constructor or setRn gives the page number as a
 * string, pn fixes the page size at "20", and the BrowseAttentionTopicListResponse is passed to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.topic.BrowseAttentionTopicListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseAttentionTopicListResponse;
import com.renraren.framework.operation.NormalOperation;

public class AttentionTopicListOperation extends NormalOperation {
    private String rn;
    private String pn = "20";
    public AttentionTopicListOperation(String rn) {
        this.rn = rn;
    }
    public void setRn(String rn) {
        this.rn = rn;
    }
    @Override
    protected boolean startWorkFlow() {
        BrowseAttentionTopicListRequest browseQuestListRequest = new BrowseAttentionTopicListRequest();
        // rn goes into the page number and pn into the page size, so new
        // AttentionTopicListOperation("1") asks for page "1" of 20 topics.
        browseQuestListRequest.setPageNo(rn);
        browseQuestListRequest.setPageSize(pn);
        BrowseAttentionTopicListResponse browseQuestListResponse = new ProtocolWrapper<BrowseAttentionTopicListResponse>().send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestionListOperation";
    }
}
