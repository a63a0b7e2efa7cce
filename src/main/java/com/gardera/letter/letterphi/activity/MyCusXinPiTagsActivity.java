/*
 * Hosts the saved 信披 tag list. onCreate inflates the layout and hands the activity to
 * MyCusXinPiTagsPresenter, and the presenter is destroyed after the base class's onDestroy.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.presenter.MyCusXinPiTagsPresenter;

/**
 * 我的信披标签：保存过的信披检索条件，点击即按该标签检索，长按可删除；
 * 逻辑都在 MyCusXinPiTagsPresenter 中。
 */
public class MyCusXinPiTagsActivity extends BaseActivity {

    private MyCusXinPiTagsPresenter myCusXinPiTagsPresenter;

    /**
     * Starts the screen with no extras, since the presenter needs only the activity.
     */
    public static void startMyCusTagsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyCusXinPiTagsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cus_xin_pi_tags);
        myCusXinPiTagsPresenter = new MyCusXinPiTagsPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter built in onCreate, after the base class has run its own teardown.
        myCusXinPiTagsPresenter.destroy();
    }
}
