/*
 * Sends a FindHotKeyByLikeRequest built from one keyword and forwards the typed response to
 * sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.FindHotKeyByLikeRequest;
import com.gardera.letter.letterphi.protocol.FindHotKeyByLikeResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.renraren.framework.operation.NormalOperation;

public class FindHotKeyByLikeOperation extends NormalOperation {
    private String keyWord;

    @Override
    protected boolean startWorkFlow() {
        FindHotKeyByLikeRequest findHotKeyByLikeRequest = new FindHotKeyByLikeRequest();
        // The keyWord field feeds the request's setKeyword; it is null if setKeyWord was never
        // called.
        findHotKeyByLikeRequest.setKeyword(keyWord);
        FindHotKeyByLikeResponse findHotKeyByLikeResponse = new ProtocolWrapper<FindHotKeyByLikeResponse>().send(findHotKeyByLikeRequest);
        sendUIEvent(findHotKeyByLikeResponse);
        // Always returns true whatever the response contains.
        return true;
    }

    @Override
    public String getName() {
        return "FindHotKeyByLikeOperation";
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
