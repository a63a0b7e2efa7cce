/*
 * Sends a GetAccountRequest keyed by a question id. The reply is typed as the GetAccountResponse
 * model from this app's model package and passed to sendUIEvent.
 */
package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.hc.model.GetAccountResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.login.GetAccountRequest;
import com.renraren.framework.operation.NormalOperation;

public class GetAccountOperation extends NormalOperation {
    private String ques_id;

    @Override
    protected boolean startWorkFlow() {
        GetAccountRequest getAccountRequest = new GetAccountRequest();
        // ques_id is null unless setQues_id ran before the workflow started.
        getAccountRequest.setQuesId(ques_id);
        GetAccountResponse getAccountResponse = new ProtocolWrapper<GetAccountResponse>().send(getAccountRequest);
        sendUIEvent(getAccountResponse);
        // Returns true regardless of result_code in the response.
        return true;
    }

    @Override
    public String getName() {
        return "GetAccountOperation";
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }
}
