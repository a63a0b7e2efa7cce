package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiCollectRequest;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiCollectResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * Sets the collect state of a document. It runs after CollectController's onStart has flipped the
 * flag to the state the tap asks for, so a collect flag of "1" sends type "1" and anything else,
 * including null, sends "0". The content protocol must be set before start().
 */
public class XinpiCollectOperation extends NormalOperation {
    private XinPiSearchProtocol mXinPiContentProtocol;
    public void setXinPiContentProtocol(XinPiSearchProtocol mXinPiContentProtocol) {
        this.mXinPiContentProtocol = mXinPiContentProtocol;
    }

    @Override
    protected boolean startWorkFlow() {
        XinPiCollectRequest xinpiCollectRequest = new XinPiCollectRequest();
        xinpiCollectRequest.setType("1".equals(mXinPiContentProtocol.getCollectFlag())?"1":"0");
        xinpiCollectRequest.setDownCode(mXinPiContentProtocol.getDownCode());
        xinpiCollectRequest.setContent(mXinPiContentProtocol.getDocContent());
        xinpiCollectRequest.setPubdate(mXinPiContentProtocol.getPubdate());
        xinpiCollectRequest.setTitle(mXinPiContentProtocol.getTitle());
        xinpiCollectRequest.setModuleCode(mXinPiContentProtocol.getModuleCode());
        xinpiCollectRequest.setStockCode(mXinPiContentProtocol.getStockCode());
        ProtocolWrapper<XinPiCollectResponse> questionResponseProtocolWrapper = new ProtocolWrapper<XinPiCollectResponse>();
        XinPiCollectResponse questionResponse =  questionResponseProtocolWrapper.send(xinpiCollectRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        // Returns the same name as XinpiLikeOperation.
        return "QuestAttionOperation";
    }
}
