/*
 * Sends a password-reset request built from the phone number, new password and validation code
 * passed to the constructor, and forwards the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.pwd.ResetPwdRequest;
import com.gardera.letter.letterphi.protocol.pwd.ResetPwdResponse;
import com.renraren.framework.operation.NormalOperation;

public class ResetPasswordOperation extends NormalOperation {
    private String userName;
    private String password;
    private String verificationCode;

    public ResetPasswordOperation(String userName, String password, String verificationCode) {
        this.userName = userName;
        this.password = password;
        this.verificationCode = verificationCode;
    }

    @Override
    protected boolean startWorkFlow() {
        ResetPwdRequest browseHomeRequest = new ResetPwdRequest();
        // userName goes into the phone field, and no format or emptiness check is made before
        // sending.
        browseHomeRequest.setPhone(userName);
        browseHomeRequest.setPwd(password);
        browseHomeRequest.setValidCode(verificationCode);

        ProtocolWrapper<ResetPwdResponse> wrapper = new ProtocolWrapper<>();
        ResetPwdResponse browseHomeResponse = wrapper.send(browseHomeRequest);
        sendUIEvent(browseHomeResponse);
        return true;
    }

    @Override
    public String getName() {
        // Returns the same name string as RegistOperation.
        return "GetVerificationCodeOperation";
    }
}
