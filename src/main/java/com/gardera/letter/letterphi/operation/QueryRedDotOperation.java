/*
 * Sends a red-dot query request with no fields set on it and forwards the response to sendUIEvent.
 * The class holds no state, so each run builds an identical request.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.QueryRedDotRequest;
import com.gardera.letter.letterphi.protocol.fans.QueryRedDotResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 查询红点
 */

public class QueryRedDotOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        QueryRedDotRequest queryRedDotRequest = new QueryRedDotRequest();

        ProtocolWrapper<QueryRedDotResponse> wrapper = new ProtocolWrapper<>();
        QueryRedDotResponse response = wrapper.send(queryRedDotRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "QueryRedDotOperation";
    }
}
