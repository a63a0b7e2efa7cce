/*
 * Fetches one page of the newly uploaded file list and hands the BrowseNewUploadFileListResponse
 * to sendUIEvent. The constructor's rn becomes the page number, and pn is the fixed page size
 * "20".
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.BrowseNewUploadFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseNewUploadFileListResponse;
import com.renraren.framework.operation.NormalOperation;

public class NewUploadFileListOperation extends NormalOperation {
    private String pn = "20";
    private String rn;

    public NewUploadFileListOperation(String rn){
        this.rn=rn;
    }
    /**
     * Reassigning rn, for example from "1" to "2", makes the next run ask for that page with the
     * same page size.
     */
    public void setRn(String rn){
        this.rn=rn;
    }
    @Override
    protected boolean startWorkFlow() {
        BrowseNewUploadFileListRequest browseNewUploadFileListRequest = new BrowseNewUploadFileListRequest();
        browseNewUploadFileListRequest.setPageNo(rn);
        browseNewUploadFileListRequest.setPageSize(pn);
        ProtocolWrapper<BrowseNewUploadFileListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseNewUploadFileListResponse browseQuestListResponse = protocolWrapper.send(browseNewUploadFileListRequest);
        sendUIEvent(browseQuestListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestionListOperation";
    }
}
