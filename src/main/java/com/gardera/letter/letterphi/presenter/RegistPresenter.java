/*
 * Drives a registration screen with back, get-code and commit buttons. Get-code sends the user
 * name to a GetVerificationCodeOperation whose result goes to a separate inner presenter, which
 * starts a 60-second countdown on the button. Commit checks three fields and starts a
 * RegistOperation with this presenter as listener. On success it shows a dialog, stores the login
 * type, logs the user in through UserManager and posts a CloseEvent, and two seconds later a
 * handler dismisses the dialog and finishes the activity with RESULT_OK. The second constructor
 * adds code and login_type, which are passed to RegistOperation; the first leaves them null.
 */
package com.gardera.letter.letterphi.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.image.widget.BIToast;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.CloseEvent;
import com.gardera.letter.letterphi.operation.GetVerificationCodeOperation;
import com.gardera.letter.letterphi.operation.RegistOperation;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.pwd.RegistResponse;
import com.gardera.letter.letterphi.protocol.verification.GetVerificationCodeResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class RegistPresenter extends BasePresenter<RegistResponse> implements View.OnClickListener {


    private EditText editUUserName;
    private EditText editVerificationCode;
    private EditText editPassword;
    Button getVerification;
    private Activity context;
    RegistOperation resetPasswordOperation;
    String newPassword;
    String bindUserName;
    /**
     * 60000 ms counted down in 1000 ms steps gives about sixty label updates on the button.
     */
    private final int millisInFuture = 60000;
    private final int countDownInterval = 1000;//间隔1S
    /**
     * Non-null only while a countdown runs; onFinish sets it back to null so a later successful
     * code request can start a new one.
     */
    private TimeCount mTimeCount;
    /**
     * Created in dispose and dismissed by mHandler once the delay ends.
     */
    private DialogPlus dialog;

    private String code;
    private String login_type;
    private SPUtils mSpUtils;

    public RegistPresenter(Activity context) {
        this.context = context;
        ImageView backBtn = context.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        context.findViewById(R.id.regist_commit).setOnClickListener(this);
        editUUserName = context.findViewById(R.id.edit_user_name);
        editVerificationCode = context.findViewById(R.id.edit_verification_code);
        getVerification = context.findViewById(R.id.btn_get_ver_code);
        getVerification.setOnClickListener(this);
        editPassword = context.findViewById(R.id.edit_user_pwd);
    }

    /**
     * Same view wiring as the first constructor, plus the two values forwarded to RegistOperation
     * and the saved login type.
     */
    public RegistPresenter(Activity context, String code, String login_type){
        this.context = context;
        this.code = code;
        this.login_type = login_type;
        ImageView backBtn = context.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        context.findViewById(R.id.regist_commit).setOnClickListener(this);
        editUUserName = context.findViewById(R.id.edit_user_name);
        editVerificationCode = context.findViewById(R.id.edit_verification_code);
        getVerification = context.findViewById(R.id.btn_get_ver_code);
        getVerification.setOnClickListener(this);
        editPassword = context.findViewById(R.id.edit_user_pwd);
    }



    public void present() {
        bindUserName = editUUserName.getText().toString().trim();
        if (TextUtils.isEmpty(bindUserName)) {
            BIToast.getToastForLogin(context, "用户名不能为空", 2).show();
            return;
        }

        // The local named password holds the verification code text and is only tested for
        // emptiness here; the code sent below is read from the field again.
        String password = editVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            BIToast.getToastForLogin(context, "验证码不能为空", 2).show();
            return;
        }

        newPassword = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            BIToast.getToastForLogin(context, "密码不能为空", 2).show();
            return;
        }

        // Arguments in order: user name, password, verification code, then code and login_type
        // from the constructor.
        resetPasswordOperation = new RegistOperation(bindUserName, newPassword, editVerificationCode.getText().toString().trim(), code, login_type);
        resetPasswordOperation.setUIEventListener(this);
        resetPasswordOperation.start();
    }


    @Override
    public void destroy() {
        // Cancelling the countdown stops onTick from updating the button after the page is gone.
        super.destroy();
        // 页面销毁时停止倒计时
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    @Override
    protected void onReceiveEvent(RegistResponse response) {
        if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
            dispose(response);
            //发出消息关闭上一层页面
            EventBus.getDefault().post(new CloseEvent());
        } else {
            UIHelper.dismissLoadingDialog();
            // Shows the server's result text when there is some, else the generic register_fail
            // string.
            if (TextUtils.isEmpty(response.getResultInfo()))
                UIHelper.toastOnMainThread(R.string.register_fail);
            else
                UIHelper.toastOnMainThread(response.getResultInfo());
        }

    }

    private void dispose(RegistResponse response) {
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_registed_layout))
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.login_limited_background)
                .setContentHeight((int) (context.getResources().getDimension(com.gardera.letter.letterphi.R.dimen.login_remote_dialog_height_offset)))
                .setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0)
                .setGravity(Gravity.TOP)
                .create();
        dialog.show();

        // Only the constructor that takes a login type can reach this; the type is saved under
        // "share_media" in the "RD_ELS" preferences.
        if (!TextUtils.isEmpty(login_type)) {
            mSpUtils = SPUtils.getInstance("RD_ELS");
            mSpUtils.put("share_media", login_type);
        }
        UserInfoProtocol userInfoProtocol = new UserInfoProtocol();
        userInfoProtocol.setAcctId(response.getAcctId());
        userInfoProtocol.setNickName(bindUserName);
        userInfoProtocol.setToken(response.getToken());
        UserManager.getInstance().login(userInfoProtocol);
        // After 2000 ms the runnable sends message 1, and handleMessage closes the screen no
        // matter which message it gets, so the dialog stays up for about two seconds.
        mHandler.postDelayed(mRunnable, 2000);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialog.dismiss();
            context.setResult(Activity.RESULT_OK);
            context.finish();
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                context.finish();
                break;
            case R.id.btn_get_ver_code:
                // With an empty user name only a toast is shown and no code request is made.
                if (TextUtils.isEmpty(editUUserName.getText().toString().trim())) {
                    BIToast.getToastForLogin(context, context.getString(R.string.str_input_phone_num), 2).show();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                GetVerificationCodeOperation getVerificationCodeOperation = new GetVerificationCodeOperation(editUUserName.getText().toString().trim(), "1", "0");
                // The result goes to codeResponseBasePresenter rather than this, since this
                // presenter only receives RegistResponse events.
                getVerificationCodeOperation.setUIEventListener(codeResponseBasePresenter);
                getVerificationCodeOperation.start();
                break;
            case R.id.regist_commit:
                present();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Countdown shown on the get-code button; it turns the button off while running and restores
     * it at the end.
     */
    class TimeCount extends CountDownTimer {

        private Button mHostView;


        public TimeCount(Button pHostView, long pMillisInFuture, long pCountDownInterval) {
            super(pMillisInFuture, pCountDownInterval);
            mHostView = pHostView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, for example 59000 ms gives "59s"; clickability is turned
            // off again on every tick.
            mHostView.setText(String.valueOf(millisUntilFinished / 1000 + "s"));
            mHostView.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the button label and clickability and clears the shared timer field.
            mHostView.setText("获取验证码");
            mHostView.setClickable(true);
            mTimeCount = null;
        }
    }

    private BasePresenter<GetVerificationCodeResponse> codeResponseBasePresenter = new BasePresenter<GetVerificationCodeResponse>() {
        @Override
        protected void onReceiveEvent(GetVerificationCodeResponse response) {
            if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
                // A success that arrives while a countdown is still running does not start a
                // second timer.
                if (mTimeCount == null) {
                    mTimeCount = new TimeCount(getVerification, millisInFuture, countDownInterval);
                    mTimeCount.start();
                }
            } else {
                // On failure the server's result text is shown as it is.
                UIHelper.toastOnMainThread(response.getResultInfo());
            }
        }
    };

}
