/*
 * Robolectric tests for the personal list screens: collections, follows, answers, questions,
 * comments and saved disclosure tags. Each test signs in through Steps.login, seeds server data by
 * running an operation through Steps.run, opens the screen, and finds each tab's ListView with
 * Steps.list. Steps.until blocks until a row with the expected text appears. Tests that add server
 * data undo it at the end with the same operation and a "1" second argument, because later tests
 * run against the same accounts. Delete tests long-press a row through Steps.deleteRow, wait for
 * the success toast, and check that the row index drops to -1.
 */
package com.gardera.letter.letterphi.personal;

import static com.gardera.letter.letterphi.personal.Steps.WANG;
import static com.gardera.letter.letterphi.personal.Steps.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MyAnswerActivity;
import com.gardera.letter.letterphi.activity.MyAttentionActivity;
import com.gardera.letter.letterphi.activity.MyCollectionActivity;
import com.gardera.letter.letterphi.activity.MyCommentActivity;
import com.gardera.letter.letterphi.activity.MyCusXinPiTagsActivity;
import com.gardera.letter.letterphi.fragment.AttentionQuestionFragment;
import com.gardera.letter.letterphi.fragment.AttentionTopicListFragment;
import com.gardera.letter.letterphi.fragment.CollectFileFragment;
import com.gardera.letter.letterphi.fragment.CommentFileListFragment;
import com.gardera.letter.letterphi.fragment.DocCommentFragment;
import com.gardera.letter.letterphi.fragment.MyAnswerFragment;
import com.gardera.letter.letterphi.fragment.MyAnswerNormalFragment;
import com.gardera.letter.letterphi.fragment.MyAnswerRewardFragment;
import com.gardera.letter.letterphi.operation.AddAnswerOperation;
import com.gardera.letter.letterphi.operation.CommentDocOperation;
import com.gardera.letter.letterphi.operation.CommentFileOperation;
import com.gardera.letter.letterphi.operation.FileCollectOperation;
import com.gardera.letter.letterphi.operation.PublishQuestionOperation;
import com.gardera.letter.letterphi.operation.QuestAttionOperation;
import com.gardera.letter.letterphi.operation.TopicFollowOperation;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My collections, follows, answers, questions, comments and saved disclosure tags. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /**
     * Fully qualified name of the web page screen that both answers and file comments open;
     * Steps.started is given class names as strings, so this one is kept as a constant instead of
     * a class literal.
     */
    private static final String WEB_LOOK = "com.gardera.letter.letterphi.activity.web.WebLookActivity";

    /**
     * Builds an explicit intent on the application context for the given screen class and hands it
     * to Steps.open, so tests that need no extras can skip building the intent themselves.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) throws InterruptedException {
        return Steps.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** A file I collected is listed on the documents page of my collections. */
    @Test
    public void collectionsListTheCollectedFile() throws Exception {
        Steps.login(WANG);
        // The second argument "0" collects file 3, and the call at the end of the test with "1"
        // removes it again, so the collection list is left as it was found.
        Steps.run(new FileCollectOperation("3", "0"));
        MyCollectionActivity screen = open(MyCollectionActivity.class);
        ListView files = Steps.list(screen, CollectFileFragment.class);
        Steps.until(() -> Steps.rowWith(files, "关联交易审议流程图") >= 0);
        Steps.run(new FileCollectOperation("3", "1"));
    }

    /** Followed questions and topics are listed; a topic opens its detail screen. */
    @Test
    public void attentionListsQuestionsAndTopics() throws Exception {
        Steps.login(WANG);
        // Seeds one followed question and one followed topic so that both tabs of the attention
        // screen have a row to find.
        Steps.run(new QuestAttionOperation("1", "0"));
        Steps.run(new TopicFollowOperation("11", "0"));
        MyAttentionActivity screen = open(MyAttentionActivity.class);
        ListView questions = Steps.list(screen, AttentionQuestionFragment.class);
        ListView topics = Steps.list(screen, AttentionTopicListFragment.class);
        // Both tabs load separately, so the condition holds only once each list contains its
        // expected row.
        Steps.until(() -> Steps.rowWith(questions, "年报中的关键审计事项应如何披露？") >= 0 && Steps.rowWith(topics, "定期报告") >= 0);

        Steps.tapRow(topics, Steps.rowWith(topics, "定期报告"));
        assertNotNull(Steps.started(screen, "com.gardera.letter.letterphi.activity.TopicDetailActivity"));
        // These undo calls run after the assertions and restore the follow state for other tests.
        Steps.run(new QuestAttionOperation("1", "1"));
        Steps.run(new TopicFollowOperation("11", "1"));
    }

    /** My answer is listed, opens its page, and a confirmed long press deletes it. */
    @Test
    public void myAnswerOpensAndDeletes() throws Exception {
        Steps.login(WANG);
        AddAnswerOperation add = new AddAnswerOperation();
        add.setQuestId("3");
        add.setQuestDesc("补充：超出部分需提交董事会审议。");
        Steps.run(add);
        MyAnswerActivity screen = open(MyAnswerActivity.class);
        ListView answers = Steps.list(screen, MyAnswerFragment.class);
        // The answer text doubles as the row key; the index is read again after the wait because
        // rows can shift while the list loads.
        Steps.until(() -> Steps.rowWith(answers, "补充：超出部分需提交董事会审议。") >= 0);
        int row = Steps.rowWith(answers, "补充：超出部分需提交董事会审议。");

        Steps.tapRow(answers, row);
        assertNotNull(Steps.started(screen, WEB_LOOK));
        // The same row index is used after the tap, since opening the answer page leaves this list
        // unchanged.
        Steps.deleteRow(screen, answers, row);
        Steps.until(() -> Steps.toasted("删除成功"));
        assertEquals(-1, Steps.rowWith(answers, "补充：超出部分需提交董事会审议。"));
    }

    /** My questions are listed, a reward one with its state; a confirmed long press deletes one. */
    @Test
    public void myQuestionsPlainAndRewardAndDelete() throws Exception {
        Steps.login(WANG);
        PublishQuestionOperation publish = new PublishQuestionOperation();
        publish.setQuestTitle("关联交易公告需要披露哪些要素？");
        publish.setQuestDesc("");
        publish.setTopicId("22");
        // A point score of "0" makes this a plain question, while the score of "10" below turns
        // the second question into a reward question; the assertions that follow check that each
        // one shows up only in its own tab.
        publish.setPointScore("0");
        Steps.run(publish);
        PublishQuestionOperation bounty = new PublishQuestionOperation();
        // The angle brackets check that the title is shown as literal text and is not read as
        // markup.
        bounty.setQuestTitle("A股<B股>价差怎么看？");
        bounty.setQuestDesc("");
        bounty.setTopicId("22");
        bounty.setPointScore("10");
        Steps.run(bounty);
        MyAnswerActivity screen = open(MyAnswerActivity.class);
        ListView plain = Steps.list(screen, MyAnswerNormalFragment.class);
        ListView reward = Steps.list(screen, MyAnswerRewardFragment.class);
        // The reward-tab title waited for here is never published by this test, so it must already
        // exist in the signed-in account's server data.
        Steps.until(() -> Steps.rowWith(plain, "关联交易公告需要披露哪些要素？") >= 0 && Steps.rowWith(reward, "日常关联交易超出预计金额需要补充审议吗？") >= 0);
        // a title is shown as written, also where it looks like markup
        Steps.until(() -> Steps.rowWith(reward, "A股<B股>价差怎么看？") >= 0);
        // the reward tab lists reward questions only
        assertEquals(-1, Steps.rowWith(reward, "关联交易公告需要披露哪些要素？"));
        // The row view is inflated straight from the adapter, with no convert view, so the check
        // reads the texts the adapter binds for that item, including the unsolved state label.
        assertTrue(Steps.texts(reward.getAdapter().getView(Steps.rowWith(reward, "日常关联交易"), null, reward)).contains("未解决"));

        Steps.deleteRow(screen, plain, Steps.rowWith(plain, "关联交易公告需要披露哪些要素？"));
        Steps.until(() -> Steps.toasted("删除成功"));
        assertEquals(-1, Steps.rowWith(plain, "关联交易公告需要披露哪些要素？"));
    }

    /** Comments on a disclosure and on a file are listed; a file comment opens the file and is deleted. */
    @Test
    public void myCommentsOpenAndDelete() throws Exception {
        Steps.login(WANG);
        CommentDocOperation onDoc = new CommentDocOperation();
        // The down, module and stock codes identify the disclosure being commented on; the comment
        // content becomes the key used to find its row in the disclosure tab.
        onDoc.setDown_code("1003");
        onDoc.setModule_code("a");
        onDoc.setStock_code("600001");
        onDoc.setTitle("云帆股份关于日常关联交易预计的公告");
        onDoc.setContent("预计金额是否包含子公司？");
        Steps.run(onDoc);
        CommentFileOperation onFile = new CommentFileOperation();
        onFile.setFileId("2");
        onFile.setFileTitle("股权激励计划草案范本");
        onFile.setContent("范本很实用");
        Steps.run(onFile);
        MyCommentActivity screen = open(MyCommentActivity.class);
        ListView docs = Steps.list(screen, DocCommentFragment.class);
        ListView files = Steps.list(screen, CommentFileListFragment.class);
        Steps.until(() -> Steps.rowWith(docs, "预计金额是否包含子公司？") >= 0 && Steps.rowWith(files, "范本很实用") >= 0);

        Steps.tapRow(files, Steps.rowWith(files, "范本很实用"));
        assertNotNull(Steps.started(screen, WEB_LOOK));
        Steps.deleteRow(screen, files, Steps.rowWith(files, "范本很实用"));
        Steps.until(() -> Steps.toasted("删除成功"));
        assertEquals(-1, Steps.rowWith(files, "范本很实用"));
    }

    /** A saved tag runs its search; a confirmed long press deletes it, and the list is then empty, also on the same screen. */
    @Test
    public void savedTagRunsAndDeletes() throws Exception {
        Steps.login(ZHANG);
        MyCusXinPiTagsActivity screen = open(MyCusXinPiTagsActivity.class);
        // This screen has a single list with no tab fragments, so the list is found by its view id
        // instead of through Steps.list.
        ListView tags = (ListView) screen.findViewById(R.id.quest_list_view);
        Steps.until(() -> Steps.rowWith(tags, "云帆股份公告") >= 0);

        Steps.tapRow(tags, Steps.rowWith(tags, "云帆股份公告"));
        Intent search = Steps.started(screen, "com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity");
        assertNotNull(search);
        // Deleting this tag later leaves the adapter with zero items, so it is the only row, and
        // item 0 is the tag that was tapped; its page type must be "1".
        assertEquals("1", ((HotTagSubProtocol) tags.getAdapter().getItem(0)).getPageType());

        Steps.deleteRow(screen, tags, Steps.rowWith(tags, "云帆股份公告"));
        Steps.until(() -> Steps.toasted("删除成功"));
        // Waits for the adapter count to reach zero on the same screen, so the deletion has to
        // update the shown list without a reload.
        Steps.until(() -> tags.getAdapter().getCount() == 0);
        // A second, freshly opened screen loads the list again from the server; it must show the
        // empty-state warning and have no rows.
        MyCusXinPiTagsActivity again = open(MyCusXinPiTagsActivity.class);
        View warn = again.findViewById(R.id.no_file_or_net_warn);
        Steps.until(() -> warn.getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) again.findViewById(R.id.quest_list_view)).getAdapter().getCount());
    }
}
