/*
 * Requests one page of the hot file list and forwards the response to sendUIEvent. rn is sent as
 * the page number, and pn is sent as a fixed page size of "20".
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.BrowseHotFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseHotFileListResponse;
import com.renraren.framework.operation.NormalOperation;

public class HotFileListOperation extends NormalOperation {
    private String pn = "20";
    private String rn;

    public HotFileListOperation(String rn){
        this.rn=rn;
    }
    /**
     * Lets a caller reuse the instance for another page, for example moving from "1" to "2" before
     * the next run.
     */
    public void setRn(String rn){
        this.rn=rn;
    }
    @Override
    protected boolean startWorkFlow() {
        BrowseHotFileListRequest browseNewUploadFileListRequest = new BrowseHotFileListRequest();
        browseNewUploadFileListRequest.setPageNo(rn);
        browseNewUploadFileListRequest.setPageSize(pn);
        ProtocolWrapper<BrowseHotFileListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseHotFileListResponse browseQuestListResponse = protocolWrapper.send(browseNewUploadFileListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestionListOperation";
    }
}
