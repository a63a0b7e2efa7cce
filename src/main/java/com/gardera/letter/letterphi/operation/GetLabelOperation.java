/*
 * Fetches the label list with a GetLabelRequest that carries no parameters and forwards the
 * GetLabelResponse to the UI. It needs no inputs, so the empty constructor is the only setup.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.label.GetLabelRequest;
import com.gardera.letter.letterphi.protocol.label.GetLabelResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 获取标签Operation
 */
public class GetLabelOperation extends NormalOperation {
    public GetLabelOperation() {
    }

    @Override
    protected boolean startWorkFlow() {
        GetLabelRequest request = new GetLabelRequest();
        // The cast assumes ProtocolWrapper returns the response type paired with this request.
        GetLabelResponse getLabelResponse = (GetLabelResponse) new ProtocolWrapper().send(request);
        sendUIEvent(getLabelResponse);

        return true;
    }

    @Override
    public String getName() {
        return "GetLabelOperation";
    }
}
