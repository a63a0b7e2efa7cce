/*
 * Shows the latest news entries for one topic in a pull-to-refresh list and opens a tapped entry
 * in WebLookActivity. present stores the topic and asks for page 1, and nextPresent asks for the
 * next page of that same topic. Both reuse one NewsOperation that reports back to onReceiveEvent.
 * Replies replace the rows for page 1 and append them for any other page. Empty or failed replies
 * go to setErrorOrEmpty, which ends the animation and, until some page has brought rows, fills the
 * warning view. The constructor calls present, so the topic is stored before nextPresent or
 * onRefresh read it.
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
import com.gardera.letter.letterphi.adapter.NewsAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.NewsOperation;
import com.gardera.letter.letterphi.protocol.NewsContentProtocol;
import com.gardera.letter.letterphi.protocol.topic.BrowseNewsResponse;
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
 * 最新动态列表
 */
@NBSInstrumented
public class NewsPresenter extends BasePresenter<BrowseNewsResponse> implements AdapterView.OnItemClickListener,OnLoadMoreListener, OnRefreshListener{

    private final Activity activity;
    // 当前页
    private int mPageNum = 0;
    // 专题信息
    private TopicContentProtocol protocol;
    // 下拉刷新
    public SmartRefreshLayout mSwipeRefreshView;
    // 数据集
    private List<NewsContentProtocol> questDynamicProtocols = new ArrayList<>();
    private NewsAdapter listAdapter;
    private NewsOperation mNewsOperation;
    private int count = 0;
    /**
     * Counts replies that brought rows and is never reset; setErrorOrEmpty fills the warning view
     * only while it is 0.
     */
    private int pageNum = 0;

    private NoFileOrNetWarnView noFileOrNetWarnView;

    public NewsPresenter(Activity activity, View view, TopicContentProtocol protocol) {
        this.activity = activity;

        mSwipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        mNewsOperation = new NewsOperation();

        MyListView questListView = (MyListView) view.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) view.findViewById(R.id.no_file_or_net_warn);
        // Once the empty view is set, the list shows the warning view whenever the adapter has no
        // rows.
        questListView.setEmptyView(noFileOrNetWarnView);
        // The adapter is handed questDynamicProtocols, which this class only clears and appends to
        // in place before notifyDataSetChanged.
        listAdapter = new NewsAdapter(activity,questDynamicProtocols);
        questListView.setAdapter(listAdapter);
        questListView.setOnItemClickListener(this);

        // 网络请求
        present(protocol);
    }

    /**
     * Stores the topic so that onRefresh and nextPresent can reuse it, and resets to page 1 so the
     * reply replaces the rows instead of appending.
     */
    public void present(TopicContentProtocol protocol){
        this.protocol = protocol;
        mPageNum = 1;
        mNewsOperation.setTipicId(protocol.getTopicId());
        mNewsOperation.setPageNum(String.valueOf(mPageNum));
        mNewsOperation.setUIEventListener(this);
        mNewsOperation.start();
    }

    public void nextPresent(){
        mPageNum ++;
        // The topic id is set again from the stored protocol, so every page asks for the topic
        // last passed to present.
        mNewsOperation.setTipicId(protocol.getTopicId());
        mNewsOperation.setPageNum(String.valueOf(mPageNum));
        mNewsOperation.setUIEventListener(this);
        mNewsOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseNewsResponse obj) {
        // 请求成功
        if(ProtocolConstant.ResponseDataSuccess(obj.getResultCode())){
            // 1. 首先从页面中获取到数据
            List<NewsContentProtocol> topicDynamicList = obj.getResult();
            // When a successful reply holds no rows, the rows already shown are kept and
            // setErrorOrEmpty gets state 0.
            if(!Check.isEmpty(topicDynamicList)) {
                // 2. 刷新数据清空一次
                if(mPageNum == 1) {
                    if (!questDynamicProtocols.isEmpty()) {
                        questDynamicProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    questDynamicProtocols.addAll(topicDynamicList);
                }else{
                    mSwipeRefreshView.finishLoadMore(true);
                    questDynamicProtocols.addAll(questDynamicProtocols.size(), topicDynamicList);
                }
                listAdapter.notifyDataSetChanged();
                pageNum ++ ;
            }else{
                setErrorOrEmpty(0);
            }
        }else{
            setErrorOrEmpty(1);
        }
    }

    /**
     * errorState 0 is a successful reply with no rows, and 1 is a failed reply. On a later page
     * the load-more animation ends, and a failure steps mPageNum back so the same page is asked
     * for again. For example, if page 3 fails, mPageNum drops to 2 and the next load more asks for
     * 3. An empty page keeps its number.
     */
    private void setErrorOrEmpty(int errorState){
        if(mPageNum != 1){
            mSwipeRefreshView.finishLoadMore(true);
            if(errorState == 1){
                mPageNum --;
            }
        }else{
            mSwipeRefreshView.finishRefresh(true);
        }
        // The warning view is built only while pageNum is 0, so once rows have been shown, later
        // empty or failed replies leave them in place.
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
     * automatic refresh, which reaches onRefresh and asks for page 1 of the stored topic.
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

    /**
     * Only redraws the rows from the current list; no request is sent.
     */
    public void refreshData() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Uses the topic stored by the last present call.
        present(protocol);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // 4. 页面跳转
        NewsContentProtocol newsContentProtocol = (NewsContentProtocol) parent.getAdapter().getItem(position);
        WebLookActivity.startWebActivity(activity,newsContentProtocol.getQaInfoUrl(),newsContentProtocol.getQuesTitle(),newsContentProtocol.getQaInfoShareUrl(),"no");
        NBSEventTraceEngine.onItemClickExit();
    }
}
