/*
 * Sends an AdvertImgRequest with nothing set on it and hands the typed response to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.AdvertImgRequest;
import com.gardera.letter.letterphi.protocol.AdvertImgResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class GetAdvertImgOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        AdvertImgRequest advertImgRequest = new AdvertImgRequest();
        AdvertImgResponse advertImgResponse = new ProtocolWrapper<AdvertImgResponse>().send(advertImgRequest);
        sendUIEvent(advertImgResponse);
        // Always returns true; any outcome lives in the response alone.
        return true;
    }

    @Override
    public String getName() {
        return "GetAdvertImgOperation";
    }
}
