/*
 * Runs a login screen. It checks the typed user name and password and starts a LoginOperation, or
 * it gets authorization from WeChat, QQ or Weibo through UMShareAPI and starts a Login3Operation
 * with the platform id. Each operation's listener receives a LoginResponse in onReceiveEvent. On
 * success that handler stores the user in UserManager, posts login events on EventBus and RxBus,
 * swaps push tags and closes the activity after a delay. presenter() and onReceiveEvent share the
 * isClickButton flag. stringExtra, set only by the second constructor, decides whether search
 * results are refreshed and is passed on to the joint-login screen.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.image.widget.BIToast;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.ForgetPassordActivity;
import com.gardera.letter.letterphi.activity.JointLoginActivity;
import com.gardera.letter.letterphi.activity.RegistActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.QueryActivityStateEvent;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.AddLogModel;
import com.gardera.letter.letterphi.hc.model.AddTopicModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.operation.Login3Operation;
import com.gardera.letter.letterphi.operation.LoginOperation;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.login.LoginResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for all seven buttons and as the UI event listener of the password
 * LoginOperation, so both user input and server replies come back to this one object.
 */
@NBSInstrumented
public class LoginPresenter extends BasePresenter<LoginResponse> implements View.OnClickListener {

    private Activity context;
    private EditText mUserName;
    private EditText mUserPwd;
    /**
     * Set only after a successful login, just before the push tags are changed.
     */
    private PushAgent mPushAgent;
    /**
     * "0" means no password login is pending and "1" means one is pending. presenter() starts a
     * request only when the flag is not "1". onReceiveEvent puts it back to "0" only on failure,
     * so after a success further taps on the login button do nothing while the activity waits to
     * close.
     */
    private String isClickButton = "0";
    /**
     * Only the third-party success path writes to it, storing the login type under the key
     * "share_media".
     */
    private SPUtils mSpUtils;
    /**
     * Stays null when the first constructor is used. A successful login posts
     * RefreshSearchResultDateModel only when the value is exactly "0". A non-empty value is also
     * passed on to JointLoginActivity.
     */
    private String stringExtra;

