/*
 * Sends a condition-list request for one module code and hands the response to sendUIEvent;
 * setModuleCode should be called first, or the module code goes out as null.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.map.BrowseQueryConditionListRequest;
import com.gardera.letter.letterphi.protocol.map.BrowseQueryConditionListResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 *  QueryConditionListOperation
 */
public class QueryConditionListOperation extends NormalOperation {

    private String moduleCode;

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    @Override
    protected boolean startWorkFlow() {
                BrowseQueryConditionListRequest listRequest=new BrowseQueryConditionListRequest();

                listRequest.setModuleCode(moduleCode);
                // The newVersions field always carries the literal string "newVersions", whatever
                // the caller has set.
                listRequest.setNewVersions("newVersions");

                ProtocolWrapper<BrowseQueryConditionListResponse> wrapper = new ProtocolWrapper<>();
                BrowseQueryConditionListResponse queryConditionListResponse = wrapper.send(listRequest);
                sendUIEvent(queryConditionListResponse);
                // Returns false after forwarding the response, whereas every other operation in
                // this document returns true.
                return false;
    }

    @Override
    public String getName() {
        return "QueryConditionListOperation";
    }
}
