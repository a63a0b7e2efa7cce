/*
 * Logs in with a user name and password. startWorkFlow copies them into a LoginRequest with token
 * type "1" and normalises both tokens. It then sends the request through a ProtocolWrapper and
 * forwards the LoginResponse to sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import android.text.TextUtils;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.login.LoginRequest;
import com.gardera.letter.letterphi.protocol.login.LoginResponse;
import com.renraren.framework.operation.NormalOperation;

public class LoginOperation extends NormalOperation {
    private String userName;
    private String userPassWord;
    private String token;
    private String xp_device_token;

    public LoginOperation(String userName, String userPassWord, String token, String xp_device_token) {
        this.userName = userName;
        this.userPassWord = userPassWord;
        this.token = token;
        this.xp_device_token = xp_device_token;
    }

    @Override
    protected boolean startWorkFlow() {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(userName);
        loginRequest.setPassword(userPassWord);
        loginRequest.setTokenType("1");
        if (TextUtils.isEmpty(xp_device_token)) {
            xp_device_token = "";
        }
        loginRequest.setXpDeviceToken(xp_device_token);
        // As with the device token above, a null or empty token becomes "", so the request gets an
        // empty string rather than null. For example, a token of null is sent as "" and stays ""
        // in the field afterwards.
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
