/*
 * Drives the two-step ask flow and the edit flow through Robolectric. Step 1 (QuestionActivity)
 * takes a title and starts TopicListActivity. Robolectric only records started intents, so each
 * test reads the intent with nextStarted and builds the next screen from it. Setup signs in and
 * deletes the user's draft, so a draft left by one test cannot prefill the next test's title. The
 * helpers stepTwo, chooseTopic and release hold the steps shared by the publishing, edit and
 * reward tests, and myQuestion gives the edit test a question of its own. All waits go through
 * HcScreens.waitFor, which sleeps and advances the main looper until its condition holds or 300
 * rounds of 50 ms have passed.
 */
package com.gardera.letter.letterphi.hc;

import static com.gardera.letter.letterphi.hc.HcScreens.clickRow;
import static com.gardera.letter.letterphi.hc.HcScreens.lastToast;
import static com.gardera.letter.letterphi.hc.HcScreens.login;
import static com.gardera.letter.letterphi.hc.HcScreens.nextStarted;
import static com.gardera.letter.letterphi.hc.HcScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.event.WriteQueEvent;
import com.gardera.letter.letterphi.hc.activity.QuestionActivity;
import com.gardera.letter.letterphi.hc.activity.TopicListActivity;
import com.gardera.letter.letterphi.hc.bean.TopicListBean;
import com.gardera.letter.letterphi.hc.db.QueDraftInfo;
import com.gardera.letter.letterphi.hc.db.help.QueDraftInfoHelper;
import com.gardera.letter.letterphi.operation.DetailNoAnswerOperation;
import com.gardera.letter.letterphi.operation.PublishQuestionOperation;
import com.gardera.letter.letterphi.protocol.QuestionProtocol;
import com.gardera.letter.letterphi.protocol.quest.PublishQuestionResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailNoAnswerListResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Ask a question in two steps (title with similar questions and a draft, then topic and
 * reward), and edit my question; then the draft and reward rules. Signed in as 张三 (10001).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    /**
     * Id of the signed-in seed user; drafts are stored and looked up under this key.
     */
    private static final String ME = "10001";

    @Before
    public void signedInWithoutDraft() throws Exception {
        HcScreens.resetEventDelivery();
        login("13800000001", "123456");
        // A draft left here would be read back into a fresh QuestionActivity (see
        // draftIsSavedOnLeavingAndReadBack), so every test starts without one.
        QueDraftInfoHelper.deleteDraft(ME);
    }

    /** Step 1 with the given title, then "下一步" into step 2, whose topics and points have loaded. */
    private static TopicListActivity stepTwo(QuestionActivity ask, String title) throws Exception {
        ((EditText) ask.findViewById(R.id.et_que)).setText(title);
        ask.findViewById(R.id.tv_next).performClick();
        // Step 2 is built from the intent step 1 started, so it gets exactly the extras that step
        // 1 put in.
        Intent next = nextStarted(ask);
        assertEquals(TopicListActivity.class.getName(), next.getComponent().getClassName());
        TopicListActivity step2 = Robolectric.buildActivity(TopicListActivity.class, next).setup().get();
        RecyclerView grid = step2.findViewById(R.id.rv_view);
        // The test waits for more than two grid cells and for the balance label to read like
        // 当前积分:120. That way the reward checks in release run against a loaded balance rather than
        // an empty label.
        waitFor("topics and points", () -> grid.getAdapter().getItemCount() > 2 && step2.findViewById(R.id.point) != null
                && ((TextView) step2.findViewById(R.id.point)).getText().toString().matches("当前积分:\\d+"));
        return step2;
    }

    private static void chooseTopic(TopicListActivity step2, String topic) {
        RecyclerView grid = step2.findViewById(R.id.rv_view);
        // Cells are read from the adapter's data rather than from views. Topic cells have item
        // type 2, and type 1 marks the category headers used in askStep2.
        List<?> cells = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < cells.size(); i++) {
            TopicListBean cell = (TopicListBean) cells.get(i);
            // Only the first topic cell whose text equals the name is tapped. clickRow lays the
            // grid out first so that row has a view to click.
            if (cell.getItemType() == 2 && topic.equals(cell.getTextString())) {
                clickRow(grid, i);
                return;
            }
        }
        // An unknown topic fails at once, instead of letting release run with no topic chosen.
        throw new AssertionError("no topic " + topic);
    }

    private static String release(TopicListActivity step2, String points) throws Exception {
        ((EditText) step2.findViewById(R.id.et_num)).setText(points);
        // Clearing toasts first makes lastToast return null when the click shows no toast, which
        // rewardRules relies on for the no-topic case.
        ShadowToast.reset();
        step2.findViewById(R.id.tv_release).performClick();
        // Runs 50 ms of main-looper time so a toast posted by the click has been shown before it
        // is read.
        HcScreens.pass(50);
        return lastToast();
    }

    @Test
    public void askStep1ShowsSimilarQuestionsThenGoesOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's question button starts QuestionActivity, and the test builds that
        // screen from the recorded intent.
        main.findViewById(R.id.tv_questions).performClick();
        Intent open = nextStarted(main);
        assertEquals(QuestionActivity.class.getName(), open.getComponent().getClassName());
        QuestionActivity ask = Robolectric.buildActivity(QuestionActivity.class, open).setup().get();

        EditText title = ask.findViewById(R.id.et_que);
        title.setText("年报");
        // The title box appends a question mark to what is typed, so 年报 reads 年报?, and that same
        // title travels to step 2 in the que extra.
        assertEquals("年报?", title.getText().toString());
        RecyclerView similar = ask.findViewById(R.id.rv_association);
        // The similar-question list sits under srl_ref, which turns visible once matches for the
        // title have arrived.
        waitFor("similar questions", () -> ask.findViewById(R.id.srl_ref).getVisibility() == View.VISIBLE);
        assertTrue(similar.getAdapter().getItemCount() >= 3);

        ask.findViewById(R.id.tv_next).performClick();
        Intent next = nextStarted(ask);
        assertEquals(TopicListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("年报?", next.<QuestionProtocol>getParcelableExtra("que").getQuestionTitle());
    }

    @Test
    public void askStep2ChoosesTopicAndRewardThenPublishes() throws Exception {
        QuestionActivity ask = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        TopicListActivity step2 = stepTwo(ask, "董事会换届需要提前多久公告");
        chooseTopic(step2, "临时公告");
        // a category header can't be chosen: tapping one keeps the topic
        RecyclerView grid = step2.findViewById(R.id.rv_view);
        List<?> cells = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        // Scans from index 2 and taps the first category header (type 1). The release below still
        // succeeds, which shows the topic chosen before the tap was kept.
        for (int i = 2; i < cells.size(); i++) {
            if (((TopicListBean) cells.get(i)).getItemType() == 1) {
                clickRow(grid, i);
                break;
            }
        }
        // A reward of 20 is the lowest one accepted (see rewardRules).
        release(step2, "20");
        // Publishing counts as done only when both the success toast is shown and step 2 is
        // finishing.
        waitFor("published", () -> "发布成功".equals(lastToast()) && step2.isFinishing());
        Intent page = nextStarted(step2);
        assertEquals(WebLookActivity.class.getName(), page.getComponent().getClassName());
        // Step 1 finishes as well, so back does not return to the ask form.
        assertTrue(ask.isFinishing());
        DetailNoAnswerOperation unanswered = new DetailNoAnswerOperation();
        unanswered.setTipicId("12");
        unanswered.setPageNum("1");
        BrowseDetailNoAnswerListResponse inTopic = HcScreens.run(unanswered);
        // The new question must be among the unanswered questions of topic 12 on page 1.
        // startsWith allows for the mark the app appends to titles.
        assertTrue(inTopic.getTopicNoansList().stream().anyMatch(q -> q.getQuestionTitle().startsWith("董事会换届需要提前多久公告")));
    }

    /** A plain question of mine, published directly; returns its id (from its page address). */
    private static String myQuestion(String title) throws Exception {
        // A one-element array lets the anonymous listener hand the response to the waiting test
        // thread.
        PublishQuestionResponse[] reply = new PublishQuestionResponse[1];
        BasePresenter<PublishQuestionResponse> listener = new BasePresenter<PublishQuestionResponse>() {
            @Override
            protected void onReceiveEvent(PublishQuestionResponse response) {
                reply[0] = response;
            }
        };
        PublishQuestionOperation publish = new PublishQuestionOperation();
        publish.setQuestTitle(title);
        publish.setQuestDesc("想确认具体日期。");
        // A zero reward and topic 31. editsMyQuestion later expects topic 31 in the handed-over
        // event and 0 in the reward box.
        publish.setPointScore("0");
        publish.setTopicId("31");
        publish.setUIEventListener(listener);
        publish.start();
        waitFor("my question", () -> reply[0] != null);
        listener.destroy();
        // The id is the ques_id query parameter of the page address in the reply; for example,
        // …quest_info?ques_id=57 gives 57.
        return Uri.parse(reply[0].getQaInfoUrl()).getQueryParameter("ques_id");
    }

    // The page of my question hands it over as a sticky WriteQueEvent and opens step 1 in
    // write mode; the topic comes preselected and the reward is raised
    @Test
    public void editsMyQuestion() throws Exception {
        String id = myQuestion("挂牌公司半年报什么时候披露？");
        // Opens the question's page through WebLookActivity's own starter. The host comes from the
        // letterphi.host system property, and the activity is built from the intent the
        // application recorded.
        WebLookActivity.startWebActivity(RuntimeEnvironment.getApplication(), System.getProperty("letterphi.host") + "app/quest_info?ques_id=" + id,
                "挂牌公司半年报什么时候披露？", null, "no");
        Robolectric.buildActivity(WebLookActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Waiting on the sticky slot shows that the page has posted the question; reading it back
        // gives the id, topic and title to compare against.
        waitFor("my question handed over", () -> EventBus.getDefault().getStickyEvent(WriteQueEvent.class) != null);
        WriteQueEvent mine = EventBus.getDefault().getStickyEvent(WriteQueEvent.class);
        assertEquals(id, mine.quesIds);
        assertEquals("31", mine.topicId);
        // write_mode makes step 1 edit the handed-over question, so the title box holds its title
        // and the description box is visible.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class).putExtra("write_mode", true);
        ActivityController<QuestionActivity> edit = Robolectric.buildActivity(QuestionActivity.class, open).setup();
        assertEquals(mine.questionTitle, ((EditText) edit.get().findViewById(R.id.et_que)).getText().toString());
        assertEquals(View.VISIBLE, edit.get().findViewById(R.id.et_content).getVisibility());
        // a recreated screen, e.g. after rotation, still edits the same question
        edit.recreate();
        assertEquals(mine.questionTitle, ((EditText) edit.get().findViewById(R.id.et_que)).getText().toString());

        // The title is changed before step 2, and the reward box starts from the question's reward
        // of 0.
        TopicListActivity step2 = stepTwo(edit.get(), "挂牌公司半年报最晚哪天披露？");
        assertEquals("0", ((EditText) step2.findViewById(R.id.et_num)).getText().toString());
        release(step2, "20");
        waitFor("published", () -> "发布成功".equals(lastToast()) && step2.isFinishing());
        assertEquals(WebLookActivity.class.getName(), nextStarted(step2).getComponent().getClassName());
        assertTrue(edit.get().isFinishing());
        edit.pause().stop().destroy();
        // Destroying the edit screen after it has published leaves no draft stored for the user.
        assertNull(QueDraftInfoHelper.getDraft(ME));
    }

    // the draft is saved when the screen is left, read back on the next question, and dropped once
    // both fields are emptied
    @Test
    public void draftIsSavedOnLeavingAndReadBack() throws Exception {
        ActivityController<QuestionActivity> first = Robolectric.buildActivity(QuestionActivity.class).setup();
        ((EditText) first.get().findViewById(R.id.et_que)).setText("草稿里的问题");
        ((EditText) first.get().findViewById(R.id.et_content)).setText("草稿里的描述");
        // Pause, stop and destroy stand for leaving the screen, which is when the draft is
        // written. The stored title already carries the appended question mark.
        first.pause().stop().destroy();
        QueDraftInfo draft = QueDraftInfoHelper.getDraft(ME);
        assertEquals("草稿里的问题?", draft.getTitle());
        assertEquals("草稿里的描述", draft.getMsg());

        // A new screen restores both fields from the draft and makes the description box visible.
        ActivityController<QuestionActivity> second = Robolectric.buildActivity(QuestionActivity.class).setup();
        EditText title = second.get().findViewById(R.id.et_que);
        EditText content = second.get().findViewById(R.id.et_content);
        assertEquals("草稿里的问题?", title.getText().toString());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("草稿里的描述", content.getText().toString());
        title.setText("");
        content.setText("");
        // Because both fields were emptied before leaving, the stored draft is removed instead of
        // an empty one being saved.
        second.pause().stop().destroy();
        assertNull(QueDraftInfoHelper.getDraft(ME));
    }

    // release needs a topic, a reward of at least 20 and no more than the balance
    @Test
    public void rewardRules() throws Exception {
        QuestionActivity ask = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        TopicListActivity step2 = stepTwo(ask, "关联交易的审议权限怎么划分");
        // With no topic chosen, release shows no toast and publishes nothing.
        assertNull(release(step2, "30"));
        chooseTopic(step2, "关联交易");
        // 10 is under the 20-point minimum, and 999999 is above the seed user's balance.
        assertEquals("悬赏最低20积分", release(step2, "10"));
        assertEquals("您的积分不足", release(step2, "999999"));
        // None of the refused releases finished step 2 or started another screen.
        assertFalse(step2.isFinishing());
        assertNull(nextStarted(step2));
    }
}
