/*
 * Shows a paged list of answer entries for one topic and opens the web page of a tapped entry. The
 * constructor wires the refresh layout, the list, its adapter and an empty-state warning view,
 * then requests page 1. present restarts at page 1 and nextPresent asks for the next page, both
 * through the same DetailDynamicOperation. onReceiveEvent either replaces the list (page 1) or
 * appends to it. Empty or failed responses go to setErrorOrEmpty, which stops the matching spinner
 * and fills the warning view only while no page has yet brought rows.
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
import com.gardera.letter.letterphi.adapter.DnamicQuestAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.DetailDynamicOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailDyNamicListResponse;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.gardera.letter.letterphi.view.MyListView;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DnamicQuestListPresenter extends BasePresenter<BrowseDetailDyNamicListResponse> implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Page that the current request asks for; 1 means a refresh whose rows replace the list.
     */
    private int mPageNum = 0;
    private TopicContentProtocol protocol;

    private List<AnswerContentProtocol> questDynamicProtocols = new ArrayList<>();
    private DnamicQuestAdapter mDnamicQuestAdapter;
    private final Activity activity;
    private int count = 0;
    /**
     * Counts responses that brought at least one row and is never reset, so once it is above 0 an
     * empty or failed response no longer changes the warning view.
     */
    private int pageNum = 0;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    public SmartRefreshLayout mSwipeRefreshView;
    private DetailDynamicOperation mTopicDynamicListOperation;

    public DnamicQuestListPresenter(Activity activity, View view, TopicContentProtocol protocol) {
        this.activity = activity;
        mSwipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        mTopicDynamicListOperation = new DetailDynamicOperation();
        MyListView mDnamicListView = (MyListView) view.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) view.findViewById(R.id.no_file_or_net_warn);
        // The warning view is set as the list's empty view, so it shows whenever the adapter has
        // no rows.
        mDnamicListView.setEmptyView(noFileOrNetWarnView);
        mDnamicQuestAdapter = new DnamicQuestAdapter(activity, questDynamicProtocols);
        mDnamicListView.setAdapter(mDnamicQuestAdapter);
        mDnamicListView.setOnItemClickListener(this);
        // The first page is requested at the end of construction, after the list and adapter are
        // wired, with the protocol passed in.
        present(protocol);
    }


    /**
     * Resets to page 1 and stores the protocol so that later refreshes and load-more calls reuse
     * its topic id.
     */
    public void present(TopicContentProtocol protocol) {
        this.protocol = protocol;
        mPageNum = 1;
        mTopicDynamicListOperation.setTipicId(protocol.getTopicId());
        mTopicDynamicListOperation.setPageNum(String.valueOf(mPageNum));
        // The listener is set again before every start.
        mTopicDynamicListOperation.setUIEventListener(this);
        mTopicDynamicListOperation.start();
    }

    /**
     * The page number goes up before the request and is taken back after a failed load more, so
     * the next load more asks for that page again. It is not taken back after an empty result.
     */
    public void nextPresent() {
        mPageNum += 1;
        mTopicDynamicListOperation.setTipicId(protocol.getTopicId());
        mTopicDynamicListOperation.setPageNum(String.valueOf(mPageNum));
        mTopicDynamicListOperation.setUIEventListener(this);
        mTopicDynamicListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseDetailDyNamicListResponse response) {
        // A failed result code is routed to setErrorOrEmpty as state 1, and a success with no rows
        // as state 0.
        if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
            List<AnswerContentProtocol> topicDynamicList = response.getTopicDynamicList();
            if (!Check.isEmpty(topicDynamicList)) {
                // Old rows are dropped only when new rows arrived, so a refresh that returns
                // nothing keeps the previous rows on screen.
                if (mPageNum == 1) {
                    if (!questDynamicProtocols.isEmpty()) {
                        questDynamicProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    questDynamicProtocols.addAll(topicDynamicList);
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    questDynamicProtocols.addAll(topicDynamicList);
                }
                mDnamicQuestAdapter.notifyDataSetChanged();
                pageNum++;
            } else {
                setErrorOrEmpty(0);
            }
        } else {
            setErrorOrEmpty(1);
        }
    }

    /**
     * s is 0 for an empty result and 1 for a failure. Worked case: load more for page 3 fails, so
     * finishLoadMore runs, mPageNum drops to 2, and because pageNum is already above 0 the warning
     * view is left alone. If the first refresh fails while pageNum is 0, the warning view gets
     * state 1 and a reload handler.
     */
    private void setErrorOrEmpty(int s) {
        if (mPageNum != 1) {
            mSwipeRefreshView.finishLoadMore(true);
            if (s == 1) {
                mPageNum -= 1;
            }
        } else {
            mSwipeRefreshView.finishRefresh(true);
        }
        // With pageNum above 0 neither branch runs.
        if (pageNum == 0 && s == 0) {
            onLoadStateChange(s);
        } else if (pageNum == 0 && s == 1) {
            oneErrorStateChange(s);
        }
    }


    private void onLoadStateChange(int position) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(position);
    }


    /**
     * Works like onLoadStateChange, but also adds a reload handler that calls autoRefresh on the
     * refresh layout.
     */
    private void oneErrorStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mSwipeRefreshView.autoRefresh();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent();
    }

    /**
     * Redraws the rows from the current list without sending a request.
     */
    public void refreshData() {
        mDnamicQuestAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull to refresh starts over at page 1 with the stored protocol.
        present(protocol);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The row object is cast to AnswerContentProtocol. Its QA info URL, question title and
        // share URL are passed to WebLookActivity.
        Object itemAtPosition = parent.getItemAtPosition(position);
        AnswerContentProtocol protocol = (AnswerContentProtocol) itemAtPosition;
        WebLookActivity.startWebActivity(activity, protocol.getQaInfoUrl(), protocol.getQuestionTitle(), protocol.getQaShareUrl(), "no");
        NBSEventTraceEngine.onItemClickExit();
    }
}
