/*
 * Sends an UpdateActivityRequest with no fields set through a ProtocolWrapper typed for
 * UpdateActivityResponse, then passes whatever send returns to sendUIEvent so the operation's
 * registered UI listener receives it.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.pwd.UpdateActivityRequest;
import com.gardera.letter.letterphi.protocol.quest.UpdateActivityResponse;
import com.renraren.framework.operation.NormalOperation;

public class UpdateSuccessOperation extends NormalOperation {
    @Override
    protected boolean startWorkFlow() {
        UpdateActivityRequest updateActivityRequest = new UpdateActivityRequest();
        ProtocolWrapper<UpdateActivityResponse> updateActivityResponseProtocolWrapper = new ProtocolWrapper<UpdateActivityResponse>();
        UpdateActivityResponse updateActivityResponse =  updateActivityResponseProtocolWrapper.send(updateActivityRequest);
        sendUIEvent(updateActivityResponse);
        return true;
    }

    @Override
    public String getName() {
        return "UpdateSuccessOperation";
    }
}
