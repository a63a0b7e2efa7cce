/*
 * Requests one page of hot question tags, with the page number given at construction and the page
 * size written inline as "20", then forwards the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.SearchQuestHotTagsRequest;
import com.gardera.letter.letterphi.protocol.quest.SearchQuestHotTagsResponse;
import com.renraren.framework.operation.NormalOperation;

public class SearchQuestTagListOperation extends NormalOperation {

    /**
     * Page number; only the constructor sets it, so asking for another page takes a new instance.
     */
    private String rn;


    public SearchQuestTagListOperation(String rn) {
        this.rn = rn;
    }


    @Override
    protected boolean startWorkFlow() {
        SearchQuestHotTagsRequest browseQuestListRequest = new SearchQuestHotTagsRequest();
        browseQuestListRequest.setPageNo(rn);
        browseQuestListRequest.setPageSize("20");

        ProtocolWrapper<SearchQuestHotTagsResponse> wrapper = new ProtocolWrapper<>();
        SearchQuestHotTagsResponse browseQuestListResponse = wrapper.send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        // Returns the same name string as QuestionListOperation.
        return "QuestionListOperation";
    }

}
