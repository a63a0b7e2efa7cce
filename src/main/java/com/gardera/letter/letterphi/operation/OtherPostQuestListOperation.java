/*
 * Fetches one page of questions posted by another account, identified by guid, with rn as the page
 * number and a page size of "20". The BrowseOtherPostQuestListResponse is forwarded to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.BrowseOtherPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseOtherPostQuestListRequest;
import com.renraren.framework.operation.NormalOperation;

public class OtherPostQuestListOperation extends NormalOperation {


    private String guid;
    /**
     * rn defaults to "1" and changes only through setRn; guid is null until setGuid runs, and
     * unlike MyPostNormalQuestListOperation no type is sent.
     */
    private String rn="1";
    private String pn="20";
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseOtherPostQuestListRequest hotTagListRequest = new BrowseOtherPostQuestListRequest();

        hotTagListRequest.setOtherAcctId(guid);
        hotTagListRequest.setPageSize(pn);
        hotTagListRequest.setPageNo(rn);
        ProtocolWrapper<BrowseOtherPostQuestListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseOtherPostQuestListResponse browseGovHotTagListResponse = protocolWrapper.send(hotTagListRequest);
        sendUIEvent(browseGovHotTagListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
