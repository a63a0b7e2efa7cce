/*
 * Binds an existing email or mobile account to a third-party sign-in, then logs in with that
 * sign-in. Requesting a verification code sends the reply to a separate inner presenter, which
 * starts a 60-second countdown on the button. Pressing OK sends the account, its type, the code,
 * the login type and the sign-in code, and the reply reaches onReceiveEvent. On a "200" reply a
 * third-party login runs; if it succeeds, the user is handed to UserManager, events are posted,
 * push tags are swapped and the activity finishes.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.image.widget.BIToast;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.CloseEvent;
import com.gardera.letter.letterphi.event.QueryActivityStateEvent;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.AddLogModel;
import com.gardera.letter.letterphi.hc.model.AddTopicModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.operation.BinddingOperation;
import com.gardera.letter.letterphi.operation.GetVerCodeOperation;
import com.gardera.letter.letterphi.operation.Login3Operation;
import com.gardera.letter.letterphi.protocol.BinddingResponse;
import com.gardera.letter.letterphi.protocol.SendValidResponse;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.login.LoginResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 已有账号绑定
 */
public class JointPresenter extends BasePresenter<BinddingResponse> implements View.OnClickListener {

    private final Activity context;
    private final String code;
    private final String loginType;
    private final EditText mEdit_user_name;
    private final EditText mEdit_verification_code;
    private final Button mBtn_getVerCode;
    /**
     * Set to "1" for a mobile number and "0" for an email by getVerCode and binding, based on the
     * entered account.
     */
    private String mAcctType;
    /**
     * Non-null only while a countdown runs; TimeCount.onFinish sets it back to null.
     */
    private TimeCount mTimeCount;
    /**
     * A total of 60 000 ms in steps of 1 000 ms gives roughly sixty one-second ticks.
     */
    private final int millisInFuture = 60 * 1000;
    private final int countDownInterval = 1000;
    private String stringExtra;

    public JointPresenter(View view, Activity context, String str, String login_type) {
        this.context = context;
        this.code = str;
        this.loginType = login_type;
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);

        mEdit_user_name = (EditText) view.findViewById(R.id.edit_user_name);//账号
        mEdit_verification_code = (EditText) view.findViewById(R.id.edit_verification_code);//验证码

