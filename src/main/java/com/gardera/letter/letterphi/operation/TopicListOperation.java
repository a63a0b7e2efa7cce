/*
 * Requests one page of topics of a given type, with the page number from rn and the page size from
 * pn, and forwards the response to sendUIEvent. The type is fixed at construction, while rn can be
 * changed with setRn before the workflow starts.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.topic.BrowseTopicListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseTopicListResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * TopicListOperation
 * 话题列表操作
 */

public class TopicListOperation extends NormalOperation {

    /**
     * Page size, fixed at "20"; no setter changes it.
     */
    private String pn = "20";
    private String rn;
    private String type;


    public TopicListOperation(String rn,String type) {
        this.rn = rn;
        this.type = type;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseTopicListRequest browseQuestListRequest = new BrowseTopicListRequest();
        browseQuestListRequest.setPageNo(rn);
        browseQuestListRequest.setPageSize(pn);
        browseQuestListRequest.setType(type);

        ProtocolWrapper<BrowseTopicListResponse> wrapper = new ProtocolWrapper<>();
        BrowseTopicListResponse browseQuestListResponse = wrapper.send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        // Returns the same name string as QuestionListOperation.
        return "QuestionListOperation";
    }
}
