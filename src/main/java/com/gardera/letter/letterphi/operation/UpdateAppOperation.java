/*
 * Sends a download-info request with no fields set and forwards the response to sendUIEvent; the
 * class keeps no state, so each run builds an identical request.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.BrowseDownloadRequest;
import com.gardera.letter.letterphi.protocol.BrowseDownloadResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

/**
 * UpdateAppOperation
 * 检查更新AppOperation
 */
public class UpdateAppOperation extends NormalOperation {

    @Override
    protected boolean startWorkFlow() {
        BrowseDownloadRequest questionRequest = new BrowseDownloadRequest();

        ProtocolWrapper<BrowseDownloadResponse> wrapper = new ProtocolWrapper<>();
        BrowseDownloadResponse response = wrapper.send(questionRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        // Returns "QuestAttionOperation", the same name string that QuestAttionOperation returns.
        return "QuestAttionOperation";
    }
}
