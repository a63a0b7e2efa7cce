/*
 * Logs in with a code and type rather than a user name and password. The fields fill a
 * Login3Request with the token type fixed to "1", and the LoginResponse is forwarded to
 * sendUIEvent. It shares LoginResponse and the name "LoginOperation" with LoginOperation.
 */
package com.gardera.letter.letterphi.operation;

import android.text.TextUtils;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.login.Login3Request;
import com.gardera.letter.letterphi.protocol.login.LoginResponse;
import com.renraren.framework.operation.NormalOperation;

public class Login3Operation extends NormalOperation {
    private String code;
    private String type;
    private String token;
    private String xp_device_token;

    public Login3Operation(String code, String type, String token, String xp_device_token) {
        this.code = code;
        this.type = type;
        this.token = token;
        this.xp_device_token = xp_device_token;
    }

    @Override
    protected boolean startWorkFlow() {
        Login3Request loginRequest = new Login3Request();
        loginRequest.setCode(code);
        loginRequest.setType(type);
        loginRequest.setTokenType("1");
        // TextUtils.isEmpty is true for both null and "", so a null device token or token is
        // replaced by "" before it goes into the request. The fields themselves are overwritten,
        // so later runs also see "".
        if (TextUtils.isEmpty(xp_device_token)) {
            xp_device_token = "";
        }
        loginRequest.setXpDeviceToken(xp_device_token);
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        loginRequest.setToken(token);
        ProtocolWrapper<LoginResponse> protocolWrapper = new ProtocolWrapper<>();
        LoginResponse questionResponse = protocolWrapper.send(loginRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "LoginOperation";
    }
}
