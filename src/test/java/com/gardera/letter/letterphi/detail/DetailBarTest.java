/*
 * Robolectric tests drive the detail page's bar, the filter screen, points and the image viewer
 * against the replacement server, checking each tap on the screen and then in the HTML the server
 * serves. Most tests register and sign in a fresh account with Detail.newUser and open a page the
 * way list rows do with Detail.detail. They then tap a bar view and poll with until until
 * Detail.page reflects the change. After each test, drain lets answers still in flight be
 * delivered before Robolectric resets the main looper for the next test.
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
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.MyCollectionActivity;
import com.gardera.letter.letterphi.activity.QuestionAnswerPulishActivity;
import com.gardera.letter.letterphi.activity.web.PointWebActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.ConditionEvent;
import com.gardera.letter.letterphi.fragment.CollectXinPiFragment;
import com.gardera.letter.letterphi.hc.activity.ImageViewerActivity;
import com.gardera.letter.letterphi.operation.CollectionAnswerOperation;
import com.gardera.letter.letterphi.operation.XinpiCollectOperation;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.answer.BrowseAnswerResponse;
import com.google.gson.Gson;
import com.renraren.framework.presenter.BasePresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The detail page's bar (like, collect, comment, share), the filter screen, points and images. */
@RunWith(RobolectricTestRunner.class)
public class DetailBarTest {

    /**
     * Runs after every test, failing ones included, so requests a test left running can answer on
     * the main looper before it is reset; Detail.drain explains why a lost answer breaks later
     * tests.
     */
    @After
    public void drain() throws InterruptedException {
        Detail.drain();
    }

    /**
     * Both shared paths already hold a '?' query, which Detail.detail needs when it builds the
     * share URL by replacing '?' with '?share=1&'.
     */
    private static final String FILE = "app/file_info_new?file_id=3";
    private static final String DOC = "app/doc_info_new?down_code=1001&module_code=a";

    /**
     * Each bar button keeps its caption or count in a child with id album_comment_num, so the same
     * helper reads a caption such as 赞 before a tap and a number after it.
     */
    private static String label(View view) {
        return ((TextView) view.findViewById(R.id.album_comment_num)).getText().toString();
    }

