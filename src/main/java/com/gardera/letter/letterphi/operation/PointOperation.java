/*
 * Sends a PointRequest with no fields set and forwards the PointResponse to sendUIEvent, returning
 * true regardless of the reply.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.point.PointRequest;
import com.gardera.letter.letterphi.protocol.point.PointResponse;
import com.renraren.framework.operation.NormalOperation;

public class PointOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        // Nothing is set on the request, so every run sends it as constructed; the name below is
        // shared with several other operations.
        PointRequest questionRequest = new PointRequest();

        ProtocolWrapper<PointResponse> protocolWrapper = new ProtocolWrapper<>();
        PointResponse questionResponse = protocolWrapper.send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
