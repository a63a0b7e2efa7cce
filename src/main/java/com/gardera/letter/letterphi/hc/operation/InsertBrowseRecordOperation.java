/*
 * Sends an InsertBrowseRecordRequest built from three strings (browse type, source and title) and
 * forwards the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.InsertBrowseRecordRequest;
import com.gardera.letter.letterphi.protocol.InsertBrowseRecordResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class InsertBrowseRecordOperation extends NormalOperation {
    private String browseType;
    private String source;
    private String title;

    @Override
    protected boolean startWorkFlow() {
        InsertBrowseRecordRequest insertBrowseRecordRequest = new InsertBrowseRecordRequest();
        // All three fields are copied at the moment the workflow starts. Any setter left uncalled
        // contributes null, and setting a field later has no effect on this run.
        insertBrowseRecordRequest.setBrowseType(browseType);
        insertBrowseRecordRequest.setSource(source);
        insertBrowseRecordRequest.setTitle(title);
        InsertBrowseRecordResponse insertBrowseRecordResponse = new ProtocolWrapper<InsertBrowseRecordResponse>().send(insertBrowseRecordRequest);
        sendUIEvent(insertBrowseRecordResponse);
        // Returns true whatever the response holds.
        return true;
    }

    @Override
    public String getName() {
        return "InsertBrowseRecordOperation";
    }

    /**
     * Set all three values before the operation runs; nothing here checks them for null or empty
     * strings.
     */
    public void setBrowseType(String browseType) {
        this.browseType = browseType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
