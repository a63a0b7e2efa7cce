/*
 * Handles the three buttons of the screen shown after a third-party sign-in. Back closes the
 * activity, register opens the registration screen for a result, and bind opens JointActivity with
 * the sign-in code and the login type. stringExtra is set only by the five-argument constructor,
 * and it is forwarded only when it is non-empty.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.JointActivity;
import com.gardera.letter.letterphi.activity.RegistActivity;

/**
 * 第三方登录已有账号点击已有账号绑定
 */
public class JointLoginPresenter implements View.OnClickListener {
    private final Activity context;
    /**
     * This is the code from the third-party sign-in; it is passed on as the "unionid" extra.
     */
    private final String code;
    private final String loginType;
    private String stringExtra;


    public JointLoginPresenter(View view, Activity context, String str, String login_type) {
        this.context = context;
        this.code = str;
        this.loginType = login_type;
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.btn_res).setOnClickListener(this);
        view.findViewById(R.id.btn_joint).setOnClickListener(this);
    }

    public JointLoginPresenter(View view, Activity context, String str, String login_type,String stringExtra) {
        this.context = context;
        this.code = str;
        this.loginType = login_type;
        this.stringExtra = stringExtra;
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.btn_res).setOnClickListener(this);
        view.findViewById(R.id.btn_joint).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                context.finish();
                break;
            case R.id.btn_res:
                RegistActivity.startRegistActivityForResult(context,code,loginType);
                break;
            case R.id.btn_joint:
                Intent intent = new Intent(context, JointActivity.class);
                intent.putExtra("unionid",code);
                intent.putExtra("login_type",loginType);
                // A null or empty stringExtra leaves that extra out entirely instead of sending an
                // empty value.
                if (!TextUtils.isEmpty(stringExtra)) {
                    intent.putExtra("stringExtra",stringExtra);
                }
                context.startActivity(intent);
                break;
        }
    }
}
