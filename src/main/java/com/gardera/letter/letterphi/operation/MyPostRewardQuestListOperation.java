/*
 * Fetches one page of posted questions in the type "1" variant, using guid as the other account
 * id, rn as the page number and pn as the page size. The BrowseMyPostQuestListResponse is
 * forwarded to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.BrowseMyPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseMyPostQuestListRequest;
import com.renraren.framework.operation.NormalOperation;

public class MyPostRewardQuestListOperation extends NormalOperation {


    private String guid;
    /**
     * rn starts at "1" and can be moved with setRn; pn is fixed at "20" since no setter exists for
     * it.
     */
    private String rn="1";
    private String pn="20";
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    /**
     * Builds the same request as MyPostNormalQuestListOperation, but with type "1", which asks
     * for reward questions only. guid is null unless setGuid runs first.
     */
    @Override
    protected boolean startWorkFlow() {
        BrowseMyPostQuestListRequest hotTagListRequest = new BrowseMyPostQuestListRequest();

        hotTagListRequest.setOtherAcctId(guid);
        hotTagListRequest.setPageSize(pn);
        hotTagListRequest.setPageNo(rn);
        hotTagListRequest.setType("1");
        ProtocolWrapper<BrowseMyPostQuestListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseMyPostQuestListResponse browseGovHotTagListResponse = protocolWrapper.send(hotTagListRequest);
        sendUIEvent(browseGovHotTagListResponse);
        return true;
    }

    @Override
    public String getName() {
        // Returns the same name as MyPostNormalQuestListOperation, OtherPostQuestListOperation,
        // OtheruserInfoOperation and PointOperation.
        return "QuestAttionOperation";
    }
}
