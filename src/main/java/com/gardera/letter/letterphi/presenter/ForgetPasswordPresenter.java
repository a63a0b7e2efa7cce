/*
 * Runs the reset-password screen: requesting a verification code for a bound user name, counting
 * down before another can be requested, and submitting the new password. The get-code button sends
 * GetVerificationCodeOperation with its own anonymous listener, and on a "200" answer starts the
 * shared mTimeCount timer, which disables the button while it ticks and clears itself when it
 * finishes. The commit button runs present, which checks the fields in order and sends
 * ResetPasswordOperation with this presenter as listener. onReceiveEvent then either shows a
 * dialog that closes the screen or shows an error toast, and destroy cancels any running timer.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.image.widget.BIToast;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.operation.GetVerificationCodeOperation;
import com.gardera.letter.letterphi.operation.ResetPasswordOperation;
import com.gardera.letter.letterphi.protocol.pwd.ResetPwdResponse;
import com.gardera.letter.letterphi.protocol.verification.GetVerificationCodeResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

/**
 * 忘记密码的 p
 */
@NBSInstrumented
public class ForgetPasswordPresenter extends BasePresenter<ResetPwdResponse> implements View.OnClickListener {
    /**
     * The host screen, used for finding views, reading strings, showing toasts and finishing.
     */
    private Activity context;
    private EditText editBindUserName;
    private EditText editNewPassword;
    private EditText editNewRepeatPassword;
    private EditText editVerificationCode;
    /**
     * Countdown length of 60 000 ms, ticked once every countDownInterval (1000 ms), so the button
     * counts down for about 60 seconds.
     */
    private final int millisInFuture = 60 * 1000;
    private final int countDownInterval = 1000;//倒计时的间隔时间

    /**
     * Non-null only while a countdown runs; the get-code callback checks it so a second success
     * cannot start a second timer.
     */
    private TimeCount mTimeCount;
    private Button getVerification;

    public ForgetPasswordPresenter(Activity context) {
        this.context = context;
        ImageView backBtn = (ImageView) context.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        context.findViewById(R.id.login_commit).setOnClickListener(this);
        editBindUserName = (EditText) context.findViewById(R.id.edit_bind_user_name);
        editVerificationCode = (EditText) context.findViewById(R.id.edit_verification_code);
        getVerification = (Button) context.findViewById(R.id.btn_get_ver_code);
        getVerification.setOnClickListener(this);
        editNewPassword = (EditText) context.findViewById(R.id.edit_new_pwd);
        editNewRepeatPassword = (EditText) context.findViewById(R.id.edit_new_repeat_pwd);
    }


    public void present() {


        // Fields are checked in screen order, and the first empty one shows its toast and stops
        // the submit; values are trimmed, so a field of only spaces counts as empty and spaces
        // around a password are dropped before sending.
        String bindUserName = editBindUserName.getText().toString().trim();
        if (TextUtils.isEmpty(bindUserName)) {
            BIToast.getToastForLogin(context, context.getResources().getString(R.string.str_user_name_not_empty), 2).show();
            return;
        }

        String verificationCode = editVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            BIToast.getToastForLogin(context, context.getResources().getString(R.string.str_verification_code_not_empty), 2).show();
            return;
        }

