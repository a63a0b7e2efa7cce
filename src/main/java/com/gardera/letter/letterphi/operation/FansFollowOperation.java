/*
 * Sends a follow request for a user account with a type string chosen by the caller. The
 * constructor stores both values, and startWorkFlow sends them in a FansFollowRequest and forwards
 * the response to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.FansFollowRequest;
import com.gardera.letter.letterphi.protocol.FansFollowResposne;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class FansFollowOperation extends NormalOperation {
    /**
     * Supplied through the constructor parameter named topicId, but sent as the user account id.
     */
    private String fansId;
    private String type;
    public FansFollowOperation(String topicId,String type) {
        fansId = topicId;
        this.type=type;
    }

    @Override
    protected boolean startWorkFlow() {
        FansFollowRequest topicFollowRequest = new FansFollowRequest();
        topicFollowRequest.setType(type);
        topicFollowRequest.setUserAcctId(fansId);
        FansFollowResposne questionResponse = (FansFollowResposne) new ProtocolWrapper().send(topicFollowRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
