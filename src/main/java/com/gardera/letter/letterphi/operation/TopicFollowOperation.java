/*
 * Sends a topic-follow request made of a topic id and a type, both fixed at construction, and
 * forwards the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowRequest;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * TopicFollowOperation
 * 关注话题
 */

public class TopicFollowOperation extends NormalOperation {

    private String topicId;
    /**
     * Passed through unchecked as the request type; this class does not interpret its value.
     */
    private String type;

    public TopicFollowOperation(String topicId,String type) {
        this.topicId = topicId;
        this.type = type;
    }


    @Override
    protected boolean startWorkFlow() {
        TopicFollowRequest topicFollowRequest = new TopicFollowRequest();
        topicFollowRequest.setType(type);
        topicFollowRequest.setTopicId(topicId);

        ProtocolWrapper<TopicFollowResponse> wrapper = new ProtocolWrapper<>();
        TopicFollowResponse response = wrapper.send(topicFollowRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "TopicFollowOperation";
    }
}
