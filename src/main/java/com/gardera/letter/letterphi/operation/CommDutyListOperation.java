/*
 * Sends a BrowseDutyRequest with no fields set and passes the BrowseDutyResponse to sendUIEvent;
 * there is no input, so each run sends the same request.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.common.BrowseDutyRequest;
import com.gardera.letter.letterphi.protocol.common.BrowseDutyResponse;
import com.renraren.framework.operation.NormalOperation;

public class CommDutyListOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {

        BrowseDutyRequest fileCollectRequest = new BrowseDutyRequest();
        BrowseDutyResponse commOSParamsResponse = new ProtocolWrapper<BrowseDutyResponse>().send(fileCollectRequest);
        sendUIEvent(commOSParamsResponse);
        return true;
    }

    @Override
    public String getName() {
        // Reports the same name string as AnswerLikeOperation and several other operations here.
        return "QuestAttionOperation";
    }
}
