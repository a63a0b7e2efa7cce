/*
 * Binds an account: the five strings given to the constructor are copied into a BinddingRequest,
 * sent through ProtocolWrapper, and the BinddingResponse goes to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.BinddingResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.login.BinddingRequest;
import com.renraren.framework.operation.NormalOperation;

public class BinddingOperation extends NormalOperation {

    private String userName;
    private String acctType;
    private String valid_code;
    private String code;
    private String type;

    /**
     * The constructor takes type before code, while startWorkFlow sets code before type; callers
     * must follow the parameter order, not the setter order.
     */
    public BinddingOperation(String userName, String acctType, String valid_code,String type,String code) {
        this.userName = userName;
        this.acctType = acctType;
        this.valid_code = valid_code;
        this.type = type;
        this.code = code;
    }

    @Override
    protected boolean startWorkFlow() {
        BinddingRequest request = new BinddingRequest();
        request.setUsername(userName);
        request.setAcctType(acctType);
        // valid_code and code are separate values and go to setValidCode and setCode respectively.
        request.setValidCode(valid_code);
        request.setCode(code);
        request.setType(type);
        BinddingResponse browseHomeResponse = new ProtocolWrapper<BinddingResponse>().send(request);
        sendUIEvent(browseHomeResponse);
        return true;
    }

    @Override
    public String getName() {
        return "GetVerCodeOperation";
    }
}
