/*
 * Sends a GetTopLabelRequest with no parameters set here and passes the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.GetTopLabelRequest;
import com.gardera.letter.letterphi.protocol.GetTopLabelResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class GetTopLabelOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        GetTopLabelRequest getTopLabelRequest=new GetTopLabelRequest();
        GetTopLabelResponse getTopLabelResponse=new ProtocolWrapper<GetTopLabelResponse>().send(getTopLabelRequest);
        sendUIEvent(getTopLabelResponse);
        // Returns true whatever the response holds, so callers inspect the response itself.
        return true;
    }

    @Override
    public String getName() {
        return "GetTopLabelOperation";
    }
}
