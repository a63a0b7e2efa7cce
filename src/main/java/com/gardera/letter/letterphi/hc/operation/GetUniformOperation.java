/*
 * Sends a GetUniformRequest carrying a tag and a page number, both as strings, and hands the
 * response to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.GetUniformRequest;
import com.gardera.letter.letterphi.protocol.GetUniformResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class GetUniformOperation extends NormalOperation {
    private String tag;
    private String pageNo;

    @Override
    protected boolean startWorkFlow() {
        GetUniformRequest getUniformRequest = new GetUniformRequest();
        getUniformRequest.setTag(tag);
        // pageNo travels as a string, so callers format the number themselves. Either field is
        // null if its setter was skipped.
        getUniformRequest.setPageNo(pageNo);
        GetUniformResponse getUniformResponse = new ProtocolWrapper<GetUniformResponse>().send(getUniformRequest);
        sendUIEvent(getUniformResponse);
        // Always returns true, even for an empty or failed page.
        return true;
    }

    @Override
    public String getName() {
        return "GetUniformOperation";
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageNo(String pageNo) {
        this.pageNo=pageNo;
    }
}
