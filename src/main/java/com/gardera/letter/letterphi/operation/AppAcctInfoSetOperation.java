/*
 * Updates one account setting: the option and value given to the constructor are put into an
 * AppAcctInfoSetRequest, sent through ProtocolWrapper, and the AppAcctInfoSetResponse goes to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.AppAcctInfoSetRequest;
import com.gardera.letter.letterphi.protocol.quest.AppAcctInfoSetResponse;
import com.renraren.framework.operation.NormalOperation;

public class AppAcctInfoSetOperation extends NormalOperation {


    private String option;
    private String value;


    /**
     * Both values are fixed per instance, as there are no setters, so a different option or value
     * needs a new operation.
     */
    public AppAcctInfoSetOperation(String option, String value) {
        this.option = option;
        this.value = value;
    }

    @Override
    protected boolean startWorkFlow() {
        AppAcctInfoSetRequest appAcctInfoSetRequest = new AppAcctInfoSetRequest();
        appAcctInfoSetRequest.setOption(option);
        appAcctInfoSetRequest.setValue(value);
        AppAcctInfoSetResponse appAcctInfoSetResponse = new ProtocolWrapper<AppAcctInfoSetResponse>().send(appAcctInfoSetRequest);
        sendUIEvent(appAcctInfoSetResponse);
        return true;
    }

    @Override
    public String getName() {
        return "AppAcctInfoSetOperation";
    }
}
