/*
 * Runs a search for a product. The product id and condition string are set before the run and
 * copied into a SearchResultRequest. The SearchResultResponse is then published to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.SearchResultRequest;
import com.gardera.letter.letterphi.protocol.SearchResultResponse;
import com.renraren.framework.operation.NormalOperation;

public class GetSearchResultOperation extends NormalOperation {

    /**
     * Passed to the request as a single string; combining several conditions into it is up to the
     * caller.
     */
    private String conditionStrs;//搜索条件
    /**
     * Sent as prodId; it is null if setPodId was never called.
     */
    private String podId;
    public void setPodId(String podId) {
        this.podId = podId;
    }
    public void setConditionStrs(String conditionStrs) {
        this.conditionStrs = conditionStrs;
    }

    @Override
    protected boolean startWorkFlow() {

        SearchResultRequest questionRequest = new SearchResultRequest();
        questionRequest.setProdId(podId);
        questionRequest.setCondition(conditionStrs);
        SearchResultResponse questionResponse = (SearchResultResponse) new ProtocolWrapper().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "GetSearchResultOperation";
    }
}
