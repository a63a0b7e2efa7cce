/*
 * Sends a UserViewAnswerRequest for the answer id given to setAnswerId, and sendUIEvent delivers
 * the response returned by ProtocolWrapper.send to the listener the caller registered.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.UserViewAnswerRequest;
import com.gardera.letter.letterphi.protocol.UserViewAnswerResponse;
import com.renraren.framework.operation.NormalOperation;

/**用户查看一次答案*/
public class UserViewAnswerOperation extends NormalOperation {

    private String answerId;//答案id
    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    @Override
    protected boolean startWorkFlow() {
        // Call setAnswerId before start; an unset id is sent as null.
        UserViewAnswerRequest request = new UserViewAnswerRequest();
        request.setAnswerId(answerId);
        UserViewAnswerResponse response = new ProtocolWrapper<UserViewAnswerResponse>().send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "UserViewAnswerOperation";
    }
}
