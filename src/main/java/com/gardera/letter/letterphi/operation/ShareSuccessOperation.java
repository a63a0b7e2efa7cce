/*
 * Sends a share-success request with no fields set and forwards the response to sendUIEvent. The
 * class keeps no state, so every run builds an identical request, and running it twice sends the
 * request twice.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.pwd.ShareSuccessRequest;
import com.gardera.letter.letterphi.protocol.quest.ShareSuccessResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * ShareSuccessOperation
 * 分享成功
 */
public class ShareSuccessOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        ShareSuccessRequest shareSuccessRequest = new ShareSuccessRequest();

        ProtocolWrapper<ShareSuccessResponse> wrapper = new ProtocolWrapper<>();
        ShareSuccessResponse shareSuccessResponse  = wrapper.send(shareSuccessRequest);
        sendUIEvent(shareSuccessResponse);
        return true;
    }

    @Override
    public String getName() {
        return "ShareSuccessOperation";
    }

}
