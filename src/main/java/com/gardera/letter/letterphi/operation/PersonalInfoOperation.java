/*
 * Fetches personal info for the account id given to the constructor by sending a
 * BrowsePersonalInfoRequest and forwarding the BrowsePersonalResponse to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.personal.BrowsePersonalInfoRequest;
import com.gardera.letter.letterphi.protocol.personal.BrowsePersonalResponse;
import com.renraren.framework.operation.NormalOperation;

public class PersonalInfoOperation extends NormalOperation {
    private String uid;

    public PersonalInfoOperation(String uid) {
        this.uid = uid;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowsePersonalInfoRequest request = new BrowsePersonalInfoRequest();
        // Sent as the account id itself, not as an other-account id as in OtheruserInfoOperation;
        // uid has no setter, so it cannot change after construction.
        request.setAcctId(uid);
        ProtocolWrapper<BrowsePersonalResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowsePersonalResponse personalResponse = protocolWrapper.send(request);
        sendUIEvent(personalResponse);
        return true;
    }

    @Override
    public String getName() {
        return "PersonalInfoOperation";
    }
}
