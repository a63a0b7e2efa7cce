/*
 * Opens one user's fan list. The starter puts the user id into the intent, and onCreate hands it
 * to FansListPresenter, which is destroyed together with the activity.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.presenter.FansListPresenter;

/**
 * 粉丝列表：某个用户（本人或他人）的粉丝，可在行内关注或取消关注；
 * 加载、分页和标题都由 FansListPresenter 完成。
 */
public class FansListActivity extends BaseActivity {
    /**
     * "uid"：粉丝列表所属用户的 id
     */
    private static final String EXTRA_UID = "uid";

    private FansListPresenter fansListPresenter;

    /**
     * The uid says whose fans are listed. If the extra is missing, the presenter receives null.
     */
    public static void startFansListActivity(Activity activity, String uid) {
        Intent intent = new Intent(activity, FansListActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        fansListPresenter = new FansListPresenter(this, getIntent().getStringExtra(EXTRA_UID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter made in onCreate. Here it runs after super.onDestroy, unlike
        // ForgetPassordActivity, which destroys its presenter first.
        fansListPresenter.destroy();
    }
}
