/*
 * Shows a topic's questions that have no answers in a pull-to-refresh list and opens a tapped
 * question in WebLookActivity. The constructor sets up the views and one DetailNoAnswerOperation
 * but leaves the topic null. present(topic) stores the topic, sets its id on the operation and
 * asks for page 1. nextPresent reuses the id already on the operation and asks for the next page.
 * onReceiveEvent replaces rows for page 1 and appends them otherwise. Empty or failed replies go
 * to setErrorOrEmpty, which ends the animation and fills the warning view while no rows have
 * arrived.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.OtherPostQuestionAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.DetailNoAnswerOperation;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailNoAnswerListResponse;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.gardera.letter.letterphi.view.MyListView;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 无人回答列表
 */
@NBSInstrumented
public class NoAnswerQuestListPresenter extends BasePresenter<BrowseDetailNoAnswerListResponse> implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener{

    private final Activity activity;
    // 当前页
    private int mPageNum = 0;
    // 下拉刷新
    public SmartRefreshLayout mSwipeRefreshView;
    // 数据集
    private List<QuestionContentProtocol> questDynamicProtocols = new ArrayList<>();
    /**
     * The adapter is given questDynamicProtocols, which is only cleared and appended to in place
     * before notifyDataSetChanged.
     */
    private OtherPostQuestionAdapter mOtherPostQuestionAdapter;
    private DetailNoAnswerOperation mTopicDynamicListOperation;
    // 专题信息
    private TopicContentProtocol protocol;
    /**
     * Counts replies that brought rows and is never reset; the warning view is only filled while
     * it is 0.
     */
    private int pageNum = 0;

    private NoFileOrNetWarnView noFileOrNetWarnView;

    public NoAnswerQuestListPresenter(Activity activity, View view) {
        this.activity = activity;

        mSwipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.srf_refresh);
        // The constructor never calls present, and protocol stays null until present is called
        // with a topic; onRefresh passes that stored field on to present.
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        // 列表
        MyListView questListView = (MyListView) view.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) view.findViewById(R.id.no_file_or_net_warn);
        // Once the empty view is set, the list shows the warning view whenever the adapter holds
        // no rows.
        questListView.setEmptyView(noFileOrNetWarnView);

        mTopicDynamicListOperation = new DetailNoAnswerOperation();

        mOtherPostQuestionAdapter = new OtherPostQuestionAdapter(activity,questDynamicProtocols);
        questListView.setAdapter(mOtherPostQuestionAdapter);

        questListView.setOnItemClickListener(this);
    }

    /**
     * Resets to page 1 so the reply replaces the rows, and stores the topic for later refreshes.
     */
    public void present(TopicContentProtocol protocol){
        mPageNum = 1;
        this.protocol = protocol;
        mTopicDynamicListOperation.setTipicId(protocol.getTopicId());
        mTopicDynamicListOperation.setPageNum(String.valueOf(mPageNum));
        mTopicDynamicListOperation.setUIEventListener(this);
        mTopicDynamicListOperation.start();
    }

    public void nextPresent(){
        mPageNum ++;
        // Only the page changes here; the topic id set by the last present call is still on the
        // operation.
        mTopicDynamicListOperation.setPageNum(String.valueOf(mPageNum));
        mTopicDynamicListOperation.setUIEventListener(this);
        mTopicDynamicListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseDetailNoAnswerListResponse obj) {
        // 请求成功
        if(ProtocolConstant.ResponseDataSuccess(obj.getResultCode())){
            List<QuestionContentProtocol> topicNoansList = obj.getTopicNoansList();
            // 1. 首先从页面中获取到数据
            if(!Check.isEmpty(topicNoansList)) {
                // 2. 刷新数据清空一次
                if(mPageNum == 1) {
                    if (!questDynamicProtocols.isEmpty()) {
                        questDynamicProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    questDynamicProtocols.addAll(topicNoansList);
                }else{
                    mSwipeRefreshView.finishLoadMore(true);
                    // Appends at the end: 10 rows plus 10 new ones fill positions 0 to 19.
                    questDynamicProtocols.addAll(questDynamicProtocols.size(), topicNoansList);
                }
                mOtherPostQuestionAdapter.notifyDataSetChanged();
                pageNum ++ ;
            }else{
                setErrorOrEmpty(0);
            }
        }else{
            setErrorOrEmpty(1);
            // The step back has to come after setErrorOrEmpty, which picks the animation to end
            // from mPageNum. If page 2 fails, setErrorOrEmpty still sees 2 and ends the load more.
            // Then mPageNum drops to 1, so the next load more asks for page 2 again. An empty page
            // is not stepped back.
            if(mPageNum > 1){
                mPageNum --;
            }
        }
    }

    /**
     * errorState 0 is a successful reply with no rows, and 1 is a failed reply. Any page other
     * than 1 ends the load-more animation, and page 1 ends the refresh.
     */
    private void setErrorOrEmpty(int errorState){
        if(mPageNum != 1){
            mSwipeRefreshView.finishLoadMore(true);
        }else{
            mSwipeRefreshView.finishRefresh(true);
        }
        // Only while pageNum is 0 is the warning view built; after rows have been shown, they stay
        // on screen.
        if(pageNum == 0 && errorState == 0){
            onLoadStateChange(errorState);
        }else if(pageNum == 0 && errorState == 1){
            oneErrorStateChange(errorState);
        }
    }
    private void onLoadStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
    }

    /**
     * Does what onLoadStateChange does, and also makes a tap on the warning view start an
     * automatic refresh, which goes through onRefresh with the stored topic.
     */
    private void oneErrorStateChange(int state){
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        present(protocol);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // 4. 页面跳转
        QuestionContentProtocol item = (QuestionContentProtocol) adapterView.getItemAtPosition(position);
        WebLookActivity.startWebActivity(activity,item.getQaInfoUrl(),item.getQuestionTitle(),item.getQaShareUrl(),"no");
        NBSEventTraceEngine.onItemClickExit();
    }
}
