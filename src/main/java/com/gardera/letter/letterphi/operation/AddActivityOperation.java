/*
 * Sends an AddActivityRequest with no fields set through a ProtocolWrapper and hands the
 * AddActivityResponse to sendUIEvent; the operation takes no input, so every run sends the same
 * request.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.pwd.AddActivityRequest;
import com.gardera.letter.letterphi.protocol.quest.AddActivityResponse;
import com.renraren.framework.operation.NormalOperation;

public class AddActivityOperation extends NormalOperation {
    @Override
    protected boolean startWorkFlow() {
        AddActivityRequest addActivityRequest = new AddActivityRequest();
        // The wrapper's type argument fixes the response class that send returns.
        AddActivityResponse questionResponse = new ProtocolWrapper<AddActivityResponse>().send(addActivityRequest);
        sendUIEvent(questionResponse);
        // Returns true unconditionally, whatever the response holds.
        return true;
    }

    @Override
    public String getName() {
        return "AddActivityOperation";
    }
}
