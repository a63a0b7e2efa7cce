/*
 * Sends a ReadPushMessageRequest for one push id and passes the typed response to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.ReadPushMessageRequest;
import com.gardera.letter.letterphi.protocol.ReadPushMessageResponse;
import com.renraren.framework.operation.NormalOperation;

public class ReadPushMessageOperation extends NormalOperation {
    private String pushId;

    @Override
    protected boolean startWorkFlow() {
        ReadPushMessageRequest readPushMessageRequest = new ReadPushMessageRequest();
        // pushId is null unless setPushId ran first; it is forwarded unchecked.
        readPushMessageRequest.setPushId(pushId);
        ReadPushMessageResponse readPushMessageResponse = new ProtocolWrapper<ReadPushMessageResponse>().send(readPushMessageRequest);
        sendUIEvent(readPushMessageResponse);
        // Always returns true, so the outcome must be read from the response.
        return true;
    }

    @Override
    public String getName() {
        return "ReadPushMessageOperation";
    }

    public void setPushId(String pushId) {
        this.pushId=pushId;
    }
}
