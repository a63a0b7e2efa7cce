/*
 * Shows two notification switches and a logout button; each action runs an asynchronous operation
 * whose reply arrives in an anonymous presenter. onCreate requests the stored settings, and
 * mSettingPresenter fills in and enables the boxes. A tap on a box sends the new value through
 * sendSetting, and mSetPresenter either confirms it or flips the box back. Logout deletes the
 * device token first, and mLogoutPresenter then ends the session and closes the page. pendingBox
 * and loggingOut are the state shared between the click handler and these callbacks.
 */
package com.gardera.letter.letterphi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.BuildConfig;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.activity.SwitchEnvironmentActivity;
import com.gardera.letter.letterphi.hc.operation.DeleteDeviceTokenOperation;
import com.gardera.letter.letterphi.operation.AppAcctInfoSetOperation;
import com.gardera.letter.letterphi.operation.SendMessageSettingOperation;
import com.gardera.letter.letterphi.protocol.DeleteDeviceTokenResponse;
import com.gardera.letter.letterphi.protocol.answer.AppAcctInfoResponse;
import com.gardera.letter.letterphi.protocol.map.AppAcctInfoProtocol;
import com.gardera.letter.letterphi.protocol.quest.AppAcctInfoSetResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

/**
 * 设置：两个消息通知开关（有人回答我的问题 add_answer、有人邀请我回答 invite_answer，"0" 为关），
 * 退出登录；调试包另有切换环境的入口。
 */
@NBSInstrumented
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These option names go to AppAcctInfoSetOperation with the value "1" for on and "0" for off.
     */
    private static final String OPTION_ADD_ANSWER = "add_answer";
    private static final String OPTION_INVITE_ANSWER = "invite_answer";

    private CheckBox addAnswerBox;
    private CheckBox inviteAnswerBox;
    /**
     * The box whose change is being sent; it is flipped back if the server refuses.
     */
    private CheckBox pendingBox;
    /**
     * This is set on the first logout tap and never cleared, because the logout reply finishes the
     * page.
     */
    private boolean loggingOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.back_btn).setOnClickListener(this);
        addAnswerBox = (CheckBox) findViewById(R.id.cb_setting_add_answer);
        addAnswerBox.setOnClickListener(this);
        inviteAnswerBox = (CheckBox) findViewById(R.id.cb_setting_invite_answer);
        inviteAnswerBox.setOnClickListener(this);
        findViewById(R.id.setting_logout_btn).setOnClickListener(this);
        View switchEnvironment = findViewById(R.id.setting_switch_environment_layout);
        // Outside debug builds, the row keeps its layout visibility and gets no click listener.
        if (BuildConfig.DEBUG) {
            switchEnvironment.setVisibility(View.VISIBLE);
            switchEnvironment.setOnClickListener(this);
        }
        // The boxes stay disabled until the stored settings have arrived.
        SendMessageSettingOperation settingOperation = new SendMessageSettingOperation();
        // The presenter fields are initialised at construction, before onCreate runs, so
        // mSettingPresenter already exists here.
        settingOperation.setUIEventListener(mSettingPresenter);
        settingOperation.start();
    }

    private final BasePresenter<AppAcctInfoResponse> mSettingPresenter = new BasePresenter<AppAcctInfoResponse>() {
        @Override
        protected void onReceiveEvent(AppAcctInfoResponse obj) {
            // A failed result or an empty list leaves the boxes as they were laid out. Only the
            // first entry of the list is read.
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode()) && !Check.isEmpty(obj.getAcctAppInfo())) {
                AppAcctInfoProtocol info = obj.getAcctAppInfo().get(0);
                // Anything but "0" counts as switched on.
                addAnswerBox.setChecked(!"0".equals(info.getAddAnswer()));
                inviteAnswerBox.setChecked(!"0".equals(info.getInviteAnswer()));
                addAnswerBox.setEnabled(true);
                inviteAnswerBox.setEnabled(true);
            }
        }
    };

    private final BasePresenter<AppAcctInfoSetResponse> mSetPresenter = new BasePresenter<AppAcctInfoSetResponse>() {
        @Override
        protected void onReceiveEvent(AppAcctInfoSetResponse obj) {
            // On success the box keeps the state the tap gave it.
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                UIHelper.toastOnMainThread("设置成功");
            } else if (pendingBox != null) {
                // A refusal toggles the box back. For example, a tap that turned it on and then
                // fails leaves it off again.
                pendingBox.setChecked(!pendingBox.isChecked());
                UIHelper.toastOnMainThread(R.string.str_operation_failed);
            }
            pendingBox = null;
        }
    };

    /**
     * Logging out waits for the device token to be dropped on the server, which needs the login
     * token; any answer, a failure included, then ends the session here.
     */
    private final BasePresenter<DeleteDeviceTokenResponse> mLogoutPresenter = new BasePresenter<DeleteDeviceTokenResponse>() {
        @Override
        protected void onReceiveEvent(DeleteDeviceTokenResponse obj) {
            UserManager.getInstance().logout();
            // logout() keeps the token; blank it as the environment switch does, so later requests
            // no longer speak for this account.
            UserManager.getInstance().mSharePresManager.save("user.location", "");
            UIHelper.toastOnMainThread(R.string.str_setting_logout_success);
            finish();
        }
    };

    private void sendSetting(CheckBox box, String option) {
        // Only one box is tracked. A second tap before the first reply replaces pendingBox, so any
        // later failure flips back the most recent box.
        pendingBox = box;
        // CheckBox toggles itself before onClick is called, so isChecked already gives the new
        // state being requested.
        AppAcctInfoSetOperation operation = new AppAcctInfoSetOperation(option, box.isChecked() ? "1" : "0");
        operation.setUIEventListener(mSetPresenter);
        operation.start();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.cb_setting_add_answer:
                sendSetting(addAnswerBox, OPTION_ADD_ANSWER);
                break;
            case R.id.cb_setting_invite_answer:
                sendSetting(inviteAnswerBox, OPTION_INVITE_ANSWER);
                break;
            case R.id.setting_switch_environment_layout:
                startActivity(new Intent(this, SwitchEnvironmentActivity.class));
                break;
            case R.id.setting_logout_btn:
                // A second tap while the first is running is ignored.
                if (!loggingOut) {
                    loggingOut = true;
                    DeleteDeviceTokenOperation operation = new DeleteDeviceTokenOperation();
                    operation.setUIEventListener(mLogoutPresenter);
                    operation.start();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three presenters are released, including any whose operation never started.
        mSettingPresenter.destroy();
        mSetPresenter.destroy();
        mLogoutPresenter.destroy();
    }
}
