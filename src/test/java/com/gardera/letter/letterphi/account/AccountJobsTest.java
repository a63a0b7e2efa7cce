/*
 * Drives each account screen (password login, third-party login, the register-or-bind choice,
 * binding, registration and password reset) and waits for the replacement server's replies. Each
 * test then checks the shared UserManager, toasts, started intents, result codes and whether
 * screens finished. Screens are opened directly with the intents that earlier screens sent, since
 * starting an activity does not create it here. Some steps call server endpoints through post to
 * set up or verify server state, and they read the issued SMS codes from
 * ReplacementServer.lastCode. Fixed phones map to existing accounts such as 10001, while newPhone
 * supplies unregistered ones.
 */
package com.gardera.letter.letterphi.account;

import static com.gardera.letter.letterphi.account.Screens.click;
import static com.gardera.letter.letterphi.account.Screens.newPhone;
import static com.gardera.letter.letterphi.account.Screens.ok;
import static com.gardera.letter.letterphi.account.Screens.open;
import static com.gardera.letter.letterphi.account.Screens.post;
import static com.gardera.letter.letterphi.account.Screens.started;
import static com.gardera.letter.letterphi.account.Screens.shows;
import static com.gardera.letter.letterphi.account.Screens.toasted;
import static com.gardera.letter.letterphi.account.Screens.type;
import static com.gardera.letter.letterphi.account.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.blankj.utilcode.util.SPUtils;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.ForgetPassordActivity;
import com.gardera.letter.letterphi.activity.JointActivity;
import com.gardera.letter.letterphi.activity.JointLoginActivity;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.RegistActivity;
import com.gardera.letter.letterphi.controller.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.ReplacementServer;

