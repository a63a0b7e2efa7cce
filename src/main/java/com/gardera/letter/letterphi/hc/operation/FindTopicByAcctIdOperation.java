/*
 * Sends a FindTopicByAcctIdRequest without setting any field on it, then passes the response to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.FindTopicByAcctIdRequest;
import com.gardera.letter.letterphi.protocol.FindTopicByAcctIdResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class FindTopicByAcctIdOperation extends NormalOperation {
    @Override
    protected boolean startWorkFlow() {
        FindTopicByAcctIdRequest findTopicByAcctIdRequest = new FindTopicByAcctIdRequest();
        FindTopicByAcctIdResponse findTopicByAcctIdResponse = new ProtocolWrapper<FindTopicByAcctIdResponse>().send(findTopicByAcctIdRequest);
        sendUIEvent(findTopicByAcctIdResponse);
        // Always returns true; the result is read only from the response given to sendUIEvent.
        return true;
    }

    @Override
    public String getName() {
        return "FindTopicByAcctIdOperation";
    }
}
