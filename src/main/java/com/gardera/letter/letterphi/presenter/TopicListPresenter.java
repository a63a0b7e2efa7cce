/*
 * Drives a paged topic list inside a pull-to-refresh layout. A refresh gesture calls present(),
 * which resets the requested page to 1 and starts the list operation; a load-more gesture calls
 * nextPresent(), which moves to the next page. Results arrive in onReceiveEvent, which replaces
 * the backing list on page 1, appends to it on later pages, and tells the adapter to redraw.
 * mPageNum tracks the page being requested, while pageNum counts successful non-empty responses
 * and decides whether the empty or error view is set up. Tapping a row opens the detail screen for
 * that topic.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.TopicDetailActivity;
import com.gardera.letter.letterphi.adapter.TopicContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.TopicListOperation;
import com.gardera.letter.letterphi.protocol.topic.BrowseTopicListResponse;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TopicListPresenter extends BasePresenter<BrowseTopicListResponse>
    implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    public SmartRefreshLayout mSwipeRefreshView;

    private final ListView mQuestListView;

    private TopicListOperation mTopicListOperation;

    private Activity activity;

    /**
     * Backing list shared with listAdapter and changed in place, so the adapter only shows new
     * rows after notifyDataSetChanged is called.
     */
    private List<TopicContentProtocol> topicProtocols = new ArrayList<>();

    private TopicContentAdapter listAdapter;
    /**
     * Page being requested: present() sets it to 1, nextPresent() adds one, and a failed later
     * page steps it back.
     */
    private int mPageNum = 0;

    /**
     * Counts non-empty successful responses and is never reset here, so the empty or error view is
     * only configured before the first successful load.
     */
    private int pageNum;

    private NoFileOrNetWarnView noFileOrNetWarnView;

    public TopicListPresenter(Activity context, final View rootView) {

        activity = context;

        pageNum = 0;

        // get the view for swipe refresh list view
        mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        // load data when refresh starting
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        // get the list view for swipe refresh view
        mQuestListView = (ListView) rootView.findViewById(R.id.quest_list_view);

        // hide the dividers
        mQuestListView.setDividerHeight(0);

        // set empty view
        noFileOrNetWarnView = (NoFileOrNetWarnView) rootView.findViewById(R.id.no_file_or_net_warn);
        // The ListView shows the warning view on its own whenever the adapter holds no rows.
        mQuestListView.setEmptyView(noFileOrNetWarnView);

        // generate the entity that should send to server
        mTopicListOperation = new TopicListOperation("1", "0");


        listAdapter = new TopicContentAdapter(context, topicProtocols);
        mQuestListView.setAdapter(listAdapter);
        mQuestListView.setOnItemClickListener(this);


    }

    public void present() {
        // start again from the first page
        mPageNum = 1;
        // The page goes into the request as a string, so page 1 is sent as "1".
        mTopicListOperation.setRn(String.valueOf(mPageNum));
        mTopicListOperation.setUIEventListener(this);
        mTopicListOperation.start();


    }

    public void nextPresent() {
        // For example, after page 1 has loaded, a load-more gesture requests page 2.
        mPageNum = mPageNum+1;
        mTopicListOperation.setRn(String.valueOf(mPageNum));
        mTopicListOperation.setUIEventListener(this);
        mTopicListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseTopicListResponse obj) {
        if( ProtocolConstant.ResponseDataSuccess(obj.getResultCode()) ) {
            List<TopicContentProtocol> topicList = obj.getTopicList();
            if(!Check.isEmpty(topicList)){
                // Page 1 clears the old rows first, so a refresh replaces the list instead of
                // duplicating it.
                if(mPageNum == 1){
                    if (!topicProtocols.isEmpty()) {
                        topicProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    topicProtocols.addAll(topicList);
                }else{
                    mSwipeRefreshView.finishLoadMore(true);
                    topicProtocols.addAll(topicProtocols.size(), topicList);
                }
                listAdapter.notifyDataSetChanged();
                pageNum++;
            }else{
                // A successful but empty page is reported as type 0, the empty state.
                setErrorOrEmpty(0);
            }
        }else {
            // show warning
            setErrorOrEmpty(1);
            // A failed later page is rolled back so the next load-more asks for it again; if page
            // 3 fails, mPageNum becomes 2 and the next attempt requests 3. Page 1 needs no
            // rollback because present() sets it anyway.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }

    /**
     * Type 0 means empty and type 1 means error. The matching refresh or load-more animation is
     * ended based on mPageNum, and the warning view is only changed while pageNum is still 0.
     */
    private void setErrorOrEmpty(int type){
        if(mPageNum ==1 ){
            mSwipeRefreshView.finishRefresh(true);
        }else{
            mSwipeRefreshView.finishLoadMore(true);
        }
        if(pageNum==0&&type==0){
            onLoadStateChange(type);
        }else if(pageNum==0&&type==1){
            oneErrorStateChange(type);
        }
    }

    private void onLoadStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
    }

    /**
     * Works like onLoadStateChange but also adds a reload click. That click starts autoRefresh,
     * which leads back into onRefresh and present().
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into topicProtocols, which is the list the adapter draws.
        if (!topicProtocols.isEmpty()) {
            TopicContentProtocol topicContentProtocol = topicProtocols.get(position);
            TopicDetailActivity.startTopicDetailActivity(activity, topicContentProtocol);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {


        present();



    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        nextPresent();

    }

    /**
     * If the list is already at the top, a refresh starts; otherwise it only scrolls to the first
     * row, and a second call is needed to refresh.
     */
    public void autoRefresh(){
        int position = mQuestListView.getFirstVisiblePosition();
        if(position == 0){
            mSwipeRefreshView.autoRefresh();
        }else{
            mQuestListView.setSelection(0);
        }
    }


}
