/*
 * Hosts the password reset screen. onCreate builds ForgetPasswordPresenter once the layout is
 * inflated, and onDestroy releases it before the base class does its own teardown.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.presenter.ForgetPasswordPresenter;

/**
 * 忘记密码：用手机号和短信验证码设置新密码，逻辑在 ForgetPasswordPresenter。修改成功的对话框
 * 点击后关闭本页。
 */
public class ForgetPassordActivity extends BaseActivity {

    private ForgetPasswordPresenter mForgetPasswordPresenter;

    /**
     * Starts the screen with no extras, because the presenter is built from the activity alone.
     */
    public static void startResetPasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPassordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        mForgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed first, before the base activity's own onDestroy work.
        mForgetPasswordPresenter.destroy();
        super.onDestroy();
    }
}
