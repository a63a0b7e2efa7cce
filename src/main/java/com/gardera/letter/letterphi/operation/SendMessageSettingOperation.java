/*
 * Sends an account-info request with no fields set and forwards the response to sendUIEvent. It
 * only queries account info: no setting value is passed in or sent, and the class keeps no state
 * between runs.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.answer.AppAcctInfoResponse;
import com.gardera.letter.letterphi.protocol.quest.AppAcctInfoRequest;
import com.renraren.framework.operation.NormalOperation;

/**
 * SendMessageSettingOperation
 * 查询账户信息
 */
public class SendMessageSettingOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        AppAcctInfoRequest appAcctInfoRequest = new AppAcctInfoRequest();

        ProtocolWrapper<AppAcctInfoResponse> wrapper = new ProtocolWrapper<>();
        AppAcctInfoResponse appAcctInfoResponse = wrapper.send(appAcctInfoRequest);
        sendUIEvent(appAcctInfoResponse);
        return true;
    }

    @Override
    public String getName() {
        return "SendMessageSettingOperation";
    }

}
