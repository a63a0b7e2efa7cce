/*
 * Robolectric tests that drive the topic detail screen for topic 22 through real list, info and
 * question operations. Every test first calls Detail.newUser, then opens the screen through
 * topic(), which picks the topic out of the topics list and launches it from a bare host activity.
 * Tabs are located by fragment type with tab(), and rows are matched by their rendered text with
 * rowWith(). Both helpers are polled through until(), so assertions wait for loading to finish.
 */
package com.gardera.letter.letterphi.detail;

import static com.gardera.letter.letterphi.detail.Detail.texts;
import static com.gardera.letter.letterphi.detail.Detail.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.QuestionAnswerPulishActivity;
import com.gardera.letter.letterphi.activity.TopicDetailActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.fragment.DnamicQuestListFragment;
import com.gardera.letter.letterphi.fragment.NewsFragment;
import com.gardera.letter.letterphi.fragment.NoAnswerQuestListFragment;
import com.gardera.letter.letterphi.hc.activity.TopicListActivity;
import com.gardera.letter.letterphi.hc.operation.TopicInfoOperation;
import com.gardera.letter.letterphi.operation.TopicListOperation;
import com.gardera.letter.letterphi.protocol.QuestionProtocol;
import com.gardera.letter.letterphi.protocol.TopicInfoResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseTopicListResponse;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic's screen, its tabs, following it, and the one-screen reward question asked from it. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    /**
     * JUnit runs this after every test, including failed ones, so Detail.drain always follows each
     * test.
     */
    @After
    public void drain() throws InterruptedException {
        Detail.drain();
    }

    /** Topic 22 (关联交易) as the topics list delivers it, opened the way its row does. */
    private static TopicDetailActivity topic() throws InterruptedException {
        // Only the list this one call returns is searched; if no entry has id "22", protocol stays
        // null and is passed on as null.
        BrowseTopicListResponse r = Detail.run(new TopicListOperation("1", "0"));
        TopicContentProtocol protocol = null;
        // There is no break, so if the id appeared twice the last match would win.
        for (TopicContentProtocol p : r.getTopicList()) {
            if ("22".equals(p.getTopicId())) {
                protocol = p;
            }
        }
        // A plain built host activity receives the launch, so its shadow records the intent
        // instead of the screen starting by itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TopicDetailActivity.startTopicDetailActivity(host, protocol);
        return Detail.open(TopicDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Needs the fragment's view to exist already, or getView() is null; throws AssertionError when
     * no fragment of that type is attached.
     */
    private static ListView tab(TopicDetailActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.quest_list_view);
            }
        }
        throw new AssertionError("no tab " + page.getSimpleName());
    }

    /**
     * The adapter null check runs on every pass, so this can be polled before the list has an
     * adapter and returns -1 in that case; each row is inflated fresh and matched by its text.
     */
    private static int rowWith(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The three tabs list the topic's answers, newest entries and unanswered questions; a row opens its question. */
    @Test
    public void topicTabs() throws Exception {
        Detail.newUser();
        // The nanoTime suffix makes the title unique, so a match can only be the question asked in
        // this run.
        String title = "话题下的新问题 " + System.nanoTime();
        // The question is asked before the topic opens so it can appear in the new and unanswered
        // tabs, and the returned path is kept for the web URL check.
        String path = QuestionDetailTest.ask(title, "0");
        TopicDetailActivity screen = topic();
        assertEquals("关联交易", ((TextView) screen.findViewById(R.id.topic_title_txt)).getText().toString());
        // Waits until the header shows a number followed by 问题, meaning the topic's counts have
        // loaded.
        until(() -> texts(screen.findViewById(R.id.topic_content_item)).matches(".*\\d+问题.*"));

        ListView dynamic = tab(screen, DnamicQuestListFragment.class);
        // This tab is checked for a fixed existing question, while the other two must show the
        // newly asked one.
        until(() -> rowWith(dynamic, "日常关联交易超出预计金额需要补充审议吗？") >= 0);
        ListView news = tab(screen, NewsFragment.class);
        until(() -> rowWith(news, title) >= 0);
        ListView noAnswer = tab(screen, NoAnswerQuestListFragment.class);
        until(() -> rowWith(noAnswer, title) >= 0);

        // The row is looked up again after the waits, then its index serves as both position and
        // id in the click.
        int row = rowWith(noAnswer, title);
        noAnswer.performItemClick(noAnswer.getAdapter().getView(row, null, noAnswer), row, row);
        Intent page = Detail.started(screen, WebLookActivity.class);
        // The opened page's URL must be the host followed by exactly the path that ask returned.
        assertEquals(Detail.host() + path, page.getStringExtra("extra_web_url"));
    }

    /** The follow button of a topic's header follows it on the server; signed out it asks to log in. */
    @Test
    public void followATopic() throws Exception {
        Detail.newUser();
        TopicDetailActivity screen = topic();
        screen.findViewById(R.id.topic_follow_view).performClick();
        // The toast only confirms the click, so the flag is then read back separately from a fresh
        // topic info request.
        until(() -> Detail.toasted("已关注"));
        TopicInfoOperation info = new TopicInfoOperation();
        info.setTopicId("22");
        TopicInfoResponse r = Detail.run(info);
        assertEquals("1", r.getTopicDetail().getAttentionFlag());

        Detail.signedOut();
        // A new screen is opened after signing out; the login start is asserted right after the
        // click, with no wait.
        TopicDetailActivity again = topic();
        again.findViewById(R.id.topic_follow_view).performClick();
        assertNotNull(Detail.started(again, LoginActivity.class));
    }

    /** "提问" on a topic opens the one-screen reward question; its checks hold, then it goes on to choose a topic. */
    @Test
    public void rewardQuestionOnOneScreen() throws Exception {
        Detail.newUser();
        TopicDetailActivity screen = topic();
        screen.findViewById(R.id.ask_txt).performClick();
        QuestionAnswerPulishActivity ask = Detail.open(QuestionAnswerPulishActivity.class, Detail.started(screen, QuestionAnswerPulishActivity.class));
        // A new user's available points are expected to be exactly 20 here, which sets the bounds
        // tested below.
        until(() -> "您的可用积分为20".equals(((TextView) ask.findViewById(R.id.set_point_txt)).getText().toString()));

        ask.findViewById(R.id.commit_txt).performClick();
        // Submitting with an empty title must fail first.
        until(() -> Detail.toasted("标题不能为空"));
        ((EditText) ask.findViewById(R.id.quest_title)).setText("一页式悬赏提问");
        ((EditText) ask.findViewById(R.id.point_score)).setText("10");
        ask.findViewById(R.id.commit_txt).performClick();
        // 10 is below the 20-point minimum reward.
        until(() -> Detail.toasted("悬赏最低20积分"));
        ((EditText) ask.findViewById(R.id.point_score)).setText("30");
        ask.findViewById(R.id.commit_txt).performClick();
        // 30 exceeds the 20 points available, and the next check confirms the rejected submit
        // opened no topic chooser.
        until(() -> Detail.toasted("您的积分不足"));
        assertNull(Detail.started(ask, TopicListActivity.class));

        ((EditText) ask.findViewById(R.id.point_score)).setText("20");
        // 20 is both the minimum reward and all the points available, so it passes both checks.
        ask.findViewById(R.id.commit_txt).performClick();
        Intent next = Detail.started(ask, TopicListActivity.class);
        QuestionProtocol question = null;
        // The extra's key isn't fixed here, so every extra is scanned and any QuestionProtocol
        // value is taken.
        for (String key : next.getExtras().keySet()) {
            if (next.getExtras().get(key) instanceof QuestionProtocol) {
                question = (QuestionProtocol) next.getExtras().get(key);
            }
        }
        assertEquals("一页式悬赏提问", question.getQuestionTitle());
        assertEquals("20", question.getPointStart());
    }
}
