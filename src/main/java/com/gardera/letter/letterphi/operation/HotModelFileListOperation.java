/*
 * Fetches one page of the hot model file list by sending a BrowseHotModelFileListRequest, with rn
 * as the page number and pn as the page size. The typed response is then forwarded to sendUIEvent.
 * It mirrors HotFileListOperation except for the request and response classes.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.BrowseHotModelFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseHotModelFileListResponse;
import com.renraren.framework.operation.NormalOperation;

public class HotModelFileListOperation extends NormalOperation {
    private String pn = "20";
    private String rn;

    public HotModelFileListOperation(String rn) {
        this.rn = rn;
    }

    /**
     * Changing rn between runs selects a different page; pn stays "20" because it has no setter.
     */
    public void setRn(String rn) {
        this.rn = rn;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseHotModelFileListRequest browseNewUploadFileListRequest = new BrowseHotModelFileListRequest();
        browseNewUploadFileListRequest.setPageNo(rn);
        browseNewUploadFileListRequest.setPageSize(pn);
        ProtocolWrapper<BrowseHotModelFileListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseHotModelFileListResponse browseQuestListResponse = protocolWrapper.send(browseNewUploadFileListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestionListOperation";
    }
}
