/*
 * Requests one page of the new question list for a question type, with both the page and the type
 * given at construction and a fixed page size of "20". The response is forwarded to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.BrowseNewQuestListRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseNewQuestListResponse;
import com.renraren.framework.operation.NormalOperation;

public class NewQuestionListOperation extends NormalOperation{

    private String pn = "20";
    private String rn;
    /**
     * Package-private and set only by the constructor here; it is passed unchanged as the question
     * type.
     */
    String type;

    public NewQuestionListOperation(String rn,String type){
        this.rn=rn;
        this.type=type;
    }
    /**
     * Only the page number has a setter; type keeps its constructor value unless assigned directly
     * from within the package.
     */
    public void setRn(String rn){
        this.rn=rn;
    }
    @Override
    protected boolean startWorkFlow() {
        BrowseNewQuestListRequest browseQuestListRequest = new BrowseNewQuestListRequest();
        browseQuestListRequest.setPageNo(rn);
        browseQuestListRequest.setPageSize(pn);
        browseQuestListRequest.setQuestionType(type);
        ProtocolWrapper<BrowseNewQuestListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseNewQuestListResponse browseQuestListResponse = protocolWrapper.send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestionListOperation";
    }
}
