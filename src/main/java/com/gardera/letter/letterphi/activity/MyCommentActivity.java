/*
 * Shows the user's comments as two tabbed pages, with comments on 信批 documents first and comments
 * on library documents second. onCreate builds matching title and fragment lists for
 * PersonalTabs.bind, and the back button finishes the activity through the NBS-traced onClick.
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
import com.gardera.letter.letterphi.fragment.CommentFileListFragment;
import com.gardera.letter.letterphi.fragment.DocCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：对信批文档和对文库文档的评论两页，长按可删除，均由其 fragment 完成。
 */
@NBSInstrumented
public class MyCommentActivity extends BaseActivity implements View.OnClickListener {

    public static void startMyCommentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyCommentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        findViewById(R.id.back_btn).setOnClickListener(this);
        // Titles and pages pair by index.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.str_comment_doc));
        titles.add(getString(R.string.str_comment_file));
        List<Fragment> fragments = new ArrayList<>();
        // DocCommentFragment sits first, under str_comment_doc, and CommentFileListFragment sits
        // second, under str_comment_file. Reordering one list without the other would put the
        // wrong title on each page.
        fragments.add(new DocCommentFragment());
        fragments.add(new CommentFileListFragment());
        PersonalTabs.bind(this, titles, fragments);
    }

    @Override
    public void onClick(View v) {
        // The click handler is bracketed by trace enter and exit calls. Only the back button case
        // acts.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
