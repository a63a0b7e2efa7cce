/*
 * Checks the lists of the main screen's comprehensive tab against the server. A test typically
 * fetches an expected row title through an operation, opens MainActivity through the Main helper,
 * moves between tabs and sub-tabs with taps, and waits until a row with that text appears.
 * Main.rowWith returns -1 when no row holds the text. Red-dot counts are checked both locally
 * through localDot and on the server through QueryRedDotOperation.
 */
package com.gardera.letter.letterphi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.fragment.HotFileListFragment;
import com.gardera.letter.letterphi.fragment.HotModelFileListFragment;
import com.gardera.letter.letterphi.fragment.HotQuestionListFragmentBase;
import com.gardera.letter.letterphi.fragment.NewQuestionListFragmentBase;
import com.gardera.letter.letterphi.fragment.NewUploadFileListFragment;
import com.gardera.letter.letterphi.fragment.TopicListFragmentBase;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.operation.NewQuestionListOperation;
import com.gardera.letter.letterphi.operation.QueryRedDotOperation;
import com.gardera.letter.letterphi.operation.QuestionListOperation;
import com.gardera.letter.letterphi.protocol.QueryRedDotProtocol;
import com.gardera.letter.letterphi.protocol.fans.QueryRedDotResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseNewQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseQuestListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 自研社 and 文库 lists of the second bottom tab. */
@RunWith(RobolectricTestRunner.class)
public class ComprehensiveTest extends MainActivityCase {

    /**
     * Gives the locally stored count for a red-dot tag, or -1 when nothing is stored, so a missing
     * entry can be told apart from a zero count.
     */
    private static int localDot(String tag) {
        RedDotInfo info = RedDotInfoHelper.queryRedDotCount(tag);
        return info == null ? -1 : info.getCount();
    }

    private static MainActivity openComprehensive() {
        MainActivity main = Main.start(null);
        Main.tap(main, R.id.tab_comprehensive);
        return main;
    }

    /** The newest questions load, and loading them clears the "newest" red dot here and on the server. */
    @Test
    public void newestQuestionsClearTheNewestRedDot() throws Exception {
        Main.newUser();
        // The first title on page 1 of the newest questions, read straight from the server, is the
        // row the test waits for.
        BrowseNewQuestListResponse served = Main.run(new NewQuestionListOperation("1", "0"));
        String newest = served.getQuestionList().get(0).getQuestionTitle();
        MainActivity main = Main.start(null);
        // The zx dot must be set locally before the tab opens; otherwise seeing it at 0 later
        // would prove nothing.
        Main.until(() -> localDot("zx") > 0);

        Main.tap(main, R.id.tab_comprehensive);
        ListView list = Main.list(main, NewQuestionListFragmentBase.class);
        // One wait covers both the row appearing and the local zx count dropping to 0.
        Main.until(() -> Main.rowWith(list, newest) >= 0 && localDot("zx") == 0);
        // a row's only 关注 is its bottom bar's: the user line's follow button has no data and stays hidden
        assertEquals(View.GONE, list.getAdapter().getView(Main.rowWith(list, newest), null, list).findViewById(R.id.ftv_follow).getVisibility());
        // The badge is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.new_badgeView).getVisibility());
        QueryRedDotResponse dots = Main.run(new QueryRedDotOperation());
        // Only the zx tag is checked; other tags may keep their counts.
        for (QueryRedDotProtocol dot : dots.getListRet()) {
            if ("zx".equals(dot.getTagName())) {
                assertEquals(0, dot.getCount());
            }
        }
    }

    /** The hot tab lists the server's hot questions. */
    @Test
    public void hotQuestions() throws Exception {
        BrowseQuestListResponse served = Main.run(new QuestionListOperation("1"));
        String hottest = served.getHotQuestionList().get(0).getQuestionTitle();
        MainActivity main = openComprehensive();
        Main.tap(main, R.id.btn_hot);
        ListView list = Main.list(main, HotQuestionListFragmentBase.class);
        Main.until(() -> Main.rowWith(list, hottest) >= 0);
    }

    /** The topic tab lists the topics; a tap opens the topic's screen. */
    @Test
    public void topicsOpenTheirScreen() throws Exception {
        MainActivity main = openComprehensive();
        Main.tap(main, R.id.btn_topic);
        // On the topic sub-tab the publish button is gone.
        assertEquals(View.GONE, main.findViewById(R.id.publish_btn).getVisibility());
        ListView list = Main.list(main, TopicListFragmentBase.class);
        Main.until(() -> Main.rowWith(list, "定期报告") >= 0);
        Main.tapRow(list, Main.rowWith(list, "定期报告"));
        // Tapping the 定期报告 row must start TopicDetailActivity.
        assertNotNull(Main.started(main, "TopicDetailActivity"));
    }

    /** The library page lists newest uploads, hot documents and hot templates (templates only). */
    @Test
    public void documentLibraryTabs() throws Exception {
        MainActivity main = openComprehensive();
        // 文库 is picked by its label inside the indicator.
        Main.textView(main.findViewById(R.id.magicIndicator), "文库").performClick();
        ListView uploads = Main.list(main, NewUploadFileListFragment.class);
        Main.until(() -> Main.rowWith(uploads, "信息披露事务管理制度") >= 0 && Main.rowWith(uploads, "关联交易审议流程图") >= 0);

        Main.tap(main, R.id.btn_hot_doc);
        ListView hot = Main.list(main, HotFileListFragment.class);
        Main.until(() -> Main.rowWith(hot, "上市公司年度报告编制模板") >= 0 && Main.rowWith(hot, "关联交易审议流程图") >= 0);

        Main.tap(main, R.id.btn_hot_model);
        ListView templates = Main.list(main, HotModelFileListFragment.class);
        Main.until(() -> Main.rowWith(templates, "股权激励计划草案范本") >= 0);
        // The flowchart appears among the hot documents but not in the template list, which shows
        // templates only.
        assertEquals(-1, Main.rowWith(templates, "关联交易审议流程图"));
    }

    /** Tapping the tab again reloads the shown list; as a tab the screen has no back button. */
    @Test
    public void retappingTheTabReloadsTheList() throws Exception {
        Main.newUser();
        MainActivity main = openComprehensive();
        assertEquals(View.GONE, main.findViewById(R.id.back_btn).getVisibility());
        ListView list = Main.list(main, NewQuestionListFragmentBase.class);
        Main.until(() -> list.getAdapter().getCount() > 0);

        // The timestamp keeps the title unique, so a row left by an earlier run cannot match.
        String title = "再次点击刷新的问题" + System.currentTimeMillis();
        Main.ask(title, "11");
        // Asking a question does not by itself change the list already shown.
        assertEquals(-1, Main.rowWith(list, title));

        // Tapping the tab that is already shown reloads the list, after which the new question
        // appears.
        Main.tap(main, R.id.tab_comprehensive);
        Main.until(() -> Main.rowWith(list, title) >= 0);
    }
}
