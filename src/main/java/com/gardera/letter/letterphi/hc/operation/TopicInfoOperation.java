/*
 * Fetches the details of one topic: startWorkFlow puts the id from setTopicId into a
 * TopicInfoRequest, sends it with ProtocolWrapper and forwards the response to the UI listener
 * through sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.TopicInfoRequest;
import com.gardera.letter.letterphi.protocol.TopicInfoResponse;
import com.renraren.framework.operation.NormalOperation;

/**话题详情*/
public class TopicInfoOperation extends NormalOperation {

    private String topicId;//话题id
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    protected boolean startWorkFlow() {
        // topicId must be set before start; if it is unset, the request carries null.
        TopicInfoRequest request = new TopicInfoRequest();
        request.setTopicId(topicId);
        TopicInfoResponse response = new ProtocolWrapper<TopicInfoResponse>().send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "TopicInfoOperation";
    }
}
