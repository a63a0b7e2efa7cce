/*
 * Builds a GetVerificationCodeRequest from the user name, account type and type given to the
 * constructor. It sends the request through a ProtocolWrapper typed to GetVerificationCodeResponse
 * and forwards the reply to sendUIEvent. The steps match GetVerCodeOperation; only the request and
 * response classes differ.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.verification.GetVerificationCodeRequest;
import com.gardera.letter.letterphi.protocol.verification.GetVerificationCodeResponse;
import com.renraren.framework.operation.NormalOperation;

public class GetVerificationCodeOperation extends NormalOperation {
    private String userName;
    private String acctType;
    private String type;

    public GetVerificationCodeOperation(String userName, String acctType, String type) {
        this.userName = userName;
        this.acctType = acctType;
        this.type = type;
    }

    @Override
    protected boolean startWorkFlow() {
        GetVerificationCodeRequest request = new GetVerificationCodeRequest();
        request.setUsername(userName);
        request.setAcctType(acctType);
        request.setType(type);
        ProtocolWrapper<GetVerificationCodeResponse> protocolWrapper = new ProtocolWrapper<>();
        // send hands back the reply as its return value, and startWorkFlow reports true whether or
        // not that reply signals success.
        GetVerificationCodeResponse browseHomeResponse = protocolWrapper.send(request);
        sendUIEvent(browseHomeResponse);
        return true;
    }

    @Override
    public String getName() {
        return "GetVerificationCodeOperation";
    }
}
