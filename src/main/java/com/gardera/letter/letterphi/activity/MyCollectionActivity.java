/*
 * Shows the user's collections as four tabbed pages: answers, documents, articles and 信批 items.
 * Titles and fragments are built in the same order and handed to PersonalTabs.bind. Adding a page
 * therefore means adding an entry to both lists at the same position. Only the back button is
 * wired to onClick, which finishes the activity inside the NBS trace calls.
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
import com.gardera.letter.letterphi.fragment.CollectAnswerFragment;
import com.gardera.letter.letterphi.fragment.CollectFileFragment;
import com.gardera.letter.letterphi.fragment.CollectWordFragment;
import com.gardera.letter.letterphi.fragment.CollectXinPiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：收藏的回答、文档、文章和信批四页，各页的加载、取消收藏与跳转由其 fragment 完成。
 */
@NBSInstrumented
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {

    public static void startMyCollectionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyCollectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        findViewById(R.id.back_btn).setOnClickListener(this);
        // Titles and pages pair by index.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.str_collect_answer));
        titles.add(getString(R.string.str_collect_file));
        titles.add(getString(R.string.str_collect_word));
        titles.add(getString(R.string.str_collect_xinpi));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectAnswerFragment());
        fragments.add(new CollectFileFragment());
        fragments.add(new CollectWordFragment());
        // The fourth fragment lines up with str_collect_xinpi. Keeping both lists the same length
        // keeps every title matched to its page.
        fragments.add(new CollectXinPiFragment());
        PersonalTabs.bind(this, titles, fragments);
    }

    @Override
    public void onClick(View v) {
        // The exit trace call after the switch must stay reachable. A case added later should
        // break, not return.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
