package com.gardera.letter.letterphi.account;

import static com.gardera.letter.letterphi.account.Screens.click;
import static com.gardera.letter.letterphi.account.Screens.open;
import static com.gardera.letter.letterphi.account.Screens.toasted;
import static com.gardera.letter.letterphi.account.Screens.type;
import static com.gardera.letter.letterphi.account.Screens.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.ForgetPassordActivity;
import com.gardera.letter.letterphi.activity.JointActivity;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.RegistActivity;
import com.gardera.letter.letterphi.controller.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks and error answers the account jobs rest on: each screen's own input checks, then the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void signedOut() {
        Screens.signedOut();
    }

    /** Login: empty (or blank) name, empty password, then a wrong password shows the server's text and allows a retry. */
    @Test
    public void loginChecks() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.edit_user_name, "   ");
        click(login, R.id.login_commit);
        assertTrue(toasted("用户名不能为空"));
        type(login, R.id.edit_user_name, "13800000003");
        click(login, R.id.login_commit);
        assertTrue(toasted("密码不能为空"));

        type(login, R.id.edit_user_pwd, "wrong");
        click(login, R.id.login_commit);
        until(() -> toasted("密码错误"));
        assertTrue(toasted("密码错误"));
        assertFalse(UserManager.getInstance().isLogin());

        type(login, R.id.edit_user_pwd, "abc123");
        click(login, R.id.login_commit);
        until(() -> UserManager.getInstance().isLogin());
        assertTrue(toasted("登录成功"));
    }

    /** Register: a code needs a phone; submit needs name, code and password in turn; the server refuses a known phone and a wrong code. */
    @Test
    public void registerChecks() throws Exception {
        RegistActivity regist = open(RegistActivity.class, new Intent());
        click(regist, R.id.btn_get_ver_code);
        assertTrue(toasted("请输入手机号"));
        click(regist, R.id.regist_commit);
        assertTrue(toasted("用户名不能为空"));
        type(regist, R.id.edit_user_name, "13800000001");
        click(regist, R.id.regist_commit);
        assertTrue(toasted("验证码不能为空"));
        type(regist, R.id.edit_verification_code, "000000");
        click(regist, R.id.regist_commit);
        assertTrue(toasted("密码不能为空"));

        click(regist, R.id.btn_get_ver_code);
        until(() -> toasted("该账号已注册，请直接登录"));
        assertTrue(toasted("该账号已注册，请直接登录"));
        assertTrue(regist.findViewById(R.id.btn_get_ver_code).isClickable());

        type(regist, R.id.edit_user_name, Screens.newPhone());
        type(regist, R.id.edit_user_pwd, "pass01");
        click(regist, R.id.regist_commit);
        until(() -> toasted("验证码错误或已过期"));
        assertTrue(toasted("验证码错误或已过期"));
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** Reset password: fields checked in screen order, the two new passwords must match, the server refuses unknown phones and wrong codes. */
    @Test
    public void resetPasswordChecks() throws Exception {
        ForgetPassordActivity reset = open(ForgetPassordActivity.class, new Intent());
        click(reset, R.id.login_commit);
        assertTrue(toasted("手机号不能为空"));
        type(reset, R.id.edit_bind_user_name, "13800000002");
        click(reset, R.id.login_commit);
        assertTrue(toasted("验证码不能为空"));
        type(reset, R.id.edit_verification_code, "000000");
        click(reset, R.id.login_commit);
        assertTrue(toasted("新密码不能为空"));
        type(reset, R.id.edit_new_pwd, "new002");
        click(reset, R.id.login_commit);
        assertTrue(toasted("确认密码不能为空"));
        type(reset, R.id.edit_new_repeat_pwd, "new003");
        click(reset, R.id.login_commit);
        assertTrue(toasted("两次输入的密码不一致"));

        type(reset, R.id.edit_new_repeat_pwd, "new002");
        click(reset, R.id.login_commit);
        until(() -> toasted("验证码错误或已过期"));
        assertTrue(toasted("验证码错误或已过期"));

        type(reset, R.id.edit_bind_user_name, Screens.newPhone());
        click(reset, R.id.btn_get_ver_code);
        until(() -> toasted("该账号未注册"));
        assertTrue(toasted("该账号未注册"));
    }

    /** Bind: the account must be a mobile number or e-mail, the code must be given, and a wrong code shows the server's text. */
    @Test
    public void bindChecks() throws Exception {
        Intent intent = new Intent().putExtra("unionid", "wx-rules").putExtra("login_type", "wechat_code");
        JointActivity bind = open(JointActivity.class, intent);
        type(bind, R.id.edit_user_name, "12800000001");
        click(bind, R.id.btn_get_ver_code);
        until(() -> toasted("您输入的账号格式不正确"));
        assertTrue(toasted("您输入的账号格式不正确"));

        type(bind, R.id.edit_user_name, "wangwu@example.com");
        click(bind, R.id.btn_ok);
        until(() -> toasted("请输入验证码"));
        assertTrue(toasted("请输入验证码"));

        type(bind, R.id.edit_verification_code, "000000");
        click(bind, R.id.btn_ok);
        until(() -> toasted("验证码错误或已过期"));
        assertTrue(toasted("验证码错误或已过期"));
        assertFalse(bind.isFinishing());
    }
}
