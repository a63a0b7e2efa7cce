/*
 * Sends a TopicListRequest with no fields set and forwards the response from ProtocolWrapper.send
 * to the caller's UI listener through sendUIEvent; the operation takes no inputs, so it can be
 * started without setup.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.TopicListRequest;
import com.gardera.letter.letterphi.protocol.TopicListResponse;
import com.renraren.framework.operation.NormalOperation;

public class TopicListOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        TopicListRequest request = new TopicListRequest();
        TopicListResponse response = new ProtocolWrapper<TopicListResponse>().send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "TopicListOperation";
    }
}
