/*
 * Shows all hot-search tags for one market. The market type arrives as an intent extra, which
 * onCreate passes to a StockHotSearchTAllPresenter that builds the page and is destroyed with the
 * activity.
 */
package com.gardera.letter.letterphi.hc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.hc.presenter.StockHotSearchTAllPresenter;

/**
 * 某个市场的全部热搜标签（a A股、3 新三板、y 预披露、h 港股、4 四板），按分组列出，点击标签打开信披搜索结果页。
 */
public class StockHotSearchTAllActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";

    private StockHotSearchTAllPresenter presenter;

    /**
     * 打开全部热搜标签页
     *
     * @param type 市场类型，不能为空
     */
    public static void startStockHotSearchTAllActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, StockHotSearchTAllActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_hot_search_all);
        presenter = new StockHotSearchTAllPresenter(this);
        // The type is read under the same key the start helper writes. A launch that bypasses the
        // helper passes null to present.
        presenter.present(getIntent().getStringExtra(EXTRA_TYPE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
