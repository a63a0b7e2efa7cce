/*
 * Shows a topic header from the TopicContentProtocol passed in the intent, three tabbed question
 * lists for that topic, and an ask button. onCreate fills the header from the passed protocol,
 * builds the tabs through PersonalTabs.bind, then starts TopicInfoOperation. The reply updates the
 * same mProtocol object in place and redraws the header, so the header shows the passed values
 * until the server answers. The ask button sends users without a uid to login instead of to the
 * question form.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.fragment.DnamicQuestListFragment;
import com.gardera.letter.letterphi.fragment.NewsFragment;
import com.gardera.letter.letterphi.fragment.NoAnswerQuestListFragment;
import com.gardera.letter.letterphi.hc.operation.TopicInfoOperation;
import com.gardera.letter.letterphi.protocol.TopicDetail;
import com.gardera.letter.letterphi.protocol.TopicInfoResponse;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.gardera.letter.letterphi.view.TopicContentItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renraren.framework.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情：头部是话题名、关注按钮（TopicFollowView）和问题数、关注数，打开时用 TopicInfoOperation 刷新；
 * 下面三个标签页：动态（DnamicQuestListFragment）、最新（NewsFragment）、待回答（NoAnswerQuestListFragment）。
 * 右上角"提问"打开一页式悬赏提问。
 */
@NBSInstrumented
public class TopicDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_TOPIC = "extra_topic_protocol";

    /**
     * mTopicInfoPresenter changes this object in place. Each fragment's getInstance receives it
     * while it still holds the intent's values.
     */
    private TopicContentProtocol mProtocol;
    private TopicContentItem mTopicItem;

    /**
     * 话题详情的返回：有 topic_detail 时把最新的名称、关注状态和数量写回话题并刷新头部。
     */
    private final BasePresenter<TopicInfoResponse> mTopicInfoPresenter = new BasePresenter<TopicInfoResponse>() {
        @Override
        protected void onReceiveEvent(TopicInfoResponse response) {
            // A failed result or a missing topic_detail leaves the header with the values from the
            // intent.
            if (ProtocolConstant.ResponseDataSuccess(response.getResultCode()) && response.getTopicDetail() != null) {
                TopicDetail detail = response.getTopicDetail();
                // topic_title_txt is set only in onCreate, so a new title here reaches the header
                // item but not the title bar.
                mProtocol.setTitle(detail.getTitle());
                mProtocol.setAttentionFlag(detail.getAttentionFlag());
                mProtocol.setTotalQuestion(detail.getQuestionNo());
                mProtocol.setTotalCollection(detail.getCollectNo());
                mTopicItem.updateUI(mProtocol);
            }
        }
    };

    public static void startTopicDetailActivity(Activity activity, TopicContentProtocol protocol) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra(EXTRA_TOPIC, protocol);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // getParcelableExtra returns null when the extra is missing, and the getTitle call below
        // needs a protocol. The page therefore expects to be opened through
        // startTopicDetailActivity.
        mProtocol = getIntent().getParcelableExtra(EXTRA_TOPIC);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.ask_txt).setOnClickListener(this);
        ((TextView) findViewById(R.id.topic_title_txt)).setText(mProtocol.getTitle());
        mTopicItem = (TopicContentItem) findViewById(R.id.topic_content_item);
        mTopicItem.updateUI(mProtocol);

        // Titles and fragments are added in matching order because PersonalTabs pairs them by
        // index.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.str_topic_detail_dynamic));
        titles.add(getString(R.string.str_topic_detail_news));
        titles.add(getString(R.string.str_topic_detail_no_answer));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DnamicQuestListFragment.getInstance(mProtocol));
        fragments.add(NewsFragment.getInstance(mProtocol));
        fragments.add(NoAnswerQuestListFragment.getInstance(mProtocol));
        PersonalTabs.bind(this, titles, fragments);

        // The operation starts after the views are set up, so the reply finds mTopicItem ready to
        // update.
        TopicInfoOperation operation = new TopicInfoOperation();
        operation.setTopicId(mProtocol.getTopicId());
        operation.setUIEventListener(mTopicInfoPresenter);
        operation.start();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ask_txt:
                // An empty or null uid counts as logged out, and login opens instead of the
                // question form.
                if (TextUtils.isEmpty(UserManager.getInstance().getUid())) {
                    LoginActivity.startLoginActivityForResult(this);
                } else {
                    // This opens the question mode of QuestionAnswerPulishActivity, which is
                    // started without a request code.
                    QuestionAnswerPulishActivity.startPublishQuestionActivity(this);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The info presenter is the only presenter this page creates, so it is the only one
        // released here.
        mTopicInfoPresenter.destroy();
    }
}
