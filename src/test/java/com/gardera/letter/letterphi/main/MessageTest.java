package com.gardera.letter.letterphi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.fragment.AnswerFragment;
import com.gardera.letter.letterphi.fragment.HomeMainFragmentBase;
import com.gardera.letter.letterphi.fragment.MessageFragment;
import com.gardera.letter.letterphi.fragment.ServiceFragment;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.AddLogModel;
import com.gardera.letter.letterphi.operation.FansFollowOperation;
import com.gardera.letter.letterphi.operation.QueryNewsOperation;
import com.gardera.letter.letterphi.operation.UpdateAppOperation;
import com.gardera.letter.letterphi.protocol.BrowseDownloadResponse;
import com.gardera.letter.letterphi.protocol.QueryNewsResponse;
import com.gardera.letter.letterphi.presenter.HomePresenter;
import com.gardera.letter.letterphi.push.CustomNotificationHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Collections;

/** Red dots, the three message pages, pushes, and the update check at start. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends MainActivityCase {
    /** The system message the server sends every new user. */
    private static final String WELCOME = "欢迎加入";


    private static String badge(MainActivity main, int id) {
        TextView badge = main.findViewById(id);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static int localDot(String tag) {
        RedDotInfo info = RedDotInfoHelper.queryRedDotCount(tag);
        return info == null ? -1 : info.getCount();
    }

    /** Opens the message tab on one of its pages (0 notices, 1 invitations, 2 system messages). */
    private static ListView openMessages(MainActivity main, int titleId, Class<? extends Fragment> page)
            throws InterruptedException {
        Main.tap(main, R.id.tab_message);
        Main.tap(main, titleId);
        return Main.list(main, page);
    }

    /** A new user whom 李四 has invited to answer question 1 (and who has the welcome message). */
    private static String invitedUser() throws InterruptedException {
        String phone = Main.newUser();
        String uid = UserManager.getInstance().getUid();
        Main.invite("1", uid, phone);
        return uid;
    }

    /**
     * At start the update check finds the app current (no dialog) and goes on to the
     * red-dot query; the update dialog's download ends in the package's install.
     */
    @Test
    public void updateCheckThenRedDots() throws Exception {
        Main.newUser();
        MainActivity main = Main.start(null);
        Main.until(() -> "1".equals(badge(main, R.id.main_message_badge)));
        assertFalse(Main.texts(main.getWindow().getDecorView()).contains("发现新版本"));

        // the server's reply, handled as one with update_flag "0" (a newer version) is: 立即下载 installs the package
        BrowseDownloadResponse check = Main.run(new UpdateAppOperation());
        Method offer = HomePresenter.class.getDeclaredMethod("upDateApp", BrowseDownloadResponse.class, int.class);
        offer.setAccessible(true);
        offer.invoke(Main.fragment(main.getSupportFragmentManager(), HomeMainFragmentBase.class).homeMainPresenter, check, 0);
        Main.tap(main, R.id.btn_download);
        Main.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(".apk"));
    }

    /** After a login (AddLogModel, as LoginPresenter posts it) the counts arrive as badges. */
    @Test
    public void redDotsAfterLogin() throws Exception {
        String phone = Main.newUser();
        Main.signedOut();
        MainActivity main = Main.start(null);
        Main.until(() -> Main.texts(main.findViewById(R.id.mi_home)).contains("[推荐]"));
        assertEquals("", badge(main, R.id.main_message_badge));
        Main.tap(main, R.id.tab_message);
        ListView notices = Main.list(main, ServiceFragment.class);
        Main.until(() -> Main.texts(notices.getEmptyView()).contains("[暂无数据]"));

        Main.login(phone);
        AddLogModel login = new AddLogModel();
        login.isLogin = "isLogin";
        RxBus.getDefault().post(login);
        Main.until(() -> "1".equals(badge(main, R.id.main_message_badge)));
        Main.tap(main, R.id.tab_message);
        assertEquals("1", badge(main, R.id.message_xtxx_badge));
        assertEquals("", badge(main, R.id.message_yqhd_badge));
    }

    /** A system message is marked read on a tap (its red dots go) and deleted by a confirmed long press. */
    @Test
    public void systemMessagesReadAndDelete() throws Exception {
        Main.newUser();
        MainActivity main = Main.start(null);
        Main.until(() -> localDot("xtxx") == 1);
        ListView list = openMessages(main, R.id.btn_message_xtxx, MessageFragment.class);
        Main.until(() -> Main.rowWith(list, WELCOME) >= 0);

        Main.tapRow(list, Main.rowWith(list, WELCOME));
        Main.until(() -> localDot("xtxx") == 0);
        assertEquals("", badge(main, R.id.main_message_badge));
        assertEquals("", badge(main, R.id.message_xtxx_badge));

        int row = Main.rowWith(list, WELCOME);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        main.getWindow().getDecorView().findViewById(R.id.btn_done).performClick();
        Main.until(() -> ((QueryNewsResponse) Main.runQuietly(new QueryNewsOperation("2"))).getResultList().isEmpty());
    }

    /** An invitation is listed; "go answer" opens the answer screen and clears its red dot. */
    @Test
    public void answerInvitations() throws Exception {
        invitedUser();
        MainActivity main = Main.start(null);
        Main.until(() -> "2".equals(badge(main, R.id.main_message_badge)));
        ListView list = openMessages(main, R.id.btn_message_yqhd, AnswerFragment.class);
        Main.until(() -> Main.rowWith(list, "邀请您回答问题") >= 0);
        assertEquals("1", badge(main, R.id.message_yqhd_badge));

        View row = list.getAdapter().getView(Main.rowWith(list, "邀请您回答问题"), null, list);
        row.findViewById(R.id.rl_go_answer).performClick();
        Intent answer = Main.started(main, "QuestionAnswerPulishActivity");
        assertNotNull(answer);
        Main.until(() -> localDot("yqhd") == 0 && "".equals(badge(main, R.id.message_yqhd_badge)));
        assertEquals("1", badge(main, R.id.main_message_badge));
    }

    /** A notice (李四 follows the user) is listed on the notice page. */
    @Test
    public void notices() throws Exception {
        String phone = Main.newUser();
        String uid = UserManager.getInstance().getUid();
        Main.login(Main.LI);
        Main.run(new FansFollowOperation(uid, "0"));
        Main.login(phone);
        MainActivity main = Main.start(null);
        Main.until(() -> localDot("tz") == 1);
        ListView list = openMessages(main, R.id.btn_message_tz, ServiceFragment.class);
        Main.until(() -> Main.rowWith(list, "关注了您") >= 0);
        assertEquals("1", badge(main, R.id.message_tz_badge));
    }

    /**
     * A message push opens MainActivity (from the application context, so as a new task) on the
     * push's message page, here the system messages.
     */
    @Test
    public void pushOpensItsMessagePage() throws Exception {
        Main.newUser();
        open(push("3", "{}"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        MainActivity main = Main.start(opened);
        assertTrue(main.findViewById(R.id.tab_message).isSelected());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_message_center)).getCurrentItem());
        ListView list = Main.list(main, MessageFragment.class);
        Main.until(() -> Main.rowWith(list, WELCOME) >= 0);
    }

    /**
     * While the app is not running, a page push starts MainActivity and the page as new tasks, with the user's token on
     * the URL; a message push without an account opens the login screen instead.
     */
    @Test
    public void pushStartsNewTasksOrLogin() throws Exception {
        Main.newUser();
        String token = UserManager.getInstance().getToken();
        // The app is not running: no task holds MainActivity.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.emptyList());
        open(push("0", "{\"url\":\"http://x/app/quest_info?ques_id=1\",\"shareTitle\":\"t\",\"shareUrl\":\"s\"}"));
        // getNextStartedActivity hands out the most recent start first
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(page.getComponent().getClassName().endsWith("WebLookActivity"));
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        boolean withToken = false;
        for (String key : page.getExtras().keySet()) {
            withToken |= String.valueOf(page.getExtras().get(key)).endsWith("&token=" + token);
        }
        assertTrue(withToken);

        Main.signedOut();
        open(push("2", "{}"));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
    }

    /**
     * Opens a notification as the push stand-in does (PushAgent.openNotification hands it to the click
     * handler with the application context). The agent is a singleton that keeps the first test's
     * application, so the handler is called with this test's application here.
     */
    private static void open(UMessage message) {
        new CustomNotificationHandler().handleMessage(RuntimeEnvironment.getApplication(), message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UMessage push(String type, String data) {
        UMessage message = new UMessage();
        message.extra.put("type", type);
        message.extra.put("data", data);
        message.extra.put("pushId", "1");
        return message;
    }
}