    /**
     * Looks up the two input fields and registers this presenter on the close, reset, register,
     * login and three platform icons. stringExtra stays null, so the refresh branch can never run.
     */
    public LoginPresenter(View view, Activity context) {
        this.context = context;
        mUserName = ((EditText) view.findViewById(R.id.edit_user_name));
        mUserPwd = ((EditText) view.findViewById(R.id.edit_user_pwd));
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.to_reset_pwd).setOnClickListener(this);
        view.findViewById(R.id.regist_btn).setOnClickListener(this);
        view.findViewById(R.id.login_commit).setOnClickListener(this);
        view.findViewById(R.id.iv_weixin).setOnClickListener(this);
        view.findViewById(R.id.iv_qq).setOnClickListener(this);
        view.findViewById(R.id.iv_weibo).setOnClickListener(this);
        mSpUtils = SPUtils.getInstance("RD_ELS");
    }

    /**
     * Does the same wiring as the first constructor and also keeps the caller's stringExtra for
     * the success and joint-login paths.
     */
    public LoginPresenter(View view, Activity context, String stringExtra) {
        this.context = context;
        mUserName = ((EditText) view.findViewById(R.id.edit_user_name));
        mUserPwd = ((EditText) view.findViewById(R.id.edit_user_pwd));
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.to_reset_pwd).setOnClickListener(this);
        view.findViewById(R.id.regist_btn).setOnClickListener(this);
        view.findViewById(R.id.login_commit).setOnClickListener(this);
        view.findViewById(R.id.iv_weixin).setOnClickListener(this);
        view.findViewById(R.id.iv_qq).setOnClickListener(this);
        view.findViewById(R.id.iv_weibo).setOnClickListener(this);
        this.stringExtra = stringExtra;
        mSpUtils = SPUtils.getInstance("RD_ELS");
    }

    /**
     * Trims both fields first, so input made only of spaces counts as empty. For example, a name
     * of "  " shows the empty-user-name toast and sends no request. The name is checked before the
     * password, so only one message is shown.
     */
    public void presenter() {
        String name = mUserName.getText().toString().trim();
        String pwd = mUserPwd.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            BIToast.getToastForLogin(context, "用户名不能为空", 2).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            BIToast.getToastForLogin(context, "密码不能为空", 2).show();
            return;
        }
        // Blocks a second request while one is pending. The flag is set before start(), so a quick
        // double tap sends only one LoginOperation.
        if (!TextUtils.equals("1", isClickButton)) {
            isClickButton = "1";
            // The third argument is null. The device token from UserManager goes with the
            // credentials.
            LoginOperation operation = new LoginOperation(name, pwd, null, UserManager.getInstance().getDeviceToken());
            operation.setUIEventListener(LoginPresenter.this);
            operation.start();
        }
    }

    /**
     * Handles the reply to the password login. Success is decided by
     * ProtocolConstant.ResponseDataSuccess, not by a fixed code.
     */
    @Override
    protected void onReceiveEvent(LoginResponse obj) {
        LogUtils.e(obj);
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            BIToast.getToastForLogin(context, R.string.login_success, 2).show();
            mUserName.getText().toString().trim();
            mUserPwd.getText().toString().trim();
            UserInfoProtocol userInfo = new UserInfoProtocol();
            EventBus.getDefault().post(new QueryActivityStateEvent(obj.getAcctId()));
            userInfo.setAcctId(obj.getAcctId());
            // A missing or empty nickname is replaced by the account id, so the stored user always
            // has a display name when an id was returned.
            if (TextUtils.isEmpty(obj.getNickName())) {
                userInfo.setNickName(obj.getAcctId());
            } else {
                userInfo.setNickName(obj.getNickName());
            }
            userInfo.setToken(obj.getToken());
            UserManager.getInstance().login(userInfo);

            // Sets RESULT_OK before the delayed finish, so a caller that opened this screen for a
            // result sees the login.
            context.setResult(Activity.RESULT_OK);
            RxBus.getDefault().post(new AddTopicModel());
            AddLogModel addLogModel = new AddLogModel();
            addLogModel.isLogin = "isLogin";
            RxBus.getDefault().post(addLogModel);

            mPushAgent = PushAgent.getInstance(context);
            // Removes the "not logged in" push tag and adds the "logged in" tag. Both callbacks
            // are empty, so a failure to change a tag is ignored.
            mPushAgent.getTagManager().deleteTags(
                    (isSuccess, result) -> {
                    },
                    "未登录用户"
            );
            mPushAgent.getTagManager().addTags(
                    (isSuccess, result) -> {
                    },
                    "已登录用户"
            );
            // Only the exact value "0" triggers the search refresh. A null or any other value
            // skips it.
            if (!TextUtils.isEmpty(stringExtra) && TextUtils.equals("0", stringExtra)) {
                RxBus.getDefault().post(new RefreshSearchResultDateModel());
            }
            // Posts finish() on the name field's view with a 2000 ms delay, so the success toast
            // appears while the screen is still open.
            mUserName.postDelayed(() -> context.finish(), 2000);
        } else {
            String msg;
            // Each code from 402 to 410 shows the server's resultInfo text. Any other failing
            // code, null included, shows the generic network-error text. For example, "405" shows
            // the server message and "500" shows the generic one.
            if (TextUtils.equals("402", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("403", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("404", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("405", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("406", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("407", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("408", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("409", obj.getResultCode())) {
                msg = obj.getResultInfo();
            }else if (TextUtils.equals("410", obj.getResultCode())) {
                msg = obj.getResultInfo();
            } else {
                msg = "网络异常";
            }
            BIToast.getToastForLogin(context, msg, 2).show();
            // Clearing the flag is what lets the user try again after a failed login.
            isClickButton = "0";
        }
    }

    @Override
    public void onClick(View v) {
        // The tracing engine's enter and exit calls wrap the switch, so every click passes through
        // both, including clicks on ids the switch does not handle.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.close:
                //取消登录
                context.finish();
                break;
            case R.id.to_reset_pwd: //忘记密码  重置密码
                ForgetPassordActivity.startResetPasswordActivity(context);
                break;
            case R.id.regist_btn: //前往注册
                RegistActivity.startRegistActivityForResult(context);
                break;
            case R.id.login_commit: //登录
                presenter();
                break;
            case R.id.iv_weixin:
                loginWithPlant(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq:
                loginWithPlant(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_weibo:
                loginWithPlant(SHARE_MEDIA.SINA);
                break;

        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * 跳转到第三方登录界面
     */
    public void loginWithPlant(SHARE_MEDIA share_media) {
        UMShareConfig config = new UMShareConfig();
        // Config.isNeedAuth is a static field, so setting it affects the whole sharing SDK, not
        // just this config object.
        Config.isNeedAuth = true;
        config.isNeedAuthOnGetUserInfo = true;
        UMShareAPI shareAPI = UMShareAPI.get(context);
        shareAPI.setShareConfig(config);
        shareAPI.getPlatformInfo(context, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // the map carries platform access tokens, so only its keys are logged
                LogUtils.e(map != null ? map.keySet() : null);
                String code = "";
                String type = "";
                // WeChat and QQ supply "unionid" and Weibo supplies "id". Any other platform
                // leaves both code and type as "", and that empty pair is still sent.
                switch (share_media) {
                    case WEIXIN:
                        code = map.get("unionid");
                        type = "wechat_code";
                        break;
                    case QQ:
                        code = map.get("unionid");
                        type = "qq_code";
                        break;
                    case SINA:
                        code = map.get("id");
                        type = "weibo_code";
                        break;
                }
                // These copies are final so the anonymous response handler below can capture them.
                final String finalCode =code;
                final String finalType =type;
                Login3Operation operation = new Login3Operation(code, type, null, UserManager.getInstance().getDeviceToken());
                // This is a separate handler and does not use isClickButton, so each tap on an
                // icon starts a new authorization and server request.
                operation.setUIEventListener(new BasePresenter<LoginResponse>() {
                    @Override
                    protected void onReceiveEvent(LoginResponse obj) {
                        LogUtils.e(obj);
                        // "201" opens JointLoginActivity with the platform id and login type and
                        // keeps this screen open. The server uses this code when the platform
                        // account is not yet linked.
                        if(TextUtils.equals(obj.getResultCode(),"201")){
                            Intent intent = new Intent(context,JointLoginActivity.class);
                            intent.putExtra("unionid",finalCode);
                            intent.putExtra("login_type",finalType);
                            if(!TextUtils.isEmpty(stringExtra)){
                                intent.putExtra("stringExtra",stringExtra);
                            }
                            context.startActivity(intent);
                        }else if(TextUtils.equals(obj.getResultCode(),"200")){
                            BIToast.getToastForLogin(context, R.string.login_success, 2).show();
                            // Stores which platform was used, for example "qq_code", in the
                            // preferences store.
                            mSpUtils.put("share_media",finalType);
                            EventBus.getDefault().post(new QueryActivityStateEvent(obj.getAcctId()));
                            UserInfoProtocol userInfo = new UserInfoProtocol();
                            userInfo.setAcctId(obj.getAcctId());
                            // Unlike the password path, the nickname is stored exactly as
                            // returned, with no account-id fallback.
                            userInfo.setNickName(obj.getNickName());
                            userInfo.setToken(obj.getToken());
                            UserManager.getInstance().login(userInfo);

                            context.setResult(Activity.RESULT_OK);
                            RxBus.getDefault().post(new AddTopicModel());
                            AddLogModel addLogModel = new AddLogModel();
                            addLogModel.isLogin = "isLogin";
                            RxBus.getDefault().post(addLogModel);

                            mPushAgent = PushAgent.getInstance(context);
                            mPushAgent.getTagManager().deleteTags(
                                    (isSuccess, result) -> {
                                    },
                                    "未登录用户"
                            );
                            mPushAgent.getTagManager().addTags(
                                    (isSuccess, result) -> {
                                    },
                                    "已登录用户"
                            );
                            if (!TextUtils.isEmpty(stringExtra) && TextUtils.equals("0", stringExtra)) {
                                RxBus.getDefault().post(new RefreshSearchResultDateModel());
                            }
                            mUserName.postDelayed(() -> context.finish(), 2000);
                        }else {
                            // Any code other than "200" or "201" shows the generic network-error
                            // toast through UIHelper. The handler keeps no state that would need
                            // resetting.
                            UIHelper.toastOnMainThread("网络异常");
                        }
                    }
                });
                operation.start();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                throwable.printStackTrace();
                // An error message containing "2008" leads to a toast saying the chosen platform's
                // app is not installed. Any other error asks the user to authorize again.
                if (throwable.getMessage().contains("2008")) {
                    switch (share_media) {
                        case QQ:
                            UIHelper.toastOnMainThread("您还没有安装QQ");
                            break;
                        case WEIXIN:
                            UIHelper.toastOnMainThread("您还没有安装微信");
                            break;
                        case SINA:
                            UIHelper.toastOnMainThread("您还没有安装新浪微博");
                            break;
                    }

                } else {
                    UIHelper.toastOnMainThread("授权失败,请重试!");
                }
            }

            // Cancelling authorization shows nothing and leaves the screen as it was.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }
}
