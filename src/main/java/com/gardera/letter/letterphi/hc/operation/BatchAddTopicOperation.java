/*
 * Sends one BatchAddTopicRequest carrying the selected topics as a single string. The typed
 * response is handed to sendUIEvent, and the method reports true.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.BatchAddTopicRequest;
import com.gardera.letter.letterphi.protocol.BatchAddTopicResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class BatchAddTopicOperation extends NormalOperation {
    private String selectTopics;

    @Override
    protected boolean startWorkFlow() {
        BatchAddTopicRequest addLogRequest = new BatchAddTopicRequest();
        // selectTopics is passed as one string exactly as set; it is not split or checked, and it
        // is null if the setter was never called.
        addLogRequest.setSelectTopics(selectTopics);
        BatchAddTopicResponse addLogResponse = new ProtocolWrapper<BatchAddTopicResponse>().send(addLogRequest);
        sendUIEvent(addLogResponse);
        return true;
    }

    @Override
    public String getName() {
        return "BatchAddTopicOperation";
    }

    /**
     * Must be called before the workflow starts, because startWorkFlow reads the field only at
     * that moment.
     */
    public void setSelectTopics(String selectTopics) {
        this.selectTopics = selectTopics;
    }
}
