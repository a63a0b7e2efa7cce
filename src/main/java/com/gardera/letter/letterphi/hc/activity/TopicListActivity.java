/*
 * Second step of asking a question. It reads the QuestionProtocol passed from step one and hands
 * it to a TopicListPresenter, telling it whether this is a new question or an edit of an existing
 * one.
 */
package com.gardera.letter.letterphi.hc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.hc.presenter.TopicListPresenter;
import com.gardera.letter.letterphi.protocol.QuestionProtocol;

/**
 * 提问第二步：选择话题、填写悬赏积分并发布。带问题 id 的 QuestionProtocol 是二次编辑，发布时改为修改问题。
 */
public class TopicListActivity extends BaseActivity {
    private static final String EXTRA_QUE = "que";

    private TopicListPresenter presenter;

    /**
     * 打开选择话题页
     *
     * @param questionProtocol 第一步填写的标题和描述；二次编辑时还带问题 id、话题和原悬赏
     */
    public static void startTopicListActivity(Activity activity, QuestionProtocol questionProtocol) {
        Intent intent = new Intent(activity, TopicListActivity.class);
        intent.putExtra(EXTRA_QUE, questionProtocol);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        // The extra is required: the next line dereferences it, so starting this screen without
        // startTopicListActivity throws.
        QuestionProtocol questionProtocol = getIntent().getParcelableExtra(EXTRA_QUE);
        // Only a second edit carries the question id (QuesitonPresenter sets it from WriteQueEvent).
        boolean isWrite = !TextUtils.isEmpty(questionProtocol.getQuestionId());
        // A non-empty question id makes isWrite true, and the presenter then publishes an edit. A
        // null or empty id means a new question.
        presenter = new TopicListPresenter(this, questionProtocol, isWrite);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
