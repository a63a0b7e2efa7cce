/*
 * Requests one page of the collection file list with a BrowseCollectionFileListRequest and passes
 * the BrowseCollectionFileListResponse to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.file.BrowseCollectionFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseCollectionFileListResponse;
import com.renraren.framework.operation.NormalOperation;

public class CollectionFileOperation extends NormalOperation {

    /**
     * Kept as an int and turned into a string with String.valueOf when the request is built, so 20
     * becomes "20".
     */
    private int pageSize = 20;
    /**
     * The default page "1" is used unless setPageNum is called before the workflow starts.
     */
    private String pageNum = "1";

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseCollectionFileListRequest questionRequest = new BrowseCollectionFileListRequest();
        questionRequest.setPageSize(String.valueOf(pageSize));
        questionRequest.setPageNo(pageNum);
        BrowseCollectionFileListResponse questionResponse = new ProtocolWrapper<BrowseCollectionFileListResponse>().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
