/*
 * Requests the hot-search tags for the stock type given to setStockType, then passes the response
 * returned by ProtocolWrapper.send directly to sendUIEvent for the caller's registered listener.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.StockHotSearchTagRequest;
import com.gardera.letter.letterphi.protocol.StockHotSearchTagResponse;
import com.renraren.framework.operation.NormalOperation;

public class StockHotSearchTagOperation extends NormalOperation {
    private String stockType;
    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    @Override
    protected boolean startWorkFlow() {
        // The setter must run before the operation starts; otherwise the request carries a null
        // stock type.
        StockHotSearchTagRequest request = new StockHotSearchTagRequest();
        request.setStockType(stockType);
        StockHotSearchTagResponse response = new ProtocolWrapper<StockHotSearchTagResponse>().send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "StockHotSearchTagOperation";
    }
}
