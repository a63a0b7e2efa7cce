/*
 * Robolectric tests of disclosure search, from the A股 page of MainActivity's retrieve tab through
 * to the result screen. aGuPage opens that tab and waits until the fragment is attached with a
 * view. A search is then fired by an editor action, a hot tag chip, a row on the all-tags screen
 * or a direct static start. The started intent is captured with nextStarted and passed to
 * openResult, which builds the result screen and waits until its summary is visible. Expected
 * counts depend on the sample data behind each search, and event delivery is reset before every
 * test.
 */
package com.gardera.letter.letterphi.hc;

import static com.gardera.letter.letterphi.hc.HcScreens.login;
import static com.gardera.letter.letterphi.hc.HcScreens.signedOut;
import static com.gardera.letter.letterphi.hc.HcScreens.nextStarted;
import static com.gardera.letter.letterphi.hc.HcScreens.texts;
import static com.gardera.letter.letterphi.hc.HcScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.hc.activity.StockHotSearchTAllActivity;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.bean.StockHotSearchBean;
import com.gardera.letter.letterphi.hc.db.help.AGuGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.fragment.AGuFragment;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Disclosure search by market from the 披露检索 tab, hot tags, and the result screen with
 * its filters and the "look more" points gate.
 */
@RunWith(RobolectricTestRunner.class)
public class DisclosureSearchTest {

    /**
     * JUnit runs this before every test.
     */
    @Before
    public void deliveryWorks() throws Exception {
        HcScreens.resetEventDelivery();
    }

