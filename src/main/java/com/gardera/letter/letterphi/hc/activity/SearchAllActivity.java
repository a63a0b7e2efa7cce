/*
 * Opens the global search screen. All of its behaviour lives in a SearchAllPresenter that is
 * created with this activity and destroyed with it.
 */
package com.gardera.letter.letterphi.hc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.hc.presenter.SearchAllPresenter;

/**
 * 全局搜索：热门搜索、搜索历史、联想词，以及问答、文章、文库、话题、用户、热搜标签六个结果页。
 */
public class SearchAllActivity extends BaseActivity {

    private SearchAllPresenter presenter;

    /**
     * 打开搜索页
     */
    public static void startSearchAllActivity(Activity activity) {
        // Always started from an Activity, so no new-task flag is needed.
        activity.startActivity(new Intent(activity, SearchAllActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        presenter = new SearchAllPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the presenter here releases whatever it still holds on this screen.
        presenter.destroy();
    }
}
