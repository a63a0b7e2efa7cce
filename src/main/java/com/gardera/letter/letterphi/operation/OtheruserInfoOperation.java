/*
 * Fetches another account's info by sending the constructor's uid as the other account id in an
 * OtherUserInfoRequest. The response is forwarded to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.info.OtherUserInfoRequest;
import com.gardera.letter.letterphi.protocol.info.OtherUserInfoResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 其他用户的信息
 */

public class OtheruserInfoOperation extends NormalOperation {
    private String uid;

    public OtheruserInfoOperation(String uid) {
        this.uid = uid;
    }

    @Override
    protected boolean startWorkFlow() {
        OtherUserInfoRequest questionRequest = new OtherUserInfoRequest();

        // uid is fixed at construction, so looking up a different account means creating a new
        // operation.
        questionRequest.setOtherAcctId(uid);
        ProtocolWrapper<OtherUserInfoResponse> protocolWrapper = new ProtocolWrapper<>();
        OtherUserInfoResponse questionResponse = protocolWrapper.send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
