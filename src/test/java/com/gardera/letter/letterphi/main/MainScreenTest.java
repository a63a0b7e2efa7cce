package com.gardera.letter.letterphi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.SplashActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.QueEvent;
import com.gardera.letter.letterphi.event.ShowDiaglogEvent;
import com.gardera.letter.letterphi.fragment.AnswerFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** MainActivity's own rules: the codes of startMainActivity, the events posted for it, re-tapping the message tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends MainActivityCase {

    /** The launcher screen leads after a moment to MainActivity, which shows the home tab. */
    @Test
    public void launchReachesHomeTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Main.start(next);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertTrue(main.findViewById(R.id.mi_home).isShown());
    }

    /** The first code picks the tab (2: messages), the second the message page; a running screen takes a later start. */
    @Test
    public void startCodesPickTabAndMessagePage() {
        MainActivity main = Main.start(null);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        MainActivity.startMainActivity("2", "1", "0", main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        Main.newIntent(intent);
        assertTrue(main.findViewById(R.id.tab_message).isSelected());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_message_center)).getCurrentItem());
        MainActivity.startMainActivity("0", "0", "0", main);
        Main.newIntent(shadowOf(main).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
    }

    /** QueEvent (posted after a question is published or edited) brings back the home tab. */
    @Test
    public void queEventReturnsHome() {
        MainActivity main = Main.start(null);
        Main.tap(main, R.id.tab_comprehensive);
        EventBus.getDefault().post(new QueEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertTrue(main.findViewById(R.id.mi_home).isShown());
    }

    /** ShowDiaglogEvent asks to look at the messages; confirming opens the message tab. */
    @Test
    public void interactionDialogLeadsToMessages() {
        MainActivity main = Main.start(null);
        EventBus.getDefault().post(new ShowDiaglogEvent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.main_interaction_dialog_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_message).isSelected());
    }

    /** Tapping the message tab again reloads the shown page: an invitation sent meanwhile appears. */
    @Test
    public void retappingMessagesReloadsThePage() throws Exception {
        String phone = Main.newUser();
        String uid = UserManager.getInstance().getUid();
        MainActivity main = Main.start(null);
        Main.tap(main, R.id.tab_message);
        Main.tap(main, R.id.btn_message_yqhd);
        ListView list = Main.list(main, AnswerFragment.class);
        Main.until(() -> list.getEmptyView().isShown());

        Main.invite("2", uid, phone);
        assertEquals(-1, Main.rowWith(list, "邀请您回答问题"));

        Main.tap(main, R.id.tab_message);
        Main.until(() -> Main.rowWith(list, "邀请您回答问题") >= 0);
    }
}