    /** MainActivity's retrieve tab, with the A股 page ready. */
    private static View aGuPage(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tab_retrieve).performClick();
        // The fragment may not exist right after the tab click, so the wait also needs its view
        // and activity before any lookup.
        waitFor("A股 page", () -> {
            AGuFragment f = HcScreens.fragment(main, AGuFragment.class);
            return f != null && f.getView() != null && f.getActivity() != null;
        });
        return HcScreens.fragment(main, AGuFragment.class).getView();
    }

    private static XinPiSearchResultActivity openResult(Intent intent) throws InterruptedException {
        // Checking the target class first makes a wrong navigation fail here instead of inside
        // activity setup.
        assertEquals(XinPiSearchResultActivity.class.getName(), intent.getComponent().getClassName());
        XinPiSearchResultActivity result = Robolectric.buildActivity(XinPiSearchResultActivity.class, intent).setup().get();
        TextView summary = result.findViewById(R.id.tv_search_result);
        // The summary is hidden until results arrive, so summary() is only read after this wait.
        waitFor("results", result.getWindow().getDecorView(), () -> summary.getVisibility() == View.VISIBLE);
        return result;
    }

    private static String summary(XinPiSearchResultActivity result) {
        return ((TextView) result.findViewById(R.id.tv_search_result)).getText().toString();
    }

    @Test
    public void searchesAMarketByTitleKeywords() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView titleAll = aGuPage(main).findViewById(R.id.cet_title_all);
        // The text ends with a surrogate pair after the keyword; the assertions below still expect
        // the single matching annual report.
        titleAll.setText("年度报告\uD83D\uDE00");
        // The search is fired the way the keyboard's search action would fire it, with no button
        // click.
        titleAll.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        XinPiSearchResultActivity result = openResult(nextStarted(main));
        assertEquals("找到1个结果/1个股票", summary(result));
        ListView list = result.findViewById(R.id.lv_search_xin_pi_result);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("云帆股份2023年年度报告"));
    }

    @Test
    public void hotTagsOpenResultsAndTheAllTagsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = aGuPage(main);
        android.view.ViewGroup chips = page.findViewById(R.id.ll_hot_search_label_content);
        waitFor("hot tags", () -> chips.getChildCount() > 0);
        View chip = null;
        // No break, so the last chip with that text is kept; if none matches, chip stays null and
        // the click throws.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView t = chips.getChildAt(i).findViewById(R.id.tv_hot_search_text);
            if ("股权激励".equals(t.getText().toString())) {
                chip = t;
            }
        }
        chip.performClick();
        XinPiSearchResultActivity result = openResult(nextStarted(main));
        assertEquals("找到1个结果/1个股票", summary(result));

        // This look-more link on the A股 page opens the all-tags screen rather than the results.
        page.findViewById(R.id.tv_look_more).performClick();
        Intent all = nextStarted(main);
        assertEquals(StockHotSearchTAllActivity.class.getName(), all.getComponent().getClassName());
        StockHotSearchTAllActivity tags = Robolectric.buildActivity(StockHotSearchTAllActivity.class, all).setup().get();
        assertEquals("A股热搜标签", ((TextView) tags.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = tags.findViewById(R.id.rv_view);
        waitFor("all hot tags", () -> rows.getVisibility() == View.VISIBLE);
        // The rows mix group headers, with item type 1, and tags; header names are joined with a
        // trailing '|', so the contains check matches a whole header name.
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int tag = -1;
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            StockHotSearchBean bean = (StockHotSearchBean) data.get(i);
            if (bean.getItemType() == 1) {
                groups.append(bean.getTextString()).append('|');
            } else if ("关联交易".equals(bean.getTextString())) {
                // Keeps the last matching tag's index; it stays -1 if no tag has that text.
                tag = i;
            }
        }
        assertTrue(groups.toString(), groups.toString().contains("公司治理|"));
        HcScreens.clickRow(rows, tag);
        assertEquals("找到1个结果/1个股票", summary(openResult(nextStarted(tags))));
    }

    // An empty search still opens all of the market; a notice-type filter narrows it, and
    // the ticks stay stored for the next opening of the popup
    @Test
    public void filtersNarrowResultsAndKeepTheirTicks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView titleAll = aGuPage(main).findViewById(R.id.cet_title_all);
        titleAll.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        XinPiSearchResultActivity result = openResult(nextStarted(main));
        assertEquals("找到3个结果/2个股票", summary(result));
        // The popup's options come from the stored notice types, so the test waits until all three
        // are saved before opening it.
        waitFor("filter options", () -> AGuGongGaoInfoHelper.queryAll().size() == 3);

        Application app = RuntimeEnvironment.getApplication();
        result.findViewById(R.id.ll_pop_gong_gao).performClick();
        // The shadow application hands back the popup window shown most recently.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView options = popup.getContentView().findViewById(R.id.lv_list);
        assertEquals(3, options.getAdapter().getCount());
        // Ticks the option at position 1, then confirm applies it and must close the popup.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(popup.isShowing());
        // The filtered summary updates later, so the test waits for the count to drop from 3 to 2.
        waitFor("filtered results", () -> summary(result).startsWith("找到2个结果"));
        ListView list = result.findViewById(R.id.lv_search_xin_pi_result);
        assertEquals(2, list.getAdapter().getCount());

        result.findViewById(R.id.ll_pop_gong_gao).performClick();
        // Opening the filter again shows a new popup, so the latest popup window is fetched again.
        ListAdapter again = ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list)).getAdapter();
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < again.getCount(); i++) {
            NoticeProtocol notice = (NoticeProtocol) again.getItem(i);
            // Unticked options come out with an empty value, so the expected string shows true
            // only for the option picked at position 1.
            ticks.append(notice.getNoticeName()).append('=').append(notice.getIsClick()).append(' ');
        }
        assertEquals("定期报告= 临时公告=true 发行上市= ", ticks.toString());
        // With the popup open, back must close the popup and leave the result screen running.
        result.onBackPressed();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertFalse(result.isFinishing());
    }

    // Six results or more stop paging for a non-member behind "look more", which asks a
    // signed-out user to log in and a signed-in one to spend points (a pushed search over all
    // markets, so the sample data reaches six)
    @Test
    public void lookMoreAsksForLoginThenPoints() throws Exception {
        // Starts signed out so the first look-more click goes to login.
        signedOut();
        HotTagSubProtocol allMarkets = new HotTagSubProtocol();
        allMarkets.setModuleCode("");
        allMarkets.setPageType("1");
        Application app = RuntimeEnvironment.getApplication();
        // Starting from the application context, outside any activity, is why the intent must
        // carry FLAG_ACTIVITY_NEW_TASK.
        XinPiSearchResultActivity.startXinPiSearchResultActivity(allMarkets, app);
        Intent pushed = shadowOf(app).getNextStartedActivity();
        assertTrue((pushed.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        XinPiSearchResultActivity result = openResult(pushed);
        // Six results reach the threshold, so the look-more bar must be showing.
        assertEquals("找到6个结果/5个股票", summary(result));
        View lookMore = result.findViewById(R.id.ll_look_more);
        assertEquals(View.VISIBLE, lookMore.getVisibility());

        result.findViewById(R.id.tv_look_more).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(result).getComponent().getClassName());

        // After login the same screen's link no longer opens login; it shows a points dialog,
        // found by waiting for its text anywhere in the window.
        login("13800000003", "abc123");
        result.findViewById(R.id.tv_look_more).performClick();
        View root = result.getWindow().getDecorView();
        waitFor("points dialog", () -> texts(root).contains("查看需要消耗10积分"));
        assertTrue(texts(root).contains("您当前积分为"));
        // Confirming the spend must hide the look-more bar.
        root.findViewById(R.id.btn_done).performClick();
        waitFor("unlocked", () -> lookMore.getVisibility() == View.GONE);
    }
}