    /** A count the server's page shows, e.g. count(html, "点赞"). */
    private static int count(String html, String name) {
        // The pattern is the name, a space, then digits: for HTML holding "点赞 7" and the name 点赞
        // it returns 7. The first match wins, and a page without the pattern fails the assertion
        // instead of giving a default.
        Matcher m = Pattern.compile(name + " (\\d+)").matcher(html);
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** The like button of an answer page likes the answer; the server counts it. */
    @Test
    public void likeAnAnswer() throws Exception {
        // A fresh account has never liked answer 1, so the count read before the page opens is the
        // baseline that the server must raise by exactly one.
        Detail.newUser();
        int likes = count(Detail.page("answer/answerIndex?answer_id=1"), "点赞");
        WebLookActivity page = Detail.detail("answer/answerIndex?answer_id=1", "年报中的关键审计事项应如何披露？");
        View like = page.findViewById(R.id.user_like_view);
        assertEquals("赞", label(like));
        like.performClick();
        // The label turns to 1 at once on the tap, before any server answer; the server side is
        // checked only by the polling below.
        assertEquals("1", label(like));
        until(() -> {
            try {
                // until calls this every 50 ms; a checked exception from page is rethrown as
                // AssertionError because a BooleanSupplier cannot throw it.
                return count(Detail.page("answer/answerIndex?answer_id=1"), "点赞") == likes + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The collect button of an answer page puts the answer in my collection. */
    @Test
    public void collectAnAnswer() throws Exception {
        Detail.newUser();
        WebLookActivity page = Detail.detail("answer/answerIndex?answer_id=4", "日常关联交易超出预计金额需要补充审议吗？");
        View collect = page.findViewById(R.id.user_collect_view);
        assertEquals("收藏", label(collect));
        collect.performClick();
        assertEquals("1", label(collect));
        // The collection is read after a fixed wait rather than by polling, so the collect request
        // has to reach the server within settle's 0.5 s.
        Detail.settle();
        // A brand-new account has collected nothing else, so page 1 must hold exactly one answer,
        // answer 4.
        CollectionAnswerOperation mine = new CollectionAnswerOperation();
        mine.setPageNum("1");
        BrowseAnswerResponse r = Detail.run(mine);
        assertEquals(1, r.getAnswerList().size());
        assertEquals("4", r.getAnswerList().get(0).getAnswerId());
    }

    /** A file page collects and likes the file; the server's page shows both; reopened, the page starts from them, so taps undo them. */
    @Test
    public void collectAndLikeAFile() throws Exception {
        Detail.newUser();
        // The page before any tap gives the baseline counts, so likes and collects made earlier by
        // other accounts on file 3 do not affect the checks.
        String before = Detail.page(FILE);
        WebLookActivity page = Detail.detail(FILE, "关联交易审议流程图");
        page.findViewById(R.id.user_collect_view).performClick();
        page.findViewById(R.id.user_like_view).performClick();
        assertEquals("1", label(page.findViewById(R.id.user_collect_view)));
        assertEquals("1", label(page.findViewById(R.id.user_like_view)));
        until(() -> {
            try {
                String after = Detail.page(FILE);
                // Waits for all three effects together: this user's 已收藏 marker, and the like and
                // collect counts each one above the baseline.
                return after.contains("已收藏") && count(after, "点赞") == count(before, "点赞") + 1
                        && count(after, "收藏") == count(before, "收藏") + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // A second page for the same file takes its bar state from the server. The wait for the
        // collect label to leave the plain 收藏 caption ensures the following taps undo rather than
        // collect and like again.
        WebLookActivity again = Detail.detail(FILE, "关联交易审议流程图");
        until(() -> !"收藏".equals(label(again.findViewById(R.id.user_collect_view))));
        again.findViewById(R.id.user_collect_view).performClick();
        again.findViewById(R.id.user_like_view).performClick();
        until(() -> {
            try {
                String after = Detail.page(FILE);
                // Undoing both taps must return the counts to the baseline and remove the 已收藏
                // marker.
                return !after.contains("已收藏") && count(after, "点赞") == count(before, "点赞") && count(after, "收藏") == count(before, "收藏");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A question page's answer opens that answer's page, whose bar collects and likes it. */
    @Test
    public void answerReachedFromItsQuestion() throws Exception {
        Detail.newUser();
        // Takes the first answer link in question 1's HTML: group 1 is the whole href and group 2
        // the answer id used to read that answer's like count.
        Matcher link = Pattern.compile("href=\"([^\"]*answerIndex\\?answer_id=(\\d+)[^\"]*)\"").matcher(Detail.page("app/quest_info?ques_id=1"));
        assertTrue(link.find());
        int likes = count(Detail.page("answer/answerIndex?answer_id=" + link.group(2)), "点赞");
        WebLookActivity question = Detail.detail("app/quest_info?ques_id=1", "年报中的关键审计事项应如何披露？");
        WebView web = question.findViewById(R.id.web_view);
        // Feeds the link to the page's WebViewClient as a tap would. The HTML escapes & as &amp;,
        // so it is unescaped first, and the client must return true, handling the URL itself by
        // starting another screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&")));
        // The intent the client started is taken from the application's shadow and opened as the
        // answer's own page.
        WebLookActivity answer = Detail.open(WebLookActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        answer.findViewById(R.id.user_collect_view).performClick();
        answer.findViewById(R.id.user_like_view).performClick();
        until(() -> {
            try {
                return count(Detail.page("answer/answerIndex?answer_id=" + link.group(2)), "点赞") == likes + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // No page number is set here; the test only needs the first collected answer to be the
        // linked one.
        CollectionAnswerOperation mine = new CollectionAnswerOperation();
        BrowseAnswerResponse r = Detail.run(mine);
        assertEquals(link.group(2), r.getAnswerList().get(0).getAnswerId());
    }

    /** In My collection, the collect button of a disclosure row un-collects it and drops the row. */
    @Test
    public void unCollectADisclosure() throws Exception {
        Detail.newUser();
        XinpiCollectOperation collect = new XinpiCollectOperation();
        // Collects document 1003 directly through the operation, built from a JSON row with
        // collect_flag 1, so My collection already has one disclosure row when it opens.
        collect.setXinPiContentProtocol(new Gson().fromJson("{\"down_code\":\"1003\",\"collect_flag\":\"1\"}", XinPiSearchProtocol.class));
        Detail.run(collect);
        assertTrue(Detail.page("app/doc_info_new?down_code=1003").contains("已收藏"));

        MyCollectionActivity mine = Detail.open(MyCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        ListView list = null;
        // The loop keeps the list of the last CollectXinPiFragment among the screen's fragments.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectXinPiFragment) {
                list = f.getView().findViewById(R.id.quest_list_view);
            }
        }
        // Copied into an effectively final local so the lambdas below can use it.
        ListView rows = list;
        until(() -> rows.getAdapter().getCount() == 1);
        // Builds a fresh row view from the adapter and taps its collect view; the count dropping
        // to 0 shows the row was removed after the server's answer.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.user_collect_view).performClick();
        until(() -> rows.getAdapter().getCount() == 0);
        assertFalse(Detail.page("app/doc_info_new?down_code=1003").contains("已收藏"));
    }

    /** The comment editor a detail page's comment button opens. */
    private static QuestionAnswerPulishActivity commentEditor(String path, String title) throws InterruptedException {
        // Tapping comment_txt must start QuestionAnswerPulishActivity; a null intent from
        // Detail.started fails here instead of inside open.
        WebLookActivity page = Detail.detail(path, title);
        page.findViewById(R.id.comment_txt).performClick();
        Intent intent = Detail.started(page, QuestionAnswerPulishActivity.class);
        assertNotNull(intent);
        return Detail.open(QuestionAnswerPulishActivity.class, intent);
    }

    private static void comment(String path, String title) throws Exception {
        Detail.newUser();
        QuestionAnswerPulishActivity editor = commentEditor(path, title);
        // The editor opened from a comment button must show the anonymous check box.
        assertTrue(editor.findViewById(R.id.anonymous_check_box).isShown());
        // The account's uid makes the text unique, so finding it in the page proves that this
        // comment was stored.
        String text = "评论 " + UserManager.getInstance().getUid();
        ((EditText) editor.findViewById(R.id.quest_answer_content)).setText(text);
        editor.findViewById(R.id.commit_txt).performClick();
        // Waits for both the success toast and the editor finishing, since the editor closes only
        // after a delay that until's moving looper clock lets run.
        until(() -> Detail.toasted("发布成功") && editor.isFinishing());
        // The editor must end with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(Detail.page(path).contains(text));
    }

    /** Comment on a disclosure document from its page. */
    @Test
    public void commentOnADocument() throws Exception {
        // Uses the DOC path, whose query has down_code and module_code.
        comment(DOC, "云帆股份2023年年度报告");
    }

    /** Comment on a file from its page. */
    @Test
    public void commentOnAFile() throws Exception {
        comment("app/file_info_new?file_id=2", "股权激励计划草案范本");
    }

    /** An empty comment is refused and the editor stays; signed out, the button asks to log in. */
    @Test
    public void commentChecks() throws Exception {
        Detail.newUser();
        QuestionAnswerPulishActivity editor = commentEditor(DOC, "云帆股份2023年年度报告");
        // Committing with nothing typed must toast at once. settle then allows time for any
        // delayed close, so isFinishing still being false shows that the editor stayed.
        editor.findViewById(R.id.commit_txt).performClick();
        assertTrue(Detail.toasted("内容不能为空"));
        Detail.settle();
        assertFalse(editor.isFinishing());

        // After signing out, a fresh page's comment button must start LoginActivity instead of the
        // editor.
        Detail.signedOut();
        WebLookActivity page = Detail.detail(DOC, "云帆股份2023年年度报告");
        page.findViewById(R.id.comment_txt).performClick();
        assertNotNull(Detail.started(page, LoginActivity.class));
    }

    /** The filter screen shows a market's conditions; the chosen ones are broadcast as a ConditionEvent. */
    @Test
    public void filterScreen() throws Exception {
        // A bare Activity is enough to call startConditionListActivity with the argument "a"; its
        // shadow records the intent that opens the filter screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebLookActivity.startConditionListActivity(host, "a");
        WebLookActivity filter = Detail.open(WebLookActivity.class, shadowOf(host).getNextStartedActivity());
        // The conditions come from the server, so the test waits until the area list shows 北京; the
        // file type conditions must stay hidden for this screen.
        until(() -> texts(filter.findViewById(R.id.area_condition_view)).contains("北京"));
        assertFalse(filter.findViewById(R.id.file_type_condition_view).isShown());
        check(filter.findViewById(R.id.area_condition_view), "北京");
        check(filter.findViewById(R.id.notice_condition_view), "定期报告");

        // A one-element array lets the anonymous listener store the event. The listener is made
        // before the commit tap so it can catch the broadcast, and it is destroyed once the event
        // has arrived.
        ConditionEvent[] got = new ConditionEvent[1];
        BasePresenter<Object> listener = new BasePresenter<Object>() {
            @Override
            protected void onReceiveEvent(Object o) {
                if (o instanceof ConditionEvent) {
                    got[0] = (ConditionEvent) o;
                }
            }
        };
        filter.findViewById(R.id.condition_commit).performClick();
        until(() -> got[0] != null);
        listener.destroy();
        // The ids and names are compared as exact strings, so any change in how the screen joins
        // the chosen conditions breaks these checks.
        assertEquals("4北京DOT301DOT", got[0].getIds());
        assertEquals("定期报告DOT", got[0].getNames());
        assertTrue(filter.isFinishing());
    }

    /**
     * findViewsWithText collects views whose text contains the name, ignoring case, and the first
     * one is checked, so the name must match the intended box first; an absent name throws
     * IndexOutOfBoundsException.
     */
    private static void check(View conditions, String name) {
        ArrayList<View> found = new ArrayList<>();
        conditions.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) found.get(0)).setChecked(true);
    }

    /** Sharing a page from its share sheet earns points on the server. */
    @Test
    public void shareAndEarnPoints() throws Exception {
        // A new account starts with 20 points, and one share is expected to raise that to 22.
        String uid = Detail.newUser();
        assertTrue(Detail.page("app/my_point?acct_id=" + uid).contains("我的积分：20"));
        WebLookActivity page = Detail.detail(DOC, "云帆股份2023年年度报告");
        page.findViewById(R.id.user_share_view).performClick();
        // The share sheet is a dialog; ShadowDialog.getLatestDialog returns the last one shown,
        // and its share_weixin_ll row is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_weixin_ll).performClick();
        until(() -> {
            try {
                return Detail.page("app/my_point?acct_id=" + uid).contains("我的积分：22");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The score in "Me" opens my points page. */
    @Test
    public void pointsPageFromProfile() throws Exception {
        String uid = Detail.newUser();
        // Switching to the personal tab and settling lets the profile data load before the score
        // is tapped.
        MainActivity main = Detail.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_personal).performClick();
        Detail.settle();
        main.findViewById(R.id.personal_score_num).performClick();
        PointWebActivity points = Detail.open(PointWebActivity.class, Detail.started(main, PointWebActivity.class));
        // The expected URL is host(), then "/app/my_point?acct_id=" and the account id, compared
        // as an exact string.
        assertEquals(Detail.host() + "/app/my_point?acct_id=" + uid, shadowOf((WebView) points.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("我的积分", ((TextView) points.findViewById(R.id.web_title_txt)).getText().toString());
    }

    /** Once a page has loaded, its images open full-screen at the tapped one. */
    @Test
    public void imagesOfAPageFullScreen() throws Exception {
        Detail.signedOut();
        // The title passed holds "@@@"; the page shows only the part before it, as the next
        // assertion checks.
        WebLookActivity page = Detail.detail("article/articleIndex?article_id=1", "年报披露十大常见问题@@@梳理年报编制中最常见的十个披露问题");
        assertEquals("年报披露十大常见问题", ((TextView) page.findViewById(R.id.web_title_txt)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric does not load the page, so onPageFinished is called by hand; the client must
        // then evaluate script that wires the images to the imagelistner bridge.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("imagelistner.openImage"));

        // what the page's script calls when the second image is tapped
        String a = Detail.host() + "app/img/article_1.png", b = Detail.host() + "app/img/article_2.png";
        // Calls the bridge object directly with what the page's script would pass: a JSON array of
        // two image URLs and the tapped index 1.
        WebLookActivity.ImageJsInterface bridge = (WebLookActivity.ImageJsInterface) shadowOf(web).getJavascriptInterface("imagelistner");
        bridge.openImage("[\"" + a + "\",\"" + b + "\"]", 1);
        Intent intent = Detail.started(page, ImageViewerActivity.class);
        // The intent carries both URLs in imgList and the tapped position 1.
        assertEquals(2, intent.getStringArrayListExtra("imgList").size());
        assertEquals(1, intent.getIntExtra("position", 0));
        ImageViewerActivity viewer = Detail.open(ImageViewerActivity.class, intent);
        ViewGroup images = viewer.findViewById(R.id.imagePreivew);
        assertTrue(images.isShown());
        // The viewer's ViewPager is the last child of imagePreivew, and its current item must be
        // the second image.
        assertEquals(1, ((ViewPager) images.getChildAt(images.getChildCount() - 1)).getCurrentItem());
    }
}
