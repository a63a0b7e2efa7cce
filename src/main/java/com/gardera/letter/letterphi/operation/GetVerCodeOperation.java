/*
 * Sends a SendValidRequest built from the three constructor values through a ProtocolWrapper and
 * passes the typed response to sendUIEvent. No setters exist, so the values cannot change after
 * construction; they are copied into the request only when startWorkFlow runs.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.SendValidResponse;
import com.gardera.letter.letterphi.protocol.login.SendValidRequest;
import com.renraren.framework.operation.NormalOperation;

public class GetVerCodeOperation extends NormalOperation {
    private String userName;
    private String acctType;
    private final String type;

    public GetVerCodeOperation(String userName,String acctType,String type){
        this.userName=userName;
        this.acctType=acctType;
        this.type=type;
    }
    @Override
    protected boolean startWorkFlow() {
        SendValidRequest request = new SendValidRequest();
        request.setUsername(userName);
        request.setAcctType(acctType);
        request.setType(type);
        ProtocolWrapper<SendValidResponse> protocolWrapper = new ProtocolWrapper<>();
        // send returns the reply directly; it is forwarded as is, and true is returned whatever
        // the reply contains.
        SendValidResponse browseHomeResponse = protocolWrapper.send(request);
        sendUIEvent(browseHomeResponse);
        return true;
    }

    @Override
    public String getName() {
        return "GetVerCodeOperation";
    }
}
