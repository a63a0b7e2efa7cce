/*
 * Sends a like request for a document, built from an XinPiSearchProtocol: its download code and
 * title, a module code of null, and a type derived from the protocol's collect flag. A flag of "0"
 * sends type "1"; any other value, null included, sends "0". setXinPiContentProtocol must be
 * called before start, since startWorkFlow reads the protocol without a null check. The response
 * goes to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiLikeRequest;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiLikeResponse;
import com.renraren.framework.operation.NormalOperation;

public class XinpiLikeOperation extends NormalOperation {
    private XinPiSearchProtocol  mXinPiContentProtocol;
    public void setXinPiContentProtocol(XinPiSearchProtocol  mXinPiContentProtocol) {
        this.mXinPiContentProtocol = mXinPiContentProtocol;
    }

    @Override
    protected boolean startWorkFlow() {
        XinPiLikeRequest  xinpiCollectRequest = new XinPiLikeRequest();
        // The type is the inverse of the current flag, e.g. a flag of "0" asks for "1" and a flag
        // of "1" asks for "0".
        xinpiCollectRequest.setType("0".equals(mXinPiContentProtocol.getCollectFlag())?"1":"0");
        xinpiCollectRequest.setDownCode(mXinPiContentProtocol.getDownCode());
        xinpiCollectRequest.setTitle(mXinPiContentProtocol.getTitle());
        xinpiCollectRequest.setModuleCode(null);
        ProtocolWrapper< XinPiLikeResponse> questionResponseProtocolWrapper = new ProtocolWrapper< XinPiLikeResponse>();
        XinPiLikeResponse questionResponse =  questionResponseProtocolWrapper.send(xinpiCollectRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
