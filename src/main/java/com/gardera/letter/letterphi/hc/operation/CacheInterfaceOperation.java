/*
 * Builds a CacheInterfaceRequest from an account id and a question-id string, sends it through
 * ProtocolWrapper, and gives the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.CacheInterfaceRequest;
import com.gardera.letter.letterphi.protocol.CacheInterfaceResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class CacheInterfaceOperation extends NormalOperation {
    private String acctId;
    private String quesIds;

    @Override
    protected boolean startWorkFlow() {
        CacheInterfaceRequest cacheInterfaceRequest = new CacheInterfaceRequest();
        cacheInterfaceRequest.setAcctId(acctId);
        // quesIds is a single string forwarded unchanged; any list format inside it is left to the
        // request class.
        cacheInterfaceRequest.setQuesIds(quesIds);
        CacheInterfaceResponse cacheInterfaceResponse = new ProtocolWrapper<CacheInterfaceResponse>().send(cacheInterfaceRequest);
        sendUIEvent(cacheInterfaceResponse);
        // Always returns true, even when the response reports an error, so failures must be read
        // from the response.
        return true;
    }

    @Override
    public String getName() {
        return "CacheInterfaceOperation";
    }

    /**
     * Both setters must run before the workflow, otherwise the unset field is sent as null.
     */
    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public void setQuesIds(String quesIds) {
        this.quesIds = quesIds;
    }
}
