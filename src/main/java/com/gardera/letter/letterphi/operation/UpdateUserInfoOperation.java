/*
 * Copies the profile fields held by a UserInfoProtocol (duty id, department, nickname, sex,
 * position and company) into an UpdateUserInfoRequest, sends it through a ProtocolWrapper and
 * hands the returned UpdateUserInfoResponse to sendUIEvent. setProtocol must be called before the
 * operation starts, because startWorkFlow reads every field from the protocol without a null
 * check.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.user.UpdateUserInfoRequest;
import com.gardera.letter.letterphi.protocol.user.UpdateUserInfoResponse;
import com.renraren.framework.operation.NormalOperation;

public class UpdateUserInfoOperation extends NormalOperation {
    /**
     * Source of every request field; it is read only when startWorkFlow runs, so changes made
     * after setProtocol and before start are sent.
     */
    private UserInfoProtocol protocol;

    public void setProtocol(UserInfoProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    protected boolean startWorkFlow() {
        UpdateUserInfoRequest browseQuestListRequest = new UpdateUserInfoRequest();
        browseQuestListRequest.setDuty(protocol.getDutyId());
        browseQuestListRequest.setDept(protocol.getDept());
        // The protocol's nickname goes into the request's name field.
        browseQuestListRequest.setName(protocol.getNickName());
        browseQuestListRequest.setSex(protocol.getSex());
        browseQuestListRequest.setPosition(protocol.getPosition());
        browseQuestListRequest.setCompany(protocol.getCompany());
        ProtocolWrapper<UpdateUserInfoResponse> browseQuestListResponseProtocolWrapper = new ProtocolWrapper<UpdateUserInfoResponse>();
        UpdateUserInfoResponse browseQuestListResponse =  browseQuestListResponseProtocolWrapper.send(browseQuestListRequest);
        sendUIEvent(browseQuestListResponse);
        return false;
    }

    @Override
    public String getName() {
        return "UpdateUserInfoOperation";
    }
}
