/*
 * Sends a label-update request with no fields set and forwards the response to sendUIEvent;
 * callers pass no label data in, and the class keeps no state.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.label.UpdateLabelRequest;
import com.gardera.letter.letterphi.protocol.label.UpdateLabelResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * UpdateLabelOperation
 */
public class UpdateLabelOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        UpdateLabelRequest labelRequest = new UpdateLabelRequest();

        ProtocolWrapper<UpdateLabelResponse> wrapper = new ProtocolWrapper<>();
        UpdateLabelResponse response = wrapper.send(labelRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "UpdateLabelOperation";
    }

}
