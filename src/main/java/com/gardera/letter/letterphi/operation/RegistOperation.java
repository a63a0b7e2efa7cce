/*
 * Builds a registration request from a phone number, password and validation code, adds a code and
 * type pair only when both are non-empty, and forwards the response to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import android.text.TextUtils;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.pwd.RegistRequest;
import com.gardera.letter.letterphi.protocol.pwd.RegistResponse;
import com.renraren.framework.operation.NormalOperation;

public class RegistOperation extends NormalOperation {
    private String userName;
    private String password;
    private String verificationCode;
    /**
     * code and login_type are final and travel together: the pair is attached to the request only
     * when both values are non-empty.
     */
    private final String code;
    private final String login_type;

    public RegistOperation(String userName, String password, String verificationCode,String code,String login_type) {
        this.userName = userName;
        this.password = password;
        this.verificationCode = verificationCode;
        this.code=code;
        this.login_type=login_type;

    }

    @Override
    protected boolean startWorkFlow() {
        RegistRequest browseHomeRequest = new RegistRequest();
        // userName is sent as the phone field.
        browseHomeRequest.setPhone(userName);
        browseHomeRequest.setPwd(password);
        browseHomeRequest.setValidCode(verificationCode);
        // TextUtils.isEmpty is true for null or a zero-length string, so if either value is
        // missing, neither is set; for example, code "abc" with login_type "" sends only the
        // phone, password and validation code.
        if(!TextUtils.isEmpty(code)&& !TextUtils.isEmpty(login_type)){
            browseHomeRequest.setCode(code);
            browseHomeRequest.setType(login_type);
        }
        ProtocolWrapper<RegistResponse> wrapper = new ProtocolWrapper<>();
        RegistResponse browseHomeResponse = wrapper.send(browseHomeRequest);
        sendUIEvent(browseHomeResponse);
        return true;
    }

    @Override
    public String getName() {
        // Returns "GetVerificationCodeOperation", the same string ResetPasswordOperation returns.
        return "GetVerificationCodeOperation";
    }
}
