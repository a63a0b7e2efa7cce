/*
 * Builds an AddLogRequest from a single account id and sends it through ProtocolWrapper. The
 * response is handed to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.AddLogRequest;
import com.gardera.letter.letterphi.protocol.AddLogResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class AddLogOperation extends NormalOperation {

    private String acctId;

    @Override
    protected boolean startWorkFlow() {
        AddLogRequest addLogRequest = new AddLogRequest();
        addLogRequest.setAcctId(acctId);
        AddLogResponse addLogResponse = new ProtocolWrapper<AddLogResponse>().send(addLogRequest);
        sendUIEvent(addLogResponse);
        // Returns true whatever the response holds; the response itself reaches callers only
        // through sendUIEvent.
        return true;
    }

    @Override
    public String getName() {
        return "AddLogOperation";
    }

    /**
     * Stores the value that becomes the request's acctId. If this is not called before the
     * workflow runs, null is passed instead.
     */
    public void setQuestId(String acctId) {
        this.acctId = acctId;
    }
}
