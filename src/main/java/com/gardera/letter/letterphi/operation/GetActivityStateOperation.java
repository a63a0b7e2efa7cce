/*
 * Requests the activity state of an account. The account id fixed in the constructor is sent in an
 * ActivityRequest, and the ActivityResponse goes to the UI through sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.pwd.ActivityRequest;
import com.gardera.letter.letterphi.protocol.quest.ActivityResponse;
import com.renraren.framework.operation.NormalOperation;

public class GetActivityStateOperation extends NormalOperation {

    /**
     * Set once in the constructor and reused on every run of startWorkFlow.
     */
    private final String accId;

    public GetActivityStateOperation(String accId) {
        this.accId = accId;
    }

    @Override
    protected boolean startWorkFlow() {
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setAcctId(accId);
        ActivityResponse activityResponse = (ActivityResponse) new ProtocolWrapper().send(activityRequest);
        sendUIEvent(activityResponse);
        return true;
    }


    @Override
    public String getName() {
        return "GetActivityOperation";
    }
}
