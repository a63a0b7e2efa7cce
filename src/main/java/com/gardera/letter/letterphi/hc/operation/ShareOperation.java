/*
 * Sends a ShareRequest with no fields set here and passes the response, typed as ShareResponse, to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.pwd.ShareRequest;
import com.gardera.letter.letterphi.protocol.quest.ShareResponse;
import com.renraren.framework.operation.NormalOperation;

public class ShareOperation extends NormalOperation {
    @Override
    protected boolean startWorkFlow() {
        ShareRequest shareRequest = new ShareRequest();
        ShareResponse shareResponse = new ProtocolWrapper<ShareResponse>().send(shareRequest);
        sendUIEvent(shareResponse);
        // Always returns true; any failure is visible only in the response.
        return true;
    }

    @Override
    public String getName() {
        return "ShareOperation";
    }
}
