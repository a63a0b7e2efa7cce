/*
 * Hosts the login screen and offers three ways to open it: for a result from an Activity, or as a
 * new task from any other context. onCreate builds LoginPresenter on the decor view and passes on
 * the optional "stringExtra". It also registers on the default EventBus. A CloseEvent finishes the
 * screen, and onDestroy unregisters and then destroys the presenter.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.event.CloseEvent;
import com.gardera.letter.letterphi.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页：用户名密码登录，或微信、QQ、微博第三方登录，逻辑都在 LoginPresenter。登录成功后返回
 * RESULT_OK 并在 2 秒后关闭；注册或绑定成功时收到 CloseEvent 也随之关闭。
 */
public class LoginActivity extends BaseActivity {

    /**
     * 没有页面处理登录的返回结果，请求码只用来区分 startActivityForResult。
     */
    private static final int REQUEST_CODE_LOGIN = 1001;

    private LoginPresenter mLoginPresenter;

    /**
     * 打开登录页。context 是 Activity 时以 startActivityForResult 打开，否则（如对话框的 context）
     * 以新任务打开。
     */
    public static void startLoginActivityForResult(Context context) {
        // Delegates with a null extra, so no "stringExtra" is put into the intent.
        startLoginActivityForResult(context, null);
    }

    /**
     * 同上，并带上 stringExtra："0" 表示登录后刷新搜索结果（问答、话题、用户页签）。
     */
    public static void startLoginActivityForResult(Context context, String stringExtra) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (stringExtra != null) {
            intent.putExtra("stringExtra", stringExtra);
        }
        // Only an Activity can start another activity for a result. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK to start one, and in that case no result comes back to the
        // caller.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 从通知栏等非 Activity 的 context 打开登录页。
     */
    public static void startLoginActivityForResultFlag(Context context) {
        // Always uses a new task, whatever kind of context is passed, and never asks for a result.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        String stringExtra = getIntent().getStringExtra("stringExtra");
        // A null extra selects the two-argument presenter. Any value, even an empty one, is handed
        // to the three-argument form.
        if (stringExtra == null) {
            mLoginPresenter = new LoginPresenter(getWindow().getDecorView(), this);
        } else {
            mLoginPresenter = new LoginPresenter(getWindow().getDecorView(), this, stringExtra);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * 注册或绑定成功后关闭登录页。
     */
    @Subscribe
    public void onCloseEvent(CloseEvent closeEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The unregister runs before the presenter is destroyed and before super.onDestroy, which
        // mirrors the registration done at the end of onCreate.
        EventBus.getDefault().unregister(this);
        mLoginPresenter.destroy();
        super.onDestroy();
    }
}
