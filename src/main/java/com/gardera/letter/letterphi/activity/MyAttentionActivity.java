/*
 * Shows the user's followed questions and followed topics as two tabbed pages. onCreate pairs each
 * title with its fragment by list position and passes both lists to PersonalTabs.bind; neither
 * fragment gets an argument here. The back button is the only view wired to onClick, which
 * finishes the activity inside the NBS trace calls.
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
import com.gardera.letter.letterphi.fragment.AttentionQuestionFragment;
import com.gardera.letter.letterphi.fragment.AttentionTopicListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：关注的问题和关注的话题两页，各页的加载、刷新与跳转由其 fragment 完成。
 */
@NBSInstrumented
public class MyAttentionActivity extends BaseActivity implements View.OnClickListener {

    public static void startMyAttentionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyAttentionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        // The activity is the back button's listener. onClick handles only R.id.back_btn, so any
        // other view given this listener does nothing.
        findViewById(R.id.back_btn).setOnClickListener(this);
        // Titles and pages pair by index.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.str_attention_question));
        titles.add(getString(R.string.str_attention_topic));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AttentionQuestionFragment());
        fragments.add(new AttentionTopicListFragment());
        PersonalTabs.bind(this, titles, fragments);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit trace calls frame the switch. A new case must break rather than
        // return, so that the exit call still runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
