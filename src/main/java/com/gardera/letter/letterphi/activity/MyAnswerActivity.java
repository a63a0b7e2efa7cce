/*
 * Shows the signed-in user's answers and questions as three tabbed pages under a back button.
 * onCreate builds the page titles and the fragments in matching order and hands both lists to
 * PersonalTabs.bind. Only the first page takes an argument: the uid read from UserManager when the
 * activity is created. Click handling is wrapped in the NBS trace engine's enter and exit calls.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.fragment.MyAnswerFragment;
import com.gardera.letter.letterphi.fragment.MyAnswerNormalFragment;
import com.gardera.letter.letterphi.fragment.MyAnswerRewardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问答：我的回答、普通提问、悬赏提问三页，长按可删除，均由其 fragment 完成。
 */
@NBSInstrumented
public class MyAnswerActivity extends BaseActivity implements View.OnClickListener {

    public static void startMyAnswerActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyAnswerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        findViewById(R.id.back_btn).setOnClickListener(this);
        // Titles and pages pair by index.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.str_my_answer_tab));
        titles.add(getString(R.string.str_my_normal_question));
        titles.add(getString(R.string.str_my_reward_question));
        List<Fragment> fragments = new ArrayList<>();
        // The uid is read once, here. The answer page keeps this value even if the signed-in user
        // changes while the activity is alive.
        fragments.add(MyAnswerFragment.getInstance(UserManager.getInstance().getUid()));
        // The two question pages are built without arguments, unlike the answer page.
        fragments.add(new MyAnswerNormalFragment());
        fragments.add(new MyAnswerRewardFragment());
        PersonalTabs.bind(this, titles, fragments);
    }

    @Override
    public void onClick(View v) {
        // Every click is framed by onClickEventEnter and onClickEventExit. A new case must break
        // rather than return, so that the exit call after the switch still runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
