/*
 * Loads one page of dynamic entries for a topic's detail view. startWorkFlow builds a
 * BrowseDetailDyNamicListRequest from the topic id, the page number and a page size of 20. It
 * sends the request through ProtocolWrapper and publishes the response.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailDyNamicListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailDyNamicListResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 详情动态 数据
 */

public class DetailDynamicOperation extends NormalOperation {
    /**
     * Defaults to "1", so the first page is requested until setPageNum moves it.
     */
    private String pageNum = "1";
    private String tipicId;
    public void setTipicId(String tipicId) {
        this.tipicId = tipicId;
    }
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        // The page size is a local constant, so callers cannot change it; the int is turned into
        // the string "20" for the request.
        int pageSize = 20;
        BrowseDetailDyNamicListRequest browseDetailDyNamicListRequest = new BrowseDetailDyNamicListRequest();
        browseDetailDyNamicListRequest.setTopicId(tipicId);
        browseDetailDyNamicListRequest.setPageSize(String.valueOf(pageSize));
        browseDetailDyNamicListRequest.setPageNo(pageNum);
        BrowseDetailDyNamicListResponse browseDetailDyNamicListResponse = (BrowseDetailDyNamicListResponse) new ProtocolWrapper().send(browseDetailDyNamicListRequest);
        sendUIEvent(browseDetailDyNamicListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "DetailDynamicOperation";
    }

}
