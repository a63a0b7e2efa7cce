/*
 * Sends one stock hot-search request for the stock type given to setStockType, then passes the
 * typed response from ProtocolWrapper.send straight to sendUIEvent so the listener the caller
 * registered receives it.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.StockHotSearchTAllRequest;
import com.gardera.letter.letterphi.protocol.StockHotSearchTAllResponse;
import com.renraren.framework.operation.NormalOperation;

public class StockHotSearchTAllOperation extends NormalOperation {
    private String stockType;
    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    @Override
    protected boolean startWorkFlow() {
        // stockType is still null here if setStockType was not called before the operation
        // started.
        StockHotSearchTAllRequest request = new StockHotSearchTAllRequest();
        request.setStockType(stockType);
        StockHotSearchTAllResponse response = new ProtocolWrapper<StockHotSearchTAllResponse>().send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "StockHotSearchTAllOperation";
    }
}
