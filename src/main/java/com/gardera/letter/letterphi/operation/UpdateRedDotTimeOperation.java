/*
 * Sends a red-dot time update for one dot type and forwards the response to sendUIEvent;
 * setDotTypes must be called first, or null is sent as the dot type.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.UpdateRedDotTimeRequest;
import com.gardera.letter.letterphi.protocol.UpdateRedDotTimeResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * UpdateRedDotTimeOperation
 * 修改红点时间
 */
public class UpdateRedDotTimeOperation extends NormalOperation {
    private String dotType;

    /**
     * Takes a single value despite the plural name, and each call replaces the previous dot type.
     */
    public void setDotTypes(String dotType) {
        this.dotType = dotType;
    }

    @Override
    protected boolean startWorkFlow() {
        UpdateRedDotTimeRequest updateRedDotTimeRequest = new UpdateRedDotTimeRequest();
        updateRedDotTimeRequest.setDotType(dotType);

        ProtocolWrapper<UpdateRedDotTimeResponse> wrapper = new ProtocolWrapper<>();
        UpdateRedDotTimeResponse response = wrapper.send(updateRedDotTimeRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "UpdateRedDotTimeOperation";
    }
}
