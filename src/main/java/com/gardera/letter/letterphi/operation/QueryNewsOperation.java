/*
 * Requests one page of news for the app module given at construction and forwards the response to
 * sendUIEvent, with the page size taken from pn and the page number from rn.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.QueryNewsRequest;
import com.gardera.letter.letterphi.protocol.QueryNewsResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * 新闻列表
 */

public class QueryNewsOperation extends NormalOperation {
    /**
     * Set only through the constructor and sent as the request's app module.
     */
    private String app_model;

    public QueryNewsOperation(String app_model) {
        this.app_model = app_model;
    }

    /**
     * Page size, the constant "20"; no setter changes it.
     */
    private String pn = "20";
    /**
     * Page number; it stays null until setRn is called, and a null is then sent as the page
     * number.
     */
    private String rn;

    public void setRn(String getRn) {
        this.rn = getRn;
    }


    @Override
    protected boolean startWorkFlow() {
        QueryNewsRequest queryNewsRequest = new QueryNewsRequest();

        queryNewsRequest.setAppModule(app_model);
        queryNewsRequest.setPageNo(rn);
        queryNewsRequest.setPageSize(pn);

        ProtocolWrapper<QueryNewsResponse> wrapper = new ProtocolWrapper<>();
        QueryNewsResponse response = wrapper.send(queryNewsRequest);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "QueryNewsOperation";
    }
}
