/*
 * Sends a CheckinRequest with no fields set and passes the CheckinResponse to sendUIEvent; the
 * class holds no state, so every run sends the same request.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.CheckinRequest;
import com.gardera.letter.letterphi.protocol.CheckinResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class CheckinOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {

        CheckinRequest browseQuestListRequest = new CheckinRequest();
        CheckinResponse browseQuestListResponse = new ProtocolWrapper<CheckinResponse>().send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        // Returns true whatever the response holds.
        return true;
    }

    @Override
    public String getName() {
        return "CheckinOperation";
    }
}
