/*
 * Reads the third-party login extras from the intent and passes them, with the decor view, to
 * JointPresenter. The presenter is destroyed when the activity is.
 */
package com.gardera.letter.letterphi.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.presenter.JointPresenter;

/**
 * 绑定已有账号：输入手机号或邮箱和验证码，把第三方账号绑定上去后以第三方账号登录，逻辑在
 * JointPresenter（绑定成功即关闭本页）。extras：unionid、login_type，可选 stringExtra。
 */
public class JointActivity extends BaseActivity {

    private JointPresenter mJointPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joint);
        Intent intent = getIntent();
        String unionid = intent.getStringExtra("unionid");
        String loginType = intent.getStringExtra("login_type");
        String stringExtra = intent.getStringExtra("stringExtra");
        // A null "stringExtra" selects the four-argument constructor, and any other value, even an
        // empty one, is passed on. unionid and login_type are passed as read, so either may be
        // null.
        if (stringExtra == null) {
            mJointPresenter = new JointPresenter(getWindow().getDecorView(), this, unionid, loginType);
        } else {
            mJointPresenter = new JointPresenter(getWindow().getDecorView(), this, unionid, loginType, stringExtra);
        }
    }

    @Override
    protected void onDestroy() {
        mJointPresenter.destroy();
        super.onDestroy();
    }
}
