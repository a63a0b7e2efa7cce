/*
 * Sends a BrowseWordRequest built from the page number and account id given through setPagerNo and
 * setacctId, then passes the BrowseWordResponse to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.word.BrowseWordRequest;
import com.gardera.letter.letterphi.protocol.word.BrowseWordResponse;
import com.renraren.framework.operation.NormalOperation;

public class AddWordOperation extends NormalOperation {
    private String pagerNo;
    private String acctId;

    public void setPagerNo(String pagerNo) {
        this.pagerNo = pagerNo;
    }

    public void setacctId(String acctId) {
        this.acctId = acctId;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseWordRequest questionRequest = new BrowseWordRequest();
        // Neither field has a default, so both setters must run before startWorkFlow or the
        // request gets null values.
        questionRequest.setPageNo(pagerNo);
        questionRequest.setAcctId(acctId);
        BrowseWordResponse questionResponse = new ProtocolWrapper<BrowseWordResponse>().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "AddWordOperation";
    }
}