        mBtn_getVerCode = (Button) view.findViewById(R.id.btn_get_ver_code);//获取验证码
        mBtn_getVerCode.setOnClickListener(this);
    }

    /**
     * Works like the four-argument constructor, but also keeps stringExtra, which decides after
     * login whether search results are refreshed.
     */
    public JointPresenter(View view, Activity context, String str, String login_type,String stringExtra) {
        this.context = context;
        this.code = str;
        this.loginType = login_type;
        this.stringExtra = stringExtra;
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);

        mEdit_user_name = (EditText) view.findViewById(R.id.edit_user_name);//账号
        mEdit_verification_code = (EditText) view.findViewById(R.id.edit_verification_code);//验证码

        mBtn_getVerCode = (Button) view.findViewById(R.id.btn_get_ver_code);//获取验证码
        mBtn_getVerCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                context.finish();
                break;
            case R.id.btn_get_ver_code:
                getVerCode();
                break;
            case R.id.btn_ok://绑定
                binding();
                break;

        }
    }

    private void binding() {
        String userName = mEdit_user_name.getText().toString().trim();
        String vercode = mEdit_verification_code.getText().toString().trim();
        // Either an email or a mobile number is accepted. The type sent with the request is
        // re-derived here from the account currently entered.
        if (checkMobileNumber(userName)) {
            mAcctType = "1";//手机
        } else if (checkEmail(userName)) {
            mAcctType = "0";
        }
        // An account that matches neither format gets the format toast, and nothing is sent.
        if (checkEmail(userName) || checkMobileNumber(userName)) {
            // A valid account with an empty code only shows a prompt; no request is sent.
            if (TextUtils.isEmpty(vercode)) {
                UIHelper.toastOnMainThread("请输入验证码");
            } else {
                BinddingOperation binddingOperation = new BinddingOperation(userName, mAcctType, vercode, loginType, code);
                binddingOperation.setUIEventListener(this);
                binddingOperation.start();
            }
        } else {
            UIHelper.toastOnMainThread("您输入的账号格式不正确");
        }
    }


    private void getVerCode() {
        final String userName = mEdit_user_name.getText().toString().trim();
        // Cleared first, so a type left over from an earlier attempt is not reused.
        mAcctType = "";
        if (checkMobileNumber(userName)) {
            mAcctType = "1";//手机
        } else if (checkEmail(userName)) {
            mAcctType = "0";
        } else {
            UIHelper.toastOnMainThread("您输入的账号格式不正确");
            return;
        }
        GetVerCodeOperation getVerCodeOperation = new GetVerCodeOperation(userName, mAcctType, loginType);
        // Replies go to the inner presenter and not to this class, so verification replies never
        // reach onReceiveEvent.
        getVerCodeOperation.setUIEventListener(mGetVerificationCodeResponseBasePresente);
        getVerCodeOperation.start();

    }

    /**
     * Listens for verification-code replies, which are a different response type from the binding
     * reply.
     */
    private BasePresenter<SendValidResponse> mGetVerificationCodeResponseBasePresente = new BasePresenter<SendValidResponse>() {
        @Override
        protected void onReceiveEvent(SendValidResponse obj) {
            LogUtils.e(obj);
            if (TextUtils.equals("200", obj.getCode())) {
                // If a countdown is already running, another "200" reply does not start a second
                // timer.
                if (mTimeCount == null) {
                    mTimeCount = new TimeCount(mBtn_getVerCode, millisInFuture, countDownInterval);
                    mTimeCount.start();
                }


            } else {
                // On failure the server's message is shown, or a generic network message when that
                // message is empty.
                if (TextUtils.isEmpty(obj.getResultInfo())) {
                    UIHelper.toastOnMainThread("网络异常");
                } else {
                    UIHelper.toastOnMainThread(obj.getResultInfo());
                }
            }
        }
    };

    @Override
    public void destroy() {
        super.destroy();
        // 页面销毁时停止倒计时
        if (mTimeCount != null) {
            // Cancelling stops further ticks from updating the button after the page is gone.
            mTimeCount.cancel();
        }
    }

    @Override
    protected void onReceiveEvent(BinddingResponse obj) {
        if (TextUtils.equals(obj.getCode(), "200")) {
            UIHelper.toastOnMainThread("绑定成功");
            // The login uses the same sign-in code and login type as the binding, plus the device
            // token from UserManager.
            Login3Operation login3Operation = new Login3Operation(code, loginType, null, UserManager.getInstance().getDeviceToken());
            login3Operation.setUIEventListener(new BasePresenter<LoginResponse>() {
                private SPUtils mSpUtils;
                private PushAgent mPushAgent;

                @Override
                protected void onReceiveEvent(LoginResponse obj) {
                    LogUtils.e(obj);
                    if (TextUtils.equals(obj.getResultCode(), "200")) {
                        BIToast.getToastForLogin(context, R.string.login_success, 2)
                                .show();
                        // Records the third-party login type under "share_media" in the "RD_ELS"
                        // preferences.
                        mSpUtils = SPUtils.getInstance("RD_ELS");
                        mSpUtils.put("share_media",loginType);
                        EventBus.getDefault().post(new QueryActivityStateEvent(obj.getAcctId()));
                        // The logged-in user is built from the login reply's account id, token and
                        // nickname, then handed to UserManager.login.
                        UserInfoProtocol protocol = new UserInfoProtocol();//登陆成功，存入登陆信息
                        protocol.setAcctId(obj.getAcctId());
                        protocol.setToken(obj.getToken());
                        protocol.setNickName(obj.getNickName());
                        UserManager.getInstance().login(protocol);
                        // RESULT_OK tells the activity that started this screen for a result that
                        // the login succeeded.
                        context.setResult(Activity.RESULT_OK);
                        RxBus.getDefault().post(new AddTopicModel());
                        AddLogModel addLogModel = new AddLogModel();
                        addLogModel.isLogin = "isLogin";
                        RxBus.getDefault().post(addLogModel);
                        mPushAgent = PushAgent.getInstance(context);
                        mPushAgent = PushAgent.getInstance(context);
                        // The push tags move this device from the logged-out group to the
                        // logged-in group; both callbacks ignore the outcome.
                        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                            }
                        }, "未登录用户");
                        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                            }
                        }, "已登录用户");
                        if (!TextUtils.isEmpty(stringExtra)) {
                            // Only a stringExtra of "0" posts the search-result refresh; any other
                            // value, an empty one or null posts nothing.
                            if (TextUtils.equals("0",stringExtra)) {
                                RxBus.getDefault().post(new RefreshSearchResultDateModel());
                            }
                        }
                        EventBus.getDefault().post(new CloseEvent());
                        // postDelayed on the input view runs the finish on the main thread 2 000
                        // ms after the events above are posted.
                        mEdit_user_name.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                context.finish();
                            }
                        }, 2000);
                    } else {
                        UIHelper.toastOnMainThread("网络异常");
                    }
                }
            });
            login3Operation.start();
            // The activity is asked to finish as soon as the login request starts, without waiting
            // for the login reply.
            context.finish();
        }else {
            // Chooses the message the same way as the verification reply does.
            if (TextUtils.isEmpty(obj.getResultInfo())) {
                UIHelper.toastOnMainThread("网络异常");
            } else {
                UIHelper.toastOnMainThread(obj.getResultInfo());
            }
        }
    }


    /**
     * 验证邮箱
     */
    public boolean checkEmail(String email) {
        boolean flag = false;
        try {
            String check = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            // A null email makes the matcher throw; that lands here and returns false.
            flag = false;
        }
        return flag;
    }


    /**
     * 验证手机号码
     */
    public boolean checkMobileNumber(String mobileNumber) {
        boolean flag = false;
        try {
            // Accepts eleven digits that start with 1, where the second digit is 3, 4, 5, 7, 8 or
            // 9; "13912345678" matches and "12912345678" does not.
            Pattern regex = Pattern.compile("^1[345789]\\d{9}$");
            Matcher matcher = regex.matcher(mobileNumber);
            flag = matcher.matches();

        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }


    /**
     * The countdown is tied to the verification button, and as an inner class it can clear the
     * outer mTimeCount when it ends.
     */
    class TimeCount extends CountDownTimer {
        private Button mHostView;

        public TimeCount(Button hostView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mHostView = hostView;
        }

        @Override
        public void onTick(long l) {
            // The remaining time is shown in whole seconds rounded down, so 59 500 ms shows "59s";
            // every tick keeps the button unclickable.
            mHostView.setText(String.valueOf(l / 1000 + "s"));
            mHostView.setClickable(false);
        }

        @Override
        public void onFinish() {
            mHostView.setText("获取验证码");
            // Re-enables the button and clears mTimeCount, so the next successful request can
            // start a new countdown.
            mHostView.setClickable(true);
            mTimeCount = null;
        }
    }
}
