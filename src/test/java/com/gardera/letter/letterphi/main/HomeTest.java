package com.gardera.letter.letterphi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.QueryActivityStateEvent;
import com.gardera.letter.letterphi.hc.db.HomeTabLabelInfo;
import com.gardera.letter.letterphi.hc.db.help.HomeGetUniformInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.HomeTabLabelInfoHelper;
import com.gardera.letter.letterphi.hc.fragment.RecommendFragment;
import com.gardera.letter.letterphi.hc.operation.GetUniformOperation;
import com.gardera.letter.letterphi.hc.presenter.RecommendPresenter;
import com.gardera.letter.letterphi.operation.ShareSuccessOperation;
import com.gardera.letter.letterphi.protocol.GetUniformResponse;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.quest.ShareSuccessResponse;
import com.gardera.letter.letterphi.view.AdvertisingDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** The home tab, its feeds, check-in and what it keeps locally. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends MainActivityCase {
    /** A row the server pins at the top of the recommended feed. */
    private static final String PINNED = "信息披露事务管理制度";


    private static String strip(MainActivity main) {
        return Main.texts(main.findViewById(R.id.mi_home));
    }

    private static ListView feed(MainActivity main, int tabId) throws InterruptedException {
        Main.until(() -> feedPage(main, tabId) != null);
        return (ListView) feedPage(main, tabId).getView().findViewById(R.id.lv_recommend_result);
    }

    private static Fragment feedPage(MainActivity main, int tabId) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment && f.getView() != null && f.getArguments().getInt("key_tab_id") == tabId) {
                return f;
            }
        }
        return null;
    }

    private static int pageNum() {
        return LetterPhiApplication.getInstance().getSharedPres().getInt("home_page_num");
    }

    /** The tab strip shows the server's labels, which are saved in the local table. */
    @Test
    public void homeTabsComeFromServer() throws Exception {
        MainActivity main = Main.start(null);
        Main.until(() -> strip(main).contains("[推荐][问答][文库][信披][文章]"));
        assertEquals(5, HomeTabLabelInfoHelper.queryAll().size());
    }

    /**
     * The first tab refreshes on start, shows the pinned rows and caches them; each refresh asks
     * for the next page, and past the end the feed starts again from the newest, a question asked since among them.
     */
    @Test
    public void recommendedFeedLoadsAndIsCached() throws Exception {
        Main.newUser();
        MainActivity main = Main.start(null);
        ListView feed = feed(main, 1);
        Main.until(() -> Main.rowWith(feed, PINNED) >= 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_home_refresh_toast).getVisibility());
        assertFalse(HomeGetUniformInfoHelper.queryIsTopAll("1").isEmpty());

        for (int page = 3; page <= 4; page++) {
            int next = page;
            Main.tap(main, R.id.tab_home);
            Main.until(() -> pageNum() == next);
        }
        String title = "刷新后的新问题" + System.currentTimeMillis();
        Main.ask(title, "12");
        Main.tap(main, R.id.tab_home);
        Main.until(() -> Main.rowWith(feed, title) >= 0);
    }

    /** A pull-up whose answer holds only pinned rows keeps them, on screen and in the offline cache. */
    @Test
    public void loadMoreWithOnlyPinnedRowsKeepsThem() throws Exception {
        MainActivity main = Main.start(null);
        ListView feed = feed(main, 1);
        Main.until(() -> Main.rowWith(feed, PINNED) >= 0 && pageNum() == 2);
        Field held = RecommendFragment.class.getDeclaredField("recommendPresenter");
        held.setAccessible(true);
        RecommendPresenter presenter = (RecommendPresenter) held.get(feedPage(main, 1));
        presenter.onLoadMore(null);
        Main.until(() -> pageNum() == 3);

        GetUniformOperation pinnedOnly = new GetUniformOperation();
        pinnedOnly.setTag("1");
        pinnedOnly.setPageNo("1");
        GetUniformResponse served = Main.run(pinnedOnly);
        served.getResult().clear();
        Method receive = RecommendPresenter.class.getDeclaredMethod("onReceiveEvent", GetUniformResponse.class);
        receive.setAccessible(true);
        receive.invoke(presenter, served);
        Main.until(() -> Main.rowWith(feed, PINNED) >= 0);
        assertFalse(HomeGetUniformInfoHelper.queryIsTopAll("1").isEmpty());
    }

    /** Tapping a label loads that label's feed when it is first shown. */
    @Test
    public void labelTabLoadsItsFeed() throws Exception {
        GetUniformOperation questions = new GetUniformOperation();
        questions.setTag("2");
        questions.setPageNo("1");
        GetUniformResponse served = Main.run(questions);
        String newest = served.getResult().get(0).getTitle();

        MainActivity main = Main.start(null);
        Main.until(() -> strip(main).contains("[问答]"));
        Main.textView(main.findViewById(R.id.mi_home), "问答").performClick();
        ListView feed = feed(main, 2);
        Main.until(() -> Main.rowWith(feed, newest) >= 0);
        assertEquals(-1, Main.rowWith(feed, PINNED));
    }

    /** Tapping the home tab again refreshes the shown feed, which asks for the next page. */
    @Test
    public void retappingHomeRefreshesTheFeed() throws Exception {
        MainActivity main = Main.start(null);
        ListView feed = feed(main, 1);
        Main.until(() -> Main.rowWith(feed, PINNED) >= 0 && pageNum() == 2);
        Main.tap(main, R.id.tab_home);
        Main.until(() -> pageNum() == 3);
    }

    /** Check-in shows the points won; a second check-in the same day shows the server's refusal. */
    @Test
    public void dailyCheckIn() throws Exception {
        Main.newUser();
        MainActivity main = Main.start(null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_sign).getVisibility());
        Main.tap(main, R.id.iv_sign);
        Main.until(() -> Main.texts(main.getWindow().getDecorView()).contains("签到成功，获得5积分"));
        main.getWindow().getDecorView().findViewById(R.id.btn_close).performClick();

        Main.tap(main, R.id.iv_sign);
        Main.until(() -> ShadowToast.showedCustomToast("今天已经签到过了，明天再来吧", R.id.toast_content));
    }

    /** Without an account the check-in opens the login screen and sends nothing. */
    @Test
    public void checkInNeedsAnAccount() throws Exception {
        MainActivity main = Main.start(null);
        Main.tap(main, R.id.iv_sign);
        assertTrue(Main.started(main, "LoginActivity") != null);
    }

    /**
     * A running activity shows the red envelope; its dialog joins the activity; after asking a
     * question the next start grants the reward, and the re-query after login (QueryActivityStateEvent,
     * received by MainActivity) hides the envelope.
     */
    @Test
    public void freeMembershipActivity() throws Exception {
        Main.newUser();
        MainActivity main = Main.start(null);
        Main.until(() -> main.findViewById(R.id.iv_hongbao).getVisibility() == View.VISIBLE);
        Main.tap(main, R.id.iv_hongbao);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdvertisingDialog && dialog.isShowing());
        dialog.findViewById(R.id.iv_share).performClick();
        Main.until(() -> "1".equals(((ShareSuccessResponse) Main.runQuietly(new ShareSuccessOperation())).getResult().getState()));

        Main.ask("参加活动后的提问" + System.currentTimeMillis(), "12");
        Main.finish();
        MainActivity again = Main.start(null);
        Main.until(() -> Main.texts(again.getWindow().getDecorView()).contains("感谢您的分享"));
        Main.until(() -> "4".equals(((ShareSuccessResponse) Main.runQuietly(new ShareSuccessOperation())).getResult().getState()));

        EventBus.getDefault().post(new QueryActivityStateEvent(UserManager.getInstance().getUid()));
        Main.until(() -> again.findViewById(R.id.iv_hongbao).getVisibility() == View.GONE);
    }

    /**
     * The feed page and the tabs outlive a launch, and when the
     * server refuses the request (a token used elsewhere, 411) the tabs come from the local table.
     */
    @Test
    public void homeDataOutlivesLaunchAndServesWhenServerRefuses() throws Exception {
        MainActivity first = Main.start(null);
        ListView feed = feed(first, 1);
        Main.until(() -> Main.rowWith(feed, PINNED) >= 0 && pageNum() == 2);
        Main.finish();
        MainActivity main = Main.start(null);
        Main.until(() -> pageNum() == 3);

        List<HomeTabLabelInfo> saved = HomeTabLabelInfoHelper.queryAll();
        saved.get(1).setTabName("本地问答");
        HomeTabLabelInfoHelper.saveData(saved);
        UserInfoProtocol stale = new UserInfoProtocol();
        stale.setAcctId("10001");
        stale.setNickName("张三");
        stale.setToken("token-used-elsewhere");
        UserManager.getInstance().login(stale);
        Main.tap(main, R.id.retry_btn);
        Main.until(() -> strip(main).contains("[本地问答]"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rl_error).getVisibility());
        assertTrue(TextUtils.isEmpty(UserManager.getInstance().getUid()));
    }
}
