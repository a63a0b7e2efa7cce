/*
 * Opens the list of users that someone follows. The starter stores that user's id as the "uid"
 * extra, onCreate passes it to MyFollowListPresenter, and onDestroy releases the presenter.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.presenter.MyFollowListPresenter;

/**
 * 关注的人：某个用户关注的用户列表，在行内取消关注后该行即被移除；
 * 加载与分页由 MyFollowListPresenter 完成。
 */
public class MyFollowListActivity extends BaseActivity {
    /**
     * "uid"：关注列表所属用户的 id
     */
    private static final String EXTRA_UID = "uid";

    private MyFollowListPresenter myFollowListPresenter;

    /**
     * OtherPersonalActivity calls this with the viewed user's id. Other callers may pass another
     * id, and a null id reaches the presenter as null.
     */
    public static void startMyFollowListActivity(Activity activity, String uid) {
        Intent intent = new Intent(activity, MyFollowListActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_list);
        myFollowListPresenter = new MyFollowListPresenter(this, getIntent().getStringExtra(EXTRA_UID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter made in onCreate, after super.onDestroy.
        myFollowListPresenter.destroy();
    }
}
