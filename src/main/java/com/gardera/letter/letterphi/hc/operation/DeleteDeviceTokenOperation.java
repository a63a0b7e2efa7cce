/*
 * Sends a DeleteDeviceTokenRequest with no fields set by this class, then hands the response to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.DeleteDeviceTokenRequest;
import com.gardera.letter.letterphi.protocol.DeleteDeviceTokenResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class DeleteDeviceTokenOperation extends NormalOperation {
    @Override
    protected boolean startWorkFlow() {
        DeleteDeviceTokenRequest deleteDeviceTokenRequest = new DeleteDeviceTokenRequest();
        DeleteDeviceTokenResponse deleteDeviceTokenResponse = new ProtocolWrapper<DeleteDeviceTokenResponse>().send(deleteDeviceTokenRequest);
        sendUIEvent(deleteDeviceTokenResponse);
        // Always returns true; any failure can only be seen in the response passed to sendUIEvent.
        return true;
    }

    @Override
    public String getName() {
        return "DeleteDeviceTokenOperation";
    }
}
