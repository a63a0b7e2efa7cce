/*
 * Requests one page of the list served by BrowseMyTagListRequest, with rn as the page number and
 * pn as the page size. The BrowseMyTagListResponse is forwarded to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.BrowseMyTagListRequest;
import com.gardera.letter.letterphi.protocol.BrowseMyTagListResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class MyTagListOperation extends NormalOperation {
    /**
     * With no setRn call, the first run asks for page "1" with a page size of "20"; no account id
     * is sent.
     */
    private String rn="1";
    private String pn="20";
    public MyTagListOperation() {
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseMyTagListRequest questionRequest = new BrowseMyTagListRequest();
        questionRequest.setPageSize(pn);
        questionRequest.setPageNo(rn);
        ProtocolWrapper<BrowseMyTagListResponse> protocolWrapper = new ProtocolWrapper<>();
        BrowseMyTagListResponse myTagListResponse = protocolWrapper.send(questionRequest);
        sendUIEvent(myTagListResponse);
        return true;
    }

    @Override
    public String getName() {
        return "MyTagListOperation";
    }
}