/** The account jobs, each from its screen to the replacement server and back. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The singleton outlives each test's application, so the sign-out before each test is what
     * gives every test a clean user.
     */
    private final UserManager user = UserManager.getInstance();

    @Before
    public void signedOut() {
        Screens.signedOut();
    }

    /**
     * A null argument gives an intent with no "stringExtra" at all, rather than one carrying a
     * null value.
     */
    private static LoginActivity login(String stringExtra) {
        Intent intent = new Intent().putExtra("stringExtra", stringExtra);
        return open(LoginActivity.class, stringExtra == null ? new Intent() : intent);
    }

    /**
     * Moves the looper clock forward so that delayed messages, such as the screen's timed close,
     * run.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** User name and password; the user is stored and the screen closes with RESULT_OK after 2 s. */
    @Test
    public void logInWithPassword() throws Exception {
        LoginActivity login = login(null);
        // The name is padded with spaces, yet the login still reaches account 10001.
        type(login, R.id.edit_user_name, " 13800000001 ");
        type(login, R.id.edit_user_pwd, "123456");
        click(login, R.id.login_commit);
        until(() -> toasted("登录成功"));

        assertTrue(toasted("登录成功"));
        assertEquals("10001", user.getUid());
        assertEquals("张三", user.getUserInfo().getNickName());
        // The sign-out before the test cleared the location, so a non-empty one here was set by
        // this login.
        assertFalse(user.getLocation().isEmpty());
        // The result is set as soon as the login succeeds, but the screen only finishes once two
        // seconds of looper time have passed; the next assertion proves the delay.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(login.isFinishing());
        idleFor(2);
        assertTrue(login.isFinishing());
    }

    /** An unbound third-party id opens JointLoginActivity; once bound, the same button logs straight in. */
    @Test
    public void logInThroughThirdParty() throws Exception {
        LoginActivity login = login("0");
        click(login, R.id.iv_qq);
        // peek does not consume the intent, so started can still find it.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent joint = started(login, JointLoginActivity.class);
        String unionid = joint.getStringExtra("unionid");
        assertFalse(unionid.isEmpty());
        assertEquals("qq_code", joint.getStringExtra("login_type"));
        assertEquals("0", joint.getStringExtra("stringExtra"));
        // The id is not bound to any account yet, so nothing is stored.
        assertTrue(user.getUid().isEmpty());

        // bound meanwhile, e.g. on another device
        post("sendValidCode", "username", "13800000002", "type", "qq_code", "acct_type", "1");
        // Binds the returned unionid to account 13800000002 through the server's own endpoints,
        // with the code it just issued; the second click then logs in as 10002.
        assertTrue(ok(post("checkRValidCode", "username", "13800000002", "type", "qq_code", "acct_type", "1",
                "code", unionid, "valid_code", ReplacementServer.lastCode("13800000002"))));
        click(login, R.id.iv_qq);
        until(() -> toasted("登录成功"));

        assertEquals("10002", user.getUid());
        // The login type is also kept in the "RD_ELS" preferences under "share_media".
        assertEquals("qq_code", SPUtils.getInstance("RD_ELS").getString("share_media"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        idleFor(2);
        assertTrue(login.isFinishing());
    }

    /** After a third-party login, choose register (RegistActivity) or bind (JointActivity). */
    @Test
    public void chooseRegisterOrBind() {
        // No server call is made here; started takes intents off the queue, so each click's intent
        // is checked before the next click adds another.
        Intent intent = new Intent().putExtra("unionid", "wb-1").putExtra("login_type", "weibo_code").putExtra("stringExtra", "0");
        JointLoginActivity choose = open(JointLoginActivity.class, intent);

        click(choose, R.id.btn_res);
        Intent regist = started(choose, RegistActivity.class);
        assertEquals("wb-1", regist.getStringExtra("unionid"));
        assertEquals("weibo_code", regist.getStringExtra("login_type"));

        click(choose, R.id.btn_joint);
        Intent bind = started(choose, JointActivity.class);
        assertEquals("wb-1", bind.getStringExtra("unionid"));
        assertEquals("weibo_code", bind.getStringExtra("login_type"));
        assertEquals("0", bind.getStringExtra("stringExtra"));

        click(choose, R.id.back_btn);
        assertTrue(choose.isFinishing());
    }

    /** Bind the third-party id to an existing account with a code, then be logged in; the login screens close. */
    @Test
    public void bindWithCode() throws Exception {
        LoginActivity login = login(null);
        // nanoTime makes the unionid unique for each run.
        Intent intent = new Intent().putExtra("unionid", "wx-" + System.nanoTime()).putExtra("login_type", "wechat_code");
        JointLoginActivity choose = open(JointLoginActivity.class, intent);
        // The login and choice screens are opened first, so the test can check that a successful
        // bind closes them as well.
        JointActivity bind = open(JointActivity.class, intent);

        type(bind, R.id.edit_user_name, "13800000003");
        click(bind, R.id.btn_get_ver_code);
        Button codeButton = bind.findViewById(R.id.btn_get_ver_code);
        // Requesting a code disables the button and starts a countdown whose label ends in "s".
        until(() -> !codeButton.isClickable());
        assertTrue(codeButton.getText().toString().endsWith("s"));

        // Uses the code the server last issued for this phone.
        type(bind, R.id.edit_verification_code, ReplacementServer.lastCode("13800000003"));
        click(bind, R.id.btn_ok);
        until(() -> toasted("登录成功"));

        assertTrue(toasted("绑定成功"));
        assertTrue(bind.isFinishing());
        assertEquals("10003", user.getUid());
        assertEquals("wechat_code", SPUtils.getInstance("RD_ELS").getString("share_media"));
        assertTrue(choose.isFinishing());
        assertTrue(login.isFinishing());
    }

    /** Register from the login screen with an SMS code the server issued; logged in, both screens close. */
    @Test
    public void registerWithSmsCode() throws Exception {
        LoginActivity login = login(null);
        click(login, R.id.regist_btn);
        // Robolectric only records the started intent, so the register screen is built from it.
        RegistActivity regist = open(RegistActivity.class, started(login, RegistActivity.class));
        String phone = newPhone();

        type(regist, R.id.edit_user_name, phone);
        click(regist, R.id.btn_get_ver_code);
        // Waits both for the server to issue a code and for the button to start its countdown.
        until(() -> ReplacementServer.lastCode(phone) != null && !regist.findViewById(R.id.btn_get_ver_code).isClickable());
        type(regist, R.id.edit_verification_code, ReplacementServer.lastCode(phone));
        type(regist, R.id.edit_user_pwd, "pass01");
        click(regist, R.id.regist_commit);
        until(() -> !user.getUid().isEmpty());

        assertTrue(shows(regist, "注册成功"));
        assertEquals(phone, user.getUserInfo().getNickName());
        // The login screen closes at once, but the register screen closes only after the
        // two-second delay below.
        assertTrue(login.isFinishing());
        idleFor(2);
        assertTrue(regist.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        // Confirms on the server that the new account accepts the chosen password.
        assertTrue(ok(post("login", "username", phone, "password", "pass01")));
    }

    /** Reset a forgotten password with an SMS code; the new one works, the dialog's button closes the screen. */
    @Test
    public void resetPassword() throws Exception {
        String phone = newPhone();
        post("getValidCode", "username", phone, "type", "0", "acct_type", "1");
        // Creates the account directly on the server, so the reset has an existing phone to work
        // on.
        assertTrue(ok(post("regist", "phone", phone, "pwd", "old001", "valid_code", ReplacementServer.lastCode(phone))));

        LoginActivity login = login(null);
        click(login, R.id.to_reset_pwd);
        ForgetPassordActivity reset = open(ForgetPassordActivity.class, started(login, ForgetPassordActivity.class));
        type(reset, R.id.edit_bind_user_name, phone);
        // The registration code is remembered so the wait below only ends once the reset request
        // has produced a different code, and the code typed is the reset one.
        String registCode = ReplacementServer.lastCode(phone);
        click(reset, R.id.btn_get_ver_code);
        until(() -> !registCode.equals(ReplacementServer.lastCode(phone)) && !reset.findViewById(R.id.btn_get_ver_code).isClickable());
        type(reset, R.id.edit_verification_code, ReplacementServer.lastCode(phone));
        type(reset, R.id.edit_new_pwd, "new002");
        type(reset, R.id.edit_new_repeat_pwd, "new002");
        click(reset, R.id.login_commit);
        until(() -> shows(reset, "密码修改成功"));

        assertTrue(shows(reset, "密码修改成功"));
        assertTrue(ok(post("login", "username", phone, "password", "new002")));
        // After the reset, the old password must be refused.
        assertFalse(ok(post("login", "username", phone, "password", "old001")));
        click(reset, R.id.btn_done);
        assertTrue(reset.isFinishing());
    }

    /** Once the account logs in on another device, the next request answers 411 and signs this one out. */
    @Test
    public void signedOutWhenUsedOnAnotherDevice() throws Exception {
        LoginActivity login = login(null);
        // The e-mail reaches account 10001, the same account as phone 13800000001.
        type(login, R.id.edit_user_name, "zhangsan@example.com");
        type(login, R.id.edit_user_pwd, "123456");
        click(login, R.id.login_commit);
        until(() -> user.isLogin());
        // Built without an intent; settle lets its pages finish their first requests while the
        // user is signed in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Screens.settle();
        assertEquals("10001", user.getUid());

        // A fresh login for the same account elsewhere, which makes the server answer this
        // device's next request with 411.
        assertTrue(ok(post("login", "username", "13800000001", "password", "123456")));
        // This click sends a request with the token that has just been replaced.
        click(main, R.id.iv_sign);
        until(() -> toasted("您的账号已在其他设备登录，请重新登录"));

        assertTrue(toasted("您的账号已在其他设备登录，请重新登录"));
        assertFalse(user.isLogin());
        assertTrue(user.getUid().isEmpty());
        // Signing out also clears the stored location, and the app sends the user to the login
        // screen.
        assertTrue(user.getLocation().isEmpty());
        assertNotNull(started(main, LoginActivity.class));
        // the other pages' replies to the replaced token land here, not in the next test
        Screens.settle();
        // Tears MainActivity down so that it stops receiving events after this test.
        controller.pause().stop().destroy();
    }
}
