/*
 * Exercises SearchAllActivity. Typing shows suggestions, and a search shows a result page whose
 * tabs are fragments loading from the server. Every search is written to a local history that the
 * screen lists. Setup signs out and clears the history stored under the key "null", so history
 * assertions start from an empty list. The search helper types a keyword and fires the keyboard's
 * search action, history reads keywords from the history list's adapter in display order, and
 * tests wait on adapter counts or visibility before asserting.
 */
package com.gardera.letter.letterphi.hc;

import static com.gardera.letter.letterphi.hc.HcScreens.lastToast;
import static com.gardera.letter.letterphi.hc.HcScreens.signedOut;
import static com.gardera.letter.letterphi.hc.HcScreens.nextStarted;
import static com.gardera.letter.letterphi.hc.HcScreens.texts;
import static com.gardera.letter.letterphi.hc.HcScreens.waitFor;
import static com.gardera.letter.letterphi.hc.HcScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.hc.adapter.WenZhangListAdapter;
import com.gardera.letter.letterphi.hc.activity.SearchAllActivity;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.db.SearchHistoryInfo;
import com.gardera.letter.letterphi.hc.db.help.SearchHistoryInfoHelper;
import com.gardera.letter.letterphi.hc.fragment.HuaTiFragment;
import com.gardera.letter.letterphi.hc.fragment.ReSouBiaoQianFragment;
import com.gardera.letter.letterphi.hc.fragment.WenDaFragment;
import com.gardera.letter.letterphi.hc.fragment.YongHuFragment;
import com.gardera.letter.letterphi.hc.utils.QuestListUtils;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Global search with hot keys, suggestions and history, and its six result tabs; then
 * the history rules and the empty-input check. Signed out, so history is kept under "null".
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAllTest {

    @Before
    public void signedOutWithNoHistory() throws Exception {
        HcScreens.resetEventDelivery();
        signedOut();
        // Clears the signed-out history before each test so that counts such as the ten-row limit
        // start from zero.
        SearchHistoryInfoHelper.querySearchHistoryOrDeleteDate("null");
    }

    private static void search(SearchAllActivity screen, String keyword) {
        TextView box = screen.findViewById(R.id.cet_search_all);
        box.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener just as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> history(SearchAllActivity screen) {
        RecyclerView rows = screen.findViewById(R.id.rv_history_item);
        List<String> keywords = new ArrayList<>();
        // Rows are read from the adapter's data, so the list needs no layout for this.
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            keywords.add(((SearchHistoryInfo) row).getKeyword());
        }
        return keywords;
    }

    @Test
    public void hotKeysSuggestionsAndHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search page shows hot keys from the list the main screen fills. Waiting until that
        // list is non-empty ensures fl_hot_search_layout has keys to show.
        waitFor("hot keys", () -> !QuestListUtils.getArrayList().isEmpty());
        main.findViewById(R.id.iv_search).performClick();
        Intent open = nextStarted(main);
        assertEquals(SearchAllActivity.class.getName(), open.getComponent().getClassName());
        SearchAllActivity screen = Robolectric.buildActivity(SearchAllActivity.class, open).setup().get();
        assertNotNull(withText(screen.findViewById(R.id.fl_hot_search_layout), "关联交易"));

        ((TextView) screen.findViewById(R.id.cet_search_all)).setText("股");
        RecyclerView suggestions = screen.findViewById(R.id.rv_search_association);
        waitFor("suggestions", () -> suggestions.getVisibility() == View.VISIBLE);
        // The suggestion list is laid out so each row gets a view, and the click goes to the row
        // view that holds the matching text.
        HcScreens.layout(suggestions);
        ((View) withText(suggestions, "股权激励").getParent()).performClick();
        // Choosing a suggestion runs a search: the result page shows, the box takes the
        // suggestion, and it becomes the only history entry.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.include_search_page_result).getVisibility());
        assertEquals("股权激励", ((TextView) screen.findViewById(R.id.cet_search_all)).getText().toString());
        assertEquals("[股权激励]", history(screen).toString());
    }

    @Test
    public void resultsByKind() throws Exception {
        SearchAllActivity screen = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        search(screen, "年报");
        // HcScreens.fragment finds the tab's fragment through nested fragment managers, and the
        // list is taken from that fragment's view.
        ListView questions = HcScreens.fragment(screen, WenDaFragment.class).getView().findViewById(R.id.rv_wen_da_item);
        waitFor("questions", () -> questions.getAdapter() != null && questions.getAdapter().getCount() >= 2);
        // getView(0, null, …) builds the first row straight from the adapter, so its texts can be
        // checked without laying out the list.
        assertTrue(texts(questions.getAdapter().getView(0, null, questions)).contains("年报"));

        View tabs = screen.findViewById(R.id.mi_search_all_tab);
        // Tabs are picked by their label text inside the tab indicator.
        withText(tabs, "话题").performClick();
        ListView topics = HcScreens.fragment(screen, HuaTiFragment.class).getView().findViewById(R.id.lv_hua_ti_item);
        waitFor("topics", () -> topics.getAdapter() != null && topics.getAdapter().getCount() >= 1);
        assertTrue(texts(topics.getAdapter().getView(0, null, topics)).contains("定期报告"));

        withText(tabs, "热搜标签").performClick();
        ListView tags = HcScreens.fragment(screen, ReSouBiaoQianFragment.class).getView().findViewById(R.id.lv_re_sou_biao_qian_item);
        waitFor("hot tags", () -> tags.getAdapter() != null && tags.getAdapter().getCount() >= 1);
        // performItemClick fires the list's item-click listener for row 0, and a hot tag opens
        // XinPiSearchResultActivity.
        tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
        assertEquals(XinPiSearchResultActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // a new search that finds no user clears the earlier search's users
        withText(tabs, "用户").performClick();
        View usersPage = HcScreens.fragment(screen, YongHuFragment.class).getView();
        ListView users = usersPage.findViewById(R.id.lv_yong_hu_item);
        // 年报 matches no user, so the users page first shows its empty view.
        waitFor("no user for 年报", () -> usersPage.findViewById(R.id.include_empty).getVisibility() == View.VISIBLE);
        search(screen, "张三");
        // 张三 finds exactly one user. The search after it matches none, and the count must fall
        // back to 0 rather than keep the old row.
        waitFor("users", () -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        search(screen, "无此用户");
        waitFor("no users", () -> users.getAdapter().getCount() == 0);
    }

    // an article row highlights a key such as "*ST" as written, and one without a title shows the
    // placeholder
    @Test
    public void articleRowsTakeKeysAsWritten() {
        // Rows are built by the adapter alone, with no server. The key *ST starts with an
        // asterisk, and highlighting must leave the title text exactly as given.
        GetSearchByHotkeyResponse2.ResultBean star = new GetSearchByHotkeyResponse2.ResultBean(0);
        star.title = "*ST公司年报披露要点";
        star.keyList = Collections.singletonList("*ST");
        GetSearchByHotkeyResponse2.ResultBean untitled = new GetSearchByHotkeyResponse2.ResultBean(0);
        // untitled shares the key list and has no title set, so only the title differs between the
        // two rows.
        untitled.keyList = star.keyList;
        WenZhangListAdapter articles = new WenZhangListAdapter(Arrays.asList(star, untitled));
        articles.setSelectedText("*ST");
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        assertEquals("*ST公司年报披露要点", ((TextView) articles.getView(0, null, parent).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("标题", ((TextView) articles.getView(1, null, parent).findViewById(R.id.tv_title)).getText().toString());
    }

    // history shows the ten newest searches, newest first; searching an old keyword again moves it
    // to the top; deleting a row brings the next older one back; all rows can be deleted
    @Test
    public void historyKeepsTheLastTenAndDeletes() throws Exception {
        SearchAllActivity screen = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        // Eleven searches, with 10 ms of looper time between them so that each is recorded later
        // than the one before. The newest-first order depends on this.
        for (int i = 1; i <= 11; i++) {
            search(screen, "关键词" + i);
            HcScreens.pass(10);
        }
        search(screen, "关键词5");
        List<String> shown = history(screen);
        // Searching 关键词5 again moves it to the top. With ten rows shown, the oldest entry, 关键词1,
        // is not shown.
        assertEquals("[关键词5, 关键词11, 关键词10, 关键词9, 关键词8, 关键词7, 关键词6, 关键词4, 关键词3, 关键词2]", shown.toString());

        RecyclerView rows = screen.findViewById(R.id.rv_history_item);
        HcScreens.layout(rows);
        // Deleting the top row (关键词5) lets the stored 关键词1 back in as the tenth row.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_history_delete).performClick();
        assertEquals("[关键词11, 关键词10, 关键词9, 关键词8, 关键词7, 关键词6, 关键词4, 关键词3, 关键词2, 关键词1]", history(screen).toString());

        screen.findViewById(R.id.iv_delete_all).performClick();
        assertEquals(0, history(screen).size());
        // After delete-all the history title is hidden as INVISIBLE, and the stored entries are
        // gone as well as the shown rows.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rl_history_title).getVisibility());
        assertEquals(0, SearchHistoryInfoHelper.querySearchHistoryItem("null").size());
    }

    // empty or emoji-only input is refused with a hint and stays on the search page
    @Test
    public void emptyInputIsRefused() throws Exception {
        SearchAllActivity screen = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        ShadowToast.reset();
        // An emoji followed by a space counts as empty input.
        search(screen, "\uD83D\uDE00 ");
        waitFor("toast", () -> lastToast() != null);
        assertEquals("请输入文字", lastToast());
        // The refused search neither shows the result page nor writes history.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.include_search_page_result).getVisibility());
        assertEquals(0, history(screen).size());
    }
}
