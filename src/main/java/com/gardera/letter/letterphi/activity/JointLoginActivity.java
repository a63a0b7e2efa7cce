/*
 * Builds JointLoginPresenter from the intent's third-party login extras and the decor view. It
 * then registers with the default EventBus, so that a CloseEvent finishes the screen. Registering
 * in onCreate is paired with unregistering in onDestroy.
 */
package com.gardera.letter.letterphi.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.event.CloseEvent;
import com.gardera.letter.letterphi.presenter.JointLoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 第三方登录的账号还没有绑定时打开（LoginPresenter 收到 201）：选择注册新账号或绑定已有账号，
 * 逻辑在 JointLoginPresenter。extras：unionid、login_type，可选 stringExtra。注册或绑定成功时
 * 收到 CloseEvent 关闭。
 */
public class JointLoginActivity extends BaseActivity {

    /**
     * JointLoginPresenter 不是 BasePresenter，不接收网络事件，只处理点击。
     */
    private JointLoginPresenter mJointLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joint_login);
        Intent intent = getIntent();
        String unionid = intent.getStringExtra("unionid");
        String loginType = intent.getStringExtra("login_type");
        String stringExtra = intent.getStringExtra("stringExtra");
        // A null "stringExtra" selects the four-argument constructor. Any other value, even an
        // empty string, goes to the five-argument form.
        if (stringExtra == null) {
            mJointLoginPresenter = new JointLoginPresenter(getWindow().getDecorView(), this, unionid, loginType);
        } else {
            mJointLoginPresenter = new JointLoginPresenter(getWindow().getDecorView(), this, unionid, loginType, stringExtra);
        }
        // This registration is what lets onCloseEvent receive anything, because EventBus finds
        // that method through its @Subscribe annotation.
        EventBus.getDefault().register(this);
    }

    /**
     * 注册或绑定成功后关闭本页。
     */
    @Subscribe
    public void onCloseEvent(CloseEvent closeEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the registration made in onCreate. Without it the default bus would keep a
        // reference to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
