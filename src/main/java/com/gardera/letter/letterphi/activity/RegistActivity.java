/*
 * Opens registration either plain or with a third-party id and login type. onCreate picks the
 * RegistPresenter constructor by whether the intent carries unionid.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.presenter.RegistPresenter;

/**
 * 注册页：手机号、短信验证码、密码，逻辑在 RegistPresenter。从第三方登录进入时带着第三方 id
 * （unionid）和类型（login_type），注册的同时绑定。成功后自动登录、返回 RESULT_OK 并关闭。
 */
public class RegistActivity extends BaseActivity {

    /**
     * Both start methods use the same code, so a caller cannot tell from the request code which
     * one opened the page.
     */
    private static final int REQUEST_CODE_REGIST = 1002;

    private RegistPresenter mRegistPresenter;

    public static void startRegistActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, RegistActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_REGIST);
    }

    /**
     * 第三方账号未绑定时注册：code 为第三方 id，loginType 为 wechat_code、qq_code 或 weibo_code。
     */
    public static void startRegistActivityForResult(Activity activity, String code, String loginType) {
        Intent intent = new Intent(activity, RegistActivity.class);
        intent.putExtra("unionid", code);
        intent.putExtra("login_type", loginType);
        activity.startActivityForResult(intent, REQUEST_CODE_REGIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        Intent intent = getIntent();
        // hasExtra only checks that the key is present, so an extra put with a null code still
        // selects the third-party constructor.
        if (intent.hasExtra("unionid")) {
            mRegistPresenter = new RegistPresenter(this, intent.getStringExtra("unionid"), intent.getStringExtra("login_type"));
        } else {
            mRegistPresenter = new RegistPresenter(this);
        }
    }

    @Override
    protected void onDestroy() {
        // onCreate always assigns the presenter, so it is non-null here. It is released before
        // super.onDestroy.
        mRegistPresenter.destroy();
        super.onDestroy();
    }
}
