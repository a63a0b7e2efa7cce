/*
 * Robolectric tests cover a question's detail page: its bar (answer, follow, invite, share), the
 * answer editor's checks, editing one's own answer, spending points on a locked answer in the home
 * feed, and the page's offline and close behaviour. Helpers publish questions and answers through
 * the app's operations as the signed-in user, so each test sets up its own data on the replacement
 * server before opening screens. Screens are reached through started intents and through view-tree
 * walks that also see dialogs added to a screen's window. Server state is read back with
 * Detail.page, and drain runs after every test.
 */
package com.gardera.letter.letterphi.detail;

import static com.gardera.letter.letterphi.detail.Detail.texts;
import static com.gardera.letter.letterphi.detail.Detail.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.QuestionAnswerPulishActivity;
import com.gardera.letter.letterphi.activity.web.WebActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.CloseWebEvent;
import com.gardera.letter.letterphi.hc.db.HomeGetUniformInfo;
import com.gardera.letter.letterphi.operation.AddAnswerOperation;
import com.gardera.letter.letterphi.operation.PublishQuestionOperation;
import com.gardera.letter.letterphi.operation.TopicFollowOperation;
import com.gardera.letter.letterphi.protocol.quest.PublishQuestionResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A question's detail page and what its bar and the feed do with it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    /**
     * Delivers answers still queued on the main looper before Robolectric resets it between tests.
     */
    @After
    public void drain() throws InterruptedException {
        Detail.drain();
    }

    /** Publishes a question as the signed-in user and returns its page path ("app/quest_info?ques_id=N"). */
    static String ask(String title, String points) throws InterruptedException {
        // Uses topic 22 and an empty description; points is the reward as a string, with "0" for
        // no reward.
        PublishQuestionOperation publish = new PublishQuestionOperation();
        publish.setTopicId("22");
        publish.setQuestTitle(title);
        publish.setQuestDesc("");
        publish.setPointScore(points);
        PublishQuestionResponse r = Detail.run(publish);
        assertEquals("200", r.getResultCode());
        // The response holds a full URL; cutting off host() leaves a path such as
        // app/quest_info?ques_id=N for Detail.page and Detail.detail, which assumes the URL begins
        // with exactly host().
        return r.getQaInfoUrl().substring(Detail.host().length());
    }

    static void answer(String path, String text) throws InterruptedException {
        AddAnswerOperation add = new AddAnswerOperation();
        // Everything after the first '=' is taken as the question id, which fits paths with one
        // query parameter, such as those ask returns.
        add.setQuestId(path.substring(path.indexOf('=') + 1));
        add.setQuestDesc(text);
        Detail.run(add);
    }

    private static String label(View view) {
        return ((TextView) view.findViewById(R.id.album_comment_num)).getText().toString();
    }

    /**
     * Expects the last tap to have started the editor; a null intent fails here.
     */
    private static QuestionAnswerPulishActivity editor(WebLookActivity page) throws InterruptedException {
        Intent intent = Detail.started(page, QuestionAnswerPulishActivity.class);
        assertNotNull(intent);
        return Detail.open(QuestionAnswerPulishActivity.class, intent);
    }

    /**
     * Types the text and taps commit; the caller checks toasts and finishing.
     */
    private static void write(QuestionAnswerPulishActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.quest_answer_content)).setText(text);
        editor.findViewById(R.id.commit_txt).performClick();
    }

    /** The last shown view with this id in a screen (DialogPlus dialogs are added to the screen's window), or null. */
    static View shown(Activity screen, int id) {
        // The one-element array lets the recursion report a match. Later matches overwrite earlier
        // ones, so the last shown view in depth-first order wins.
        View[] found = new View[1];
        find(screen.getWindow().getDecorView(), id, found);
        return found[0];
    }

    /** The text of the last shown view with this id, or "". */
    static String shownText(Activity screen, int id) {
        View v = shown(screen, id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static void find(View v, int id, View[] found) {
        // A view that is not shown is skipped together with its whole subtree, so views of hidden
        // or dismissed dialogs are never returned.
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id) {
            found[0] = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** The home feed's row showing this text, or -1. */
    private static int rowOf(ListView feed, String text) {
        // While the feed loads, the adapter may still be null, which counts as no rows. Only
        // HomeGetUniformInfo items are checked, each by building a fresh row view and joining its
        // visible texts.
        for (int i = 0; feed.getAdapter() != null && i < feed.getAdapter().getCount(); i++) {
            if (feed.getAdapter().getItem(i) instanceof HomeGetUniformInfo && texts(feed.getAdapter().getView(i, null, feed)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The home feed of a freshly started app, once it shows a row with this text. */
    private static int feedRow(MainActivity main, String text) throws InterruptedException {
        ListView feed = main.findViewById(R.id.lv_recommend_result);
        // Polls until a row with the text exists, then looks it up again to return its index.
        until(() -> rowOf(feed, text) >= 0);
        return rowOf(feed, text);
    }

    /** A question row of the home feed opens its detail page with the question bar. */
    @Test
    public void feedRowOpensQuestionPage() throws Exception {
        Detail.newUser();
        // System.nanoTime makes the title unique so the feed row found is this test's question;
        // the one answer gives the count of 1 checked on the page.
        String title = "首页里的问题 " + System.nanoTime();
        answer(ask(title, "0"), "首页问题的一个回答");
        MainActivity main = Detail.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView feed = main.findViewById(R.id.lv_recommend_result);
        int row = feedRow(main, title);
        HomeGetUniformInfo item = (HomeGetUniformInfo) feed.getAdapter().getItem(row);
        // performItemClick gets a fresh row view, with the row index as both position and id.
        feed.performItemClick(feed.getAdapter().getView(row, null, feed), row, row);

        WebLookActivity page = Detail.open(WebLookActivity.class, Detail.started(main, WebLookActivity.class));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Signed in, the page loads the item's URL with the session token appended.
        assertEquals(item.getQaInfoUrl() + "&token=" + UserManager.getInstance().getLocation(), url);
        assertEquals(title, ((TextView) page.findViewById(R.id.web_title_txt)).getText().toString());
        // the bar of a question: answer (with the server's count), follow, invite, share; no like or collect
        until(() -> "1".equals(label(page.findViewById(R.id.user_comment_view))));
        assertTrue(page.findViewById(R.id.user_follow_view).isShown());
        assertTrue(page.findViewById(R.id.invite_txt).isShown());
        assertTrue(page.findViewById(R.id.user_share_view).isShown());
        // A hidden user_like_view is what sets a question's bar apart from answer and file bars.
        assertFalse(page.findViewById(R.id.user_like_view).isShown());
    }

    /** The answer button of a question page opens the editor; the answer reaches the server and the page reloads. */
    @Test
    public void answerAQuestion() throws Exception {
        Detail.newUser();
        WebLookActivity page = Detail.detail("app/quest_info?ques_id=4", "新三板挂牌公司年报披露截止时间是哪天？");
        page.findViewById(R.id.user_comment_view).performClick();
        // The editor's intent is kept as the request so the page can later receive the editor's
        // result as though the editor had returned it.
        Intent request = shadowOf(page).peekNextStartedActivity();
        QuestionAnswerPulishActivity editor = editor(page);
        String text = "应在会计年度结束之日起四个月内披露 " + UserManager.getInstance().getUid();
        write(editor, text);
        until(() -> Detail.toasted("发布成功") && editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(Detail.page("app/quest_info?ques_id=4").contains(text));

        // Handing RESULT_OK back to the page must reload its WebView exactly once.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf((WebView) page.findViewById(R.id.web_view)).getReloadInvocations());
    }

    /** Empty and too short answers are refused on the spot; signed out, the button asks to log in. */
    @Test
    public void answerChecks() throws Exception {
        Detail.newUser();
        WebLookActivity page = Detail.detail("app/quest_info?ques_id=4", "新三板挂牌公司年报披露截止时间是哪天？");
        page.findViewById(R.id.user_comment_view).performClick();
        QuestionAnswerPulishActivity editor = editor(page);
        // Three spaces count as empty, so blank text is refused like no text.
        write(editor, "   ");
        assertTrue(Detail.toasted("内容不能为空"));
        // Four characters fall below the five-character minimum.
        write(editor, "四个字啊");
        assertTrue(Detail.toasted("内容不能少于5个字"));
        // settle allows time for any delayed close, so isFinishing still being false shows both
        // checks kept the editor open.
        Detail.settle();
        assertFalse(editor.isFinishing());

        Detail.signedOut();
        // After signing out, the same page's answer button must start LoginActivity instead of the
        // editor.
        page.findViewById(R.id.user_comment_view).performClick();
        assertNotNull(Detail.started(page, LoginActivity.class));
    }

    /** On a question I answered, the share sheet offers "编辑回答"; the edited answer replaces the old one. */
    @Test
    public void editMyAnswer() throws Exception {
        Detail.newUser();
        String old = "第一版回答内容 " + UserManager.getInstance().getUid();
        // Answering question 3 first makes this account one of its answerers, which is what makes
        // the share sheet offer 编辑回答.
        answer("app/quest_info?ques_id=3", old);
        WebLookActivity page = Detail.detail("app/quest_info?ques_id=3", "日常关联交易超出预计金额需要补充审议吗？");
        // Lets the page's start-up requests finish before the share sheet is opened.
        Detail.settle();
        page.findViewById(R.id.user_share_view).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.ll_write);
        assertTrue(sheet.isShown());
        assertEquals("编辑回答", ((TextView) sheet.findViewById(R.id.tv_write)).getText().toString());
        sheet.performClick();

        Intent intent = Detail.started(page, QuestionAnswerPulishActivity.class);
        // The editor must be started in write mode and prefilled with the old answer.
        assertTrue(intent.getBooleanExtra("write_mode", false));
        QuestionAnswerPulishActivity editor = Detail.open(QuestionAnswerPulishActivity.class, intent);
        assertEquals(old, ((EditText) editor.findViewById(R.id.quest_answer_content)).getText().toString());
        String edited = "修改后的回答内容 " + UserManager.getInstance().getUid();
        write(editor, edited);
        until(() -> Detail.toasted("发布成功") && editor.isFinishing());
        String html = Detail.page("app/quest_info?ques_id=3");
        assertTrue(html.contains(edited));
        // The page must show the new text and no longer the old one, so an edit replaces the
        // answer rather than adding another.
        assertFalse(html.contains(old));
    }

    /** The follow button of a question page follows it; a fresh page shows it followed. */
    @Test
    public void followAQuestion() throws Exception {
        Detail.newUser();
        WebLookActivity page = Detail.detail("app/quest_info?ques_id=2", "限制性股票解锁条件未达成时如何回购注销？");
        // Waits for the answer count to become a number, meaning the page's data has arrived,
        // before reading the follow label.
        until(() -> label(page.findViewById(R.id.user_comment_view)).matches("\\d+"));
        View follow = page.findViewById(R.id.user_follow_view);
        assertEquals("关注", label(follow));
        follow.performClick();
        // The label flips at once; settle then gives the follow request time to reach the server
        // before a second page checks it.
        assertEquals("已关注", label(follow));
        Detail.settle();

        // A new page takes its follow state from the server.
        WebLookActivity again = Detail.detail("app/quest_info?ques_id=2", "限制性股票解锁条件未达成时如何回购注销？");
        until(() -> "已关注".equals(label(again.findViewById(R.id.user_follow_view))));
    }

    /** A reward question with an answer by another user: locked for everyone else. Returns its title. */
    private static String lockedQuestion() throws InterruptedException {
        // The first account asks with a 20-point reward and a second account answers, so any
        // account made later is a third party for whom the answer is locked.
        Detail.newUser();
        String title = "悬赏问题 " + System.nanoTime();
        String path = ask(title, "20");
        Detail.newUser();
        answer(path, "这是一个需要消耗积分才能查看的回答");
        return title;
    }

    /** A locked answer in the feed costs points to see; after confirming, the row shows it. */
    @Test
    public void unlockAnAnswerWithPoints() throws Exception {
        String title = lockedQuestion();
        String uid = Detail.newUser();
        MainActivity main = Detail.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView feed = main.findViewById(R.id.lv_recommend_result);
        int row = feedRow(main, title);
        // Before unlocking, the row must not contain the answer's text.
        assertFalse(texts(feed.getAdapter().getView(row, null, feed)).contains("这是一个需要消耗积分才能查看的回答"));
        feed.getAdapter().getView(row, null, feed).findViewById(R.id.home_list_item_tv_consumption_integral).performClick();
        // The confirmation dialog shows the current points, 20 for a new account, and its views
        // are found among the shown views of the main window.
        until(() -> "您当前积分为20".equals(shownText(main, R.id.point_txt)));
        shown(main, R.id.btn_done).performClick();
        until(() -> rowOf(feed, title) >= 0 && texts(feed.getAdapter().getView(rowOf(feed, title), null, feed)).contains("这是一个需要消耗积分才能查看的回答"));
        // Unlocking is expected to cost 5 points: 20 before and 15 after.
        assertTrue(Detail.page("app/my_point?acct_id=" + uid).contains("我的积分：15"));
    }

    /** Without enough points the server refuses (801) and the dialog leads to the membership page. */
    @Test
    public void unlockWithoutPointsOffersMembership() throws Exception {
        String title = lockedQuestion();
        String uid = Detail.newUser();
        // Asking with a 20-point reward spends all of this account's 20 points, so the dialog
        // shows 0 and the unlock is refused.
        ask("花光积分的问题 " + System.nanoTime(), "20");
        MainActivity main = Detail.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView feed = main.findViewById(R.id.lv_recommend_result);
        int row = feedRow(main, title);
        feed.getAdapter().getView(row, null, feed).findViewById(R.id.home_list_item_tv_consumption_integral).performClick();
        until(() -> "您当前积分为0".equals(shownText(main, R.id.point_txt)));
        shown(main, R.id.btn_done).performClick();
        // The same dialog ids now carry 积分不足 in the title and the text; its done button must start
        // a WebActivity.
        until(() -> "积分不足".equals(shownText(main, R.id.point_title)));
        assertTrue(shownText(main, R.id.point_txt).contains("积分不足"));
        shown(main, R.id.btn_done).performClick();

        WebActivity vip = Detail.open(WebActivity.class, Detail.started(main, WebActivity.class));
        // The expected URL is host(), then app/pay?acct_id= and the account id.
        assertEquals(Detail.host() + "app/pay?acct_id=" + uid, shadowOf((WebView) vip.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The invite button lists accounts for the question; inviting one marks the row invited. */
    @Test
    public void inviteSomeoneToAnswer() throws Exception {
        // a user who follows four topics is listed with three of them as tags
        Detail.newUser();
        // The first account follows four topics, and its nickname is kept to find its row in the
        // invite list.
        for (String topic : new String[] {"11", "12", "21", "22"}) {
            Detail.run(new TopicFollowOperation(topic, "0"));
        }
        String follower = UserManager.getInstance().getUserInfo().getNickName();
        Detail.newUser();
        String path = ask("邀请回答的问题 " + System.nanoTime(), "0");
        WebLookActivity page = Detail.detail(path, "邀请回答的问题");
        page.findViewById(R.id.invite_txt).performClick();
        WebLookActivity invite = Detail.open(WebLookActivity.class, Detail.started(page, WebLookActivity.class));
        ListView list = invite.findViewById(R.id.lv_zhuanjia);
        // The scan starts at index 2, so the wait requires at least three rows.
        until(() -> list.getAdapter().getCount() > 2);
        int row = -1;
        boolean listed = false;
        for (int i = 2; i < list.getAdapter().getCount(); i++) {
            String shown = texts(list.getAdapter().getView(i, null, list));
            // row ends on the last row showing the fixed account name searched for; listed needs a
            // row with the follower's nickname and three topic names.
            if (shown.contains("李四")) {
                row = i;
            }
            // |= keeps listed true once any row has matched.
            listed |= shown.contains(follower) && shown.contains("关联交易") && shown.contains("股权激励") && shown.contains("临时公告");
        }
        assertTrue(listed);
        TextView button = list.getAdapter().getView(row, null, list).findViewById(R.id.btn_invitation);
        assertEquals("邀请", button.getText().toString());
        button.performClick();
        // Copied into a final local for the lambda; a rebuilt row view must show 已邀请 once the
        // server has confirmed.
        int invited = row;
        until(() -> "已邀请".equals(((TextView) list.getAdapter().getView(invited, null, list).findViewById(R.id.btn_invitation)).getText().toString()));

        invite.findViewById(R.id.back_btn).performClick();
        // The back button must finish the invite screen with RESULT_OK.
        assertTrue(invite.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
    }

    /** The rules of the detail page itself: a cached question opens offline without the web page; CloseWebEvent closes it. */
    @Test
    public void offlineQuestionAndCloseEvent() throws Exception {
        Detail.signedOut();
        String url = Detail.host() + "app/quest_info?ques_id=1";
        // The extra arguments give the page cached question data, so it must draw cache_layout
        // from them and keep the WebView hidden.
        WebLookActivity.startWebActivity(RuntimeEnvironment.getApplication(), url, "年报中的关键审计事项应如何披露？", url, "no", "1", "0",
                "2024-03-01 09:30:00", "年报中的关键审计事项应如何披露？", "缓存的问题描述", "35", "1", "1", "张三", "定期报告");
        WebLookActivity page = Detail.open(WebLookActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(page.findViewById(R.id.web_view).isShown());
        assertTrue(texts(page.findViewById(R.id.cache_layout)).contains("缓存的问题描述"));
        // The bar takes its state from those arguments: followed, with an answer count of 1.
        assertEquals("已关注", label(page.findViewById(R.id.user_follow_view)));
        assertEquals("1", label(page.findViewById(R.id.user_comment_view)));

        // The page is checked right after the post with no wait, so posting CloseWebEvent on the
        // default bus must finish it before post returns.
        EventBus.getDefault().post(new CloseWebEvent());
        assertTrue(page.isFinishing());
    }
}
