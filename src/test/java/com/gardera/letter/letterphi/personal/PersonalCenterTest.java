/*
 * Robolectric tests for the "me" tab of the main screen, the settings screen and the environment
 * switch screen. The me helpers open MainActivity, click the personal tab, let Steps.settle run
 * pending work, and return the view of the PersonalCenterFragment that is found. Most tests then
 * wait for the profile scroll view to become visible before reading any labels. Dialog checks
 * count instances in Robolectric's ShadowDialog list, which holds every dialog shown so far in the
 * test. Each test resets event delivery first, so posted events from earlier tests do not reach
 * these screens.
 */
package com.gardera.letter.letterphi.personal;

import static com.gardera.letter.letterphi.personal.Steps.LI;
import static com.gardera.letter.letterphi.personal.Steps.WANG;
import static com.gardera.letter.letterphi.personal.Steps.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.image.utils.FileOperationUtils;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.FansListActivity;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.MyAnswerActivity;
import com.gardera.letter.letterphi.activity.MyAttentionActivity;
import com.gardera.letter.letterphi.activity.MyCollectionActivity;
import com.gardera.letter.letterphi.activity.MyCommentActivity;
import com.gardera.letter.letterphi.activity.MyCusXinPiTagsActivity;
import com.gardera.letter.letterphi.activity.MyFollowListActivity;
import com.gardera.letter.letterphi.activity.SettingActivity;
import com.gardera.letter.letterphi.constant.EnvironmentConstants;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.fragment.PersonalCenterFragment;
import com.gardera.letter.letterphi.hc.activity.SwitchEnvironmentActivity;
import com.gardera.letter.letterphi.view.ExpertsDialog;
import com.gardera.letter.letterphi.view.ExpertsLvDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The "me" tab, the settings screen with logging out, and the environment switch. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    /**
     * Runs before each test, so that event delivery set up by an earlier test does not reach the
     * screens opened in this one.
     */
    @Before
    public void freshEventDelivery() throws ReflectiveOperationException {
        Steps.resetEventDelivery();
    }

    /** Opens the app's main screen, taps its "me" tab and returns that tab's view (other tabs reuse some ids). */
    private static View me() throws InterruptedException {
        // Starts a fresh MainActivity on every call, so a second call shows the tab as newly
        // loaded with the current session and any stored files.
        return me(Steps.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    }

    /**
     * The view is found by fragment type, not by id, because other tabs reuse some of the same
     * ids; if no PersonalCenterFragment is attached after the click and settle, the test fails
     * with an AssertionError.
     */
    private static View me(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tab_personal).performClick();
        Steps.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /**
     * The profile scroll view becomes visible only once the tab has been shown, so label reads are
     * placed after this wait.
     */
    private static void untilProfileShown(View me) throws InterruptedException {
        Steps.until(() -> me.findViewById(R.id.sv_personal_main).getVisibility() == View.VISIBLE);
    }

    private static String text(View me, int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, so this count includes dialogs from
     * earlier visits; for example, 1 after two visits means the second visit showed none.
     */
    private static long shown(Class<? extends Dialog> kind) {
        return ShadowDialog.getShownDialogs().stream().filter(kind::isInstance).count();
    }

    /** The "me" tab shows my name, membership, points, fans and follows, also once my avatar is stored and drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileSummary() throws Exception {
        Steps.login(LI);
        untilProfileShown(me());
        // The avatar file name is the signed-in uid plus ".jpg"; the test waits until the download
        // has written bytes, then opens a fresh tab so the profile is drawn with the stored
        // avatar.
        File avatar = FileOperationUtils.createDownloadImageFile(RuntimeEnvironment.getApplication(), UserManager.getInstance().getUid() + ".jpg");
        Steps.until(() -> avatar.length() > 0);
        View me = me();
        untilProfileShown(me);
        assertEquals("李四", text(me, R.id.personal_name));
        assertEquals("续费会员", text(me, R.id.audible_number_txt));
        // Points and fan counts vary with server data, so only their format is checked: for
        // example "12" matches, while an empty string does not.
        assertTrue(text(me, R.id.personal_score_num).matches("\\d+"));
        assertTrue(text(me, R.id.personal_fans_num).matches("\\d+"));
        assertEquals(View.GONE, me.findViewById(R.id.iv_expert_identification).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.include_error).getVisibility());
    }

    /** The member icon beside the name follows the signed-in user when the tab shows again. */
    @Test
    public void memberIconFollowsTheSignedInUser() throws Exception {
        Steps.login(LI);
        // The activity is driven through its controller here, so the same instance can be paused
        // and resumed after the session changes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView name = me(main.get()).findViewById(R.id.personal_name);
        Steps.until(() -> "李四".equals(name.getText().toString()));
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the icon to the
        // right of the name.
        assertNotNull(name.getCompoundDrawables()[2]);

        Steps.login(WANG);
        // Pausing and resuming makes the tab show again on the same activity; the name view found
        // earlier stays valid and is expected to switch to the new user with no icon.
        main.pause().resume();
        Steps.until(() -> "王五".equals(name.getText().toString()));
        assertNull(name.getCompoundDrawables()[2]);
    }

    /** A new expert is told once; the badge explains the level. */
    @Test
    public void newExpertIsToldOnce() throws Exception {
        Steps.login(ZHANG);
        View me = me();
        untilProfileShown(me);
        // Exactly one expert notice is expected on the first visit for this account.
        Steps.until(() -> shown(ExpertsDialog.class) == 1);
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_expert_identification).getVisibility());

        me.findViewById(R.id.iv_expert_identification).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExpertsLvDialog);

        // the server has been told the notice was seen: the next visit shows none
        View again = me();
        untilProfileShown(again);
        Steps.settle();
        // Because shown counts every dialog of the test, a count still at 1 after the second visit
        // proves that no new notice was shown.
        assertEquals(1, shown(ExpertsDialog.class));
    }

    /** Each section of the "me" tab opens its screen. */
    @Test
    public void sectionsOpenTheirScreens() throws Exception {
        Steps.login(WANG);
        View me = me();
        untilProfileShown(me);
        // ids and screens are parallel arrays: the section clicked at index i must start the
        // screen at the same index, so any change needs both arrays edited together.
        int[] ids = {R.id.setting_layout, R.id.personal_fans_txt, R.id.follow_layout, R.id.collects_layout, R.id.personal_follow_txt,
                R.id.question_layout, R.id.mycomments_layout, R.id.mytags_layout};
        Class<?>[] screens = {SettingActivity.class, FansListActivity.class, MyAttentionActivity.class, MyCollectionActivity.class,
                MyFollowListActivity.class, MyAnswerActivity.class, MyCommentActivity.class, MyCusXinPiTagsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            me.findViewById(ids[i]).performClick();
            // The tab's context is the MainActivity, which is where Steps.started looks for the
            // launched intent; the simple class name becomes the failure message.
            assertNotNull(screens[i].getSimpleName(), Steps.started((Activity) me.getContext(), screens[i].getName()));
        }
        me.findViewById(R.id.personal_fans_num).performClick();
        // The fans count opens the fans list with the signed-in user's id as the "uid" extra; for
        // this account that id is "10003".
        assertEquals("10003", Steps.started((Activity) me.getContext(), FansListActivity.class.getName()).getStringExtra("uid"));
        me.findViewById(R.id.personal_score_num).performClick();
        assertNotNull(Steps.started((Activity) me.getContext(), "com.gardera.letter.letterphi.activity.web.PointWebActivity"));
    }

    /** Rules: logged out, the tab shows its entries, sections ask for a login, and retry offline only warns. */
    @Test
    public void meWhileLoggedOut() throws Exception {
        Steps.signedOut();
        View me = me();
        untilProfileShown(me);
        assertEquals(View.GONE, me.findViewById(R.id.include_error).getVisibility());

        me.findViewById(R.id.collects_layout).performClick();
        assertNotNull(Steps.started((Activity) me.getContext(), "com.gardera.letter.letterphi.activity.LoginActivity"));
        // The section must open only the login screen; the collection screen must not start at
        // all.
        assertEquals(null, Steps.started((Activity) me.getContext(), MyCollectionActivity.class.getName()));

        ConnectivityManager cm = (ConnectivityManager) me.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network makes the connectivity check report no connection, so the
        // retry button can only show the network error toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        me.findViewById(R.id.retry_btn).performClick();
        Steps.until(() -> Steps.toasted("网络异常，请联网重试"));
        // The profile view stays visible after the failed retry, so being offline does not swap
        // the tab for the error view.
        assertEquals(View.VISIBLE, me.findViewById(R.id.sv_personal_main).getVisibility());
    }

    /** Settings: a message switch is stored on the server; the debug build offers the environment switch. */
    @Test
    public void messageSettingIsStored() throws Exception {
        Steps.login(WANG);
        SettingActivity screen = Steps.open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        CheckBox addAnswer = (CheckBox) screen.findViewById(R.id.cb_setting_add_answer);
        // The checkbox is read only once it is enabled, after the screen has loaded its settings.
        Steps.until(addAnswer::isEnabled);
        assertTrue(addAnswer.isChecked());

        addAnswer.performClick();
        Steps.until(() -> Steps.toasted("设置成功"));
        // A second settings screen reads the setting back, so an unchecked box here shows that the
        // change was stored on the server and not just in the first screen's view.
        SettingActivity again = Steps.open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        CheckBox stored = (CheckBox) again.findViewById(R.id.cb_setting_add_answer);
        Steps.until(stored::isEnabled);
        assertFalse(stored.isChecked());
        // The toast count is taken before the click, so the wait ends on any new toast; this click
        // restores the checked state for other runs.
        int toasts = ShadowToast.shownToastCount();
        stored.performClick();
        Steps.until(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(stored.isChecked());

        again.findViewById(R.id.setting_switch_environment_layout).performClick();
        assertNotNull(Steps.started(again, "com.gardera.letter.letterphi.hc.activity.SwitchEnvironmentActivity"));
    }

    /**
     * The environment switch asks for a choice first; a changed choice signs out, and the app starts
     * again at the splash screen in the chosen environment.
     */
    @Test
    public void switchingEnvironmentSignsOutAndRestarts() throws Exception {
        Steps.login(LI);
        // The current environment is read once before the switch screen opens.
        EnvironmentConstants.getEnvironmentEnum();
        SwitchEnvironmentActivity screen = Steps.open(SwitchEnvironmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SwitchEnvironmentActivity.class));
        // Pressing confirm with nothing chosen must only show the choose-first toast and leave the
        // session signed in.
        screen.findViewById(R.id.button2).performClick();
        assertTrue(Steps.toasted("请先选择环境"));
        assertTrue(UserManager.getInstance().isLogin());

        screen.findViewById(R.id.checkBox).performClick();
        screen.findViewById(R.id.button2).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        // The restart is posted with a delay, so the main looper is advanced by two seconds before
        // the splash screen intent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(Steps.started(screen, "com.gardera.letter.letterphi.activity.SplashActivity"));
        // Choosing the checkbox option and confirming must leave QA as the active environment.
        assertEquals(EnvironmentConstants.EnvironmentEnum.QA, EnvironmentConstants.getEnvironmentEnum());
    }

    /** Logging out in the settings ends the session and closes the screen. */
    @Test
    public void logoutEndsTheSession() throws Exception {
        Steps.login(LI);
        SettingActivity screen = Steps.open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        screen.findViewById(R.id.setting_logout_btn).performClick();
        // The wait ends when the settings screen is finishing, which the logout flow is expected
        // to cause.
        Steps.until(screen::isFinishing);
        assertTrue(Steps.toasted("已退出登录"));
        // After logout the uid and location must both be empty strings and isLogin must be false.
        assertEquals("", UserManager.getInstance().getUid());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getLocation());
    }
}