        String newPassword = editNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            BIToast.getToastForLogin(context, context.getResources().getString(R.string.str_new_password_not_empty), 2).show();
            return;
        }

        String repeatPassword = editNewRepeatPassword.getText().toString().trim();
        if (TextUtils.isEmpty(repeatPassword)) {
            BIToast.getToastForLogin(context, context.getResources().getString(R.string.str_next_new_password_not_empty), 2).show();
            return;
        }


        // Compared only after both are known to be non-empty; an exact, case-sensitive comparison
        // of the trimmed strings.
        if (!TextUtils.equals(newPassword, repeatPassword)) {
            BIToast.getToastForLogin(context, context.getResources().getString(R.string.str_twice_password_not_same), 2).show();
            return;
        }

        // Argument order is user name, new password, then code, which differs from the order in
        // which the fields are read.
        ResetPasswordOperation resetPasswordOperation = new ResetPasswordOperation(bindUserName, newPassword, verificationCode);
        resetPasswordOperation.setUIEventListener(this);
        resetPasswordOperation.start();
    }

    @Override
    public void destroy() {
        super.destroy();
        // 页面销毁时停止倒计时
        if (mTimeCount != null) {
            // Stops ticks from touching the button after the screen is torn down.
            mTimeCount.cancel();
        }
    }

    @Override
    protected void onReceiveEvent(ResetPwdResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {

            // Not cancelable; its click listener dismisses it and then closes the screen.
            DialogPlus dialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.dialog_pwd_changed_layout))
                    .setCancelable(false)
                    .setOnClickListener((dialog1, view) -> {
                        dialog1.dismiss();
                        context.finish();
                    }).setContentBackgroundResource(R.drawable.login_limited_background)  //内容背景
                    .setContentHeight((int) context.getResources().getDimension(R.dimen.login_remote_dialog_height_offset))
                    .setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0)
                    .setGravity(Gravity.TOP)
                    .create();
            dialog.show();
        } else if (ProtocolConstant.ResponseDataFail(obj.getResultCode()) || ProtocolConstant.ResponseDataFailVerificationCode(obj.getResultCode())) {
            String resultInfo = obj.getResultInfo();
            UIHelper.toastOnMainThread(resultInfo);
        } else {
            UIHelper.toastOnMainThread(R.string.toast_net_error);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                context.finish();
                break;
            case R.id.btn_get_ver_code:
                // Only the user name is needed to request a code; the other fields are not checked
                // here.
                String bindUserName = editBindUserName.getText().toString().trim();
                if (TextUtils.isEmpty(bindUserName)) {
                    BIToast.getToastForLogin(context, context.getResources().getString(R.string.str_user_name_not_empty), 2).show();
                    return;
                }
                GetVerificationCodeOperation getVerificationCodeOperation = new GetVerificationCodeOperation(bindUserName, "1", "1");
                // A separate listener is used because this presenter's own listener is typed for
                // ResetPwdResponse.
                getVerificationCodeOperation.setUIEventListener(new BasePresenter<GetVerificationCodeResponse>() {
                    @Override
                    protected void onReceiveEvent(GetVerificationCodeResponse obj) {
                        LogUtils.e(obj);
                        // Success is tested here against the literal "200" rather than through
                        // ProtocolConstant.
                        if (TextUtils.equals("200", obj.getResultCode())) {
                            if (mTimeCount == null) {
                                mTimeCount = new TimeCount(getVerification, millisInFuture, countDownInterval);
                                mTimeCount.start();
                            }
                        } else {
                            // Falls back to a fixed message when the server sends no text.
                            if (TextUtils.isEmpty(obj.getResultInfo())) {
                                UIHelper.toastOnMainThread("网络异常");
                            } else {
                                UIHelper.toastOnMainThread(obj.getResultInfo());
                            }

                        }
                    }
                });
                getVerificationCodeOperation.start();

                break;

            case R.id.login_commit:
                present();
                break;
            default:
                break;

        }

    }


    /**
     * Wraps Android's CountDownTimer to drive the get-code button's label and clickability.
     */
    class TimeCount extends CountDownTimer {
        private Button mHostView;

        TimeCount(Button button, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mHostView = button;
        }

        /**
         * 按照我们设定的间隔时间一次  执行该方法
         *
         * @param millisUntilFinished
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: e.g. 59999 ms shows "59s".
            mHostView.setText(String.valueOf(millisUntilFinished / 1000 + ("s")));
            // Clickability is turned off on every tick, so the button stays disabled from the
            // first tick until onFinish.
            mHostView.setClickable(false);
        }


        //倒计时走完之后  执行该方法
        @Override
        public void onFinish() {
            mHostView.setText("获取验证码");
            mHostView.setClickable(true);
            // Clearing the outer field lets the next successful code request create a new timer.
            mTimeCount=null;
        }
    }


}
