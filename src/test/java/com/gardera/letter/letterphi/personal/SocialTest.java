/*
 * Robolectric tests for other users' profiles, following and unfollowing users, the fans and
 * follow lists, and the expert badge. The profile helper calls the starter with the application
 * context, takes the intent it queued, checks for the new-task flag, and opens
 * OtherPersonalActivity from that intent. Tests refer to accounts by id: "10001", "10002" and
 * "10003" are the ids the other tests tie to ZHANG, LI and WANG. Follow changes go to the server,
 * so tests that add follows remove them again at the end.
 */
package com.gardera.letter.letterphi.personal;

import static com.gardera.letter.letterphi.personal.Steps.LI;
import static com.gardera.letter.letterphi.personal.Steps.WANG;
import static com.gardera.letter.letterphi.personal.Steps.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.FansListActivity;
import com.gardera.letter.letterphi.activity.MyFollowListActivity;
import com.gardera.letter.letterphi.activity.OtherPersonalActivity;
import com.gardera.letter.letterphi.fragment.DongTaiFragment;
import com.gardera.letter.letterphi.fragment.OtherAnswerFragment;
import com.gardera.letter.letterphi.fragment.OtherPostQuestionFragment;
import com.gardera.letter.letterphi.operation.FansFollowOperation;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.utils.ExpertIconFactory;
import com.gardera.letter.letterphi.view.ExpertsLvDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Another user's profile, following users, fans and follow lists, the expert badge. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /** A user link's starter (from a view's context, not an Activity) opens the profile of that account. */
    private static OtherPersonalActivity profile(String acctId) throws InterruptedException {
        // The application context is not an Activity, so a start from it needs
        // FLAG_ACTIVITY_NEW_TASK; the assertion below checks that the starter sets it.
        OtherPersonalActivity.startOtherUserInfoActivity(RuntimeEnvironment.getApplication(), acctId);
        // getNextStartedActivity removes the intent from the queue, so each call to this helper
        // reads only the intent that its own start produced.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Steps.open(OtherPersonalActivity.class, intent);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The follow button on a profile follows, then unfollows, that user. */
    @Test
    public void followAndUnfollowUserFromProfile() throws Exception {
        Steps.login(LI);
        OtherPersonalActivity screen = profile("10003");
        View root = screen.getWindow().getDecorView();
        Steps.until(() -> "王五".equals(text(root, R.id.other_name_txt)));
        assertEquals("+关注", text(root, R.id.follow_txt));
        // The label has the form "粉丝 N", and the prefix is stripped to get N; for example "粉丝 7"
        // gives 7, and after following, a fresh profile must show "粉丝 8".
        int fans = Integer.parseInt(text(root, R.id.other_fans_num).replace("粉丝 ", ""));

        screen.findViewById(R.id.other_follow_view).performClick();
        Steps.until(() -> Steps.toasted("已关注"));
        assertEquals("已关注", text(root, R.id.follow_txt));
        // the server counts the new fan: a fresh profile shows it
        OtherPersonalActivity again = profile("10003");
        // A second profile screen loads the counts again, so the raised number comes from the
        // server and not from a local update of the first screen.
        Steps.until(() -> ("粉丝 " + (fans + 1)).equals(text(again.getWindow().getDecorView(), R.id.other_fans_num)));
        assertEquals("已关注", text(again.getWindow().getDecorView(), R.id.follow_txt));

        // Unfollowing on this second screen also returns the server to its state before the test.
        again.findViewById(R.id.other_follow_view).performClick();
        Steps.until(() -> Steps.toasted("已取消关注"));
        assertEquals("+关注", text(again.getWindow().getDecorView(), R.id.follow_txt));
    }

    /** A profile shows the user's activity, answers and questions; a question opens its page. */
    @Test
    public void otherProfileShowsActivityAnswersAndQuestions() throws Exception {
        Steps.login(WANG);
        // the author-row starter hands over the profile it already has
        UserInfoProtocol author = new UserInfoProtocol();
        author.setAcctId("10002");
        author.setNickName("李四");
        // This overload receives a profile object, so the name can be asserted without waiting,
        // while the company label arrives later and needs Steps.until.
        OtherPersonalActivity.startOtherUserInfoActivity(RuntimeEnvironment.getApplication(), author);
        OtherPersonalActivity screen = Steps.open(OtherPersonalActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("李四", text(screen.getWindow().getDecorView(), R.id.other_name_txt));
        Steps.until(() -> text(screen.getWindow().getDecorView(), R.id.other_company_txt).contains("华东证券"));

        ListView activity = Steps.list(screen, DongTaiFragment.class);
        ListView answers = Steps.list(screen, OtherAnswerFragment.class);
        ListView questions = Steps.list(screen, OtherPostQuestionFragment.class);
        // The three tabs load separately; the row checks run only once every list has at least one
        // item.
        Steps.until(() -> questions.getAdapter().getCount() > 0 && answers.getAdapter().getCount() > 0 && activity.getAdapter().getCount() > 0);
        assertTrue(Steps.rowWith(questions, "限制性股票解锁条件未达成时如何回购注销？") >= 0);
        assertTrue(Steps.rowWith(answers, "年报中的关键审计事项应如何披露？") >= 0);
        assertTrue(Steps.rowWith(activity, "日常关联交易超出预计金额需要补充审议吗？") >= 0);

        // Row 0 is used because the list has at least one question by this point, and any question
        // opens the web page screen.
        Steps.tapRow(questions, 0);
        assertNotNull(Steps.started(screen, "com.gardera.letter.letterphi.activity.web.WebLookActivity"));
    }

    /** My fans list shows who follows me, and following one back flips the row's button. */
    @Test
    public void fansListFollowBack() throws Exception {
        Steps.login(WANG);
        // WANG follows LI's account, so LI's own fans list has a row to find; the uid extra
        // "10002" is LI's own id, which is why the title reads as "my fans".
        Steps.run(new FansFollowOperation("10002", "0"));
        Steps.login(LI);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansListActivity.class).putExtra("uid", "10002");
        FansListActivity screen = Steps.open(FansListActivity.class, intent);
        assertEquals("我的粉丝", text(screen.getWindow().getDecorView(), R.id.fans_title_txt));
        ListView fans = (ListView) screen.findViewById(R.id.quest_list_view);
        Steps.until(() -> Steps.rowWith(fans, "王五") >= 0);
        // getView with a null convert view inflates a fresh row; its click listener is still bound
        // by the adapter, so clicking this detached row acts on the list's data.
        View row = fans.getAdapter().getView(Steps.rowWith(fans, "王五"), null, fans);
        assertTrue(Steps.texts(row).contains("+关注"));

        row.findViewById(R.id.fans_follow_view).performClick();
        Steps.until(() -> Steps.toasted("已关注"));
        assertEquals("已关注", text(row, R.id.follow_txt));
        // Inflating the row again checks that the adapter's data changed, not just the label of
        // the earlier view.
        assertTrue(Steps.texts(fans.getAdapter().getView(Steps.rowWith(fans, "王五"), null, fans)).contains("已关注"));

        // undo both follows for the other tests
        Steps.run(new FansFollowOperation("10003", "1"));
        Steps.login(WANG);
        Steps.run(new FansFollowOperation("10002", "1"));
    }

    /** Unfollowing someone in my follow list removes the row. */
    @Test
    public void myFollowListUnfollowRemovesRow() throws Exception {
        Steps.login(ZHANG);
        // Seeds the follow that the list needs; uid "10001" is the signed-in ZHANG's own id.
        Steps.run(new FansFollowOperation("10003", "0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFollowListActivity.class).putExtra("uid", "10001");
        MyFollowListActivity screen = Steps.open(MyFollowListActivity.class, intent);
        ListView follows = (ListView) screen.findViewById(R.id.quest_list_view);
        Steps.until(() -> Steps.rowWith(follows, "王五") >= 0);
        View row = follows.getAdapter().getView(Steps.rowWith(follows, "王五"), null, follows);
        assertTrue(Steps.texts(row).contains("已关注"));

        row.findViewById(R.id.fans_follow_view).performClick();
        Steps.until(() -> Steps.toasted("已取消关注"));
        assertEquals("+关注", text(row, R.id.follow_txt));
        // After the unfollow the row must be gone from the adapter, while the detached row view
        // shows "+关注".
        assertEquals(-1, Steps.rowWith(follows, "王五"));
    }

    /** The badge on an expert's profile explains the expert level. */
    @Test
    public void expertBadgeExplainsTheLevel() throws Exception {
        Steps.login(WANG);
        OtherPersonalActivity screen = profile("10001");
        View badge = screen.findViewById(R.id.iv_expert_identification);
        Steps.until(() -> badge.getVisibility() == View.VISIBLE);

        badge.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExpertsLvDialog);
        // The dialog text must equal the factory's message for level "2", the level expected for
        // account 10001.
        assertEquals(ExpertIconFactory.getInstance().getExpertMsg("2"), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_lv_msg));
    }

    /** Rules: a user without a badge shows none; another user's fans list is titled as theirs; following needs a login. */
    @Test
    public void followNeedsLoginAndOtherFansTitle() throws Exception {
        Steps.signedOut();
        OtherPersonalActivity screen = profile("10003");
        View root = screen.getWindow().getDecorView();
        Steps.until(() -> "王五".equals(text(root, R.id.other_name_txt)));
        // Account 10003 has no expert level, so its badge stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_expert_identification).getVisibility());

        screen.findViewById(R.id.other_follow_view).performClick();
        assertNotNull(Steps.started(screen, "com.gardera.letter.letterphi.activity.LoginActivity"));
        // The login screen opens instead, and the follow label stays "+关注", so nothing is followed
        // while signed out.
        assertEquals("+关注", text(root, R.id.follow_txt));

        screen.findViewById(R.id.other_fans_num).performClick();
        Intent fans = Steps.started(screen, FansListActivity.class.getName());
        FansListActivity list = Steps.open(FansListActivity.class, fans);
        // The fans list opened from someone else's profile is titled "TA的粉丝" instead of the "我的粉丝"
        // used for the user's own list.
        assertEquals("TA的粉丝", text(list.getWindow().getDecorView(), R.id.fans_title_txt));
    }
}
