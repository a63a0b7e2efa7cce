/*
 * Fetches one page of questions posted by the account in guid, sending type "2" with a page size
 * of "20", and forwards the response to sendUIEvent. MyPostRewardQuestListOperation builds an
 * identical request except that it sends type "1".
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.BrowseMyPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseMyPostQuestListRequest;
import com.renraren.framework.operation.NormalOperation;

public class MyPostNormalQuestListOperation extends NormalOperation {


    private String guid;
    /**
     * Defaults to the first page, so a run without setRn asks for page "1"; guid has no default
     * and is null until setGuid is called.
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
        BrowseMyPostQuestListRequest hotTagListRequest = new BrowseMyPostQuestListRequest();

        hotTagListRequest.setOtherAcctId(guid);
        hotTagListRequest.setPageSize(pn);
        hotTagListRequest.setPageNo(rn);
        hotTagListRequest.setType("2");
        ProtocolWrapper<BrowseMyPostQuestListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseMyPostQuestListResponse browseGovHotTagListResponse = protocolWrapper.send(hotTagListRequest);
        sendUIEvent(browseGovHotTagListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
