/*
 * Opens the disclosure search result screen for one HotTagSubProtocol, from an Activity or from
 * another context such as a push handler. onCreate passes the protocol to
 * XinPiSearchResultActivityPresenter. Back presses go to the presenter first, and onDestroy
 * destroys it.
 */
package com.gardera.letter.letterphi.hc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.hc.presenter.XinPiSearchResultActivityPresenter;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;

/**
 * 信披搜索结果页：按 HotTagSubProtocol（模块、关键词、标签）搜索公告，四个筛选条、分页和非会员的“查看更多”。
 * 页面逻辑都在 XinPiSearchResultActivityPresenter 中；返回键先收起打开的筛选弹窗，没有弹窗时才关闭页面。
 */
public class XinPiSearchResultActivity extends BaseActivity {
    private static final String EXTRA_HOT_TAG = "hotTagSubProtocol";

    /**
     * The presenter is held here: the event bus keeps only a weak reference to it.
     */
    private XinPiSearchResultActivityPresenter presenter;

    /**
     * 打开搜索结果页
     */
    public static void startXinPiSearchResultActivity(Context context, HotTagSubProtocol hotTagSubProtocol) {
        Intent intent = new Intent(context, XinPiSearchResultActivity.class);
        intent.putExtra(EXTRA_HOT_TAG, hotTagSubProtocol);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // because there is no current task to put it in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 推送打开搜索结果页（参数顺序相反，context 不是 Activity）
     */
    public static void startXinPiSearchResultActivity(HotTagSubProtocol hotTagSubProtocol, Context context) {
        // Only swaps the arguments; it behaves exactly like the other overload.
        startXinPiSearchResultActivity(context, hotTagSubProtocol);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_pi_search_result);
        HotTagSubProtocol hotTagSubProtocol = getIntent().getParcelableExtra(EXTRA_HOT_TAG);
        presenter = new XinPiSearchResultActivityPresenter(this, hotTagSubProtocol);
    }

    @Override
    public void onBackPressed() {
        // While a filter popup is open, a back press only closes the popup; a second press leaves
        // the screen.
        if (presenter.isPopWindow()) {
            presenter.dismissPopWindow();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
