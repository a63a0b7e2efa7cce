/*
 * Shows a paged list of topic items with pull-to-refresh and load-more, and opens a topic's detail
 * screen when a row is tapped. Refresh and load-more gestures call present or nextPresent, which
 * put the page number on an AttentionTopicListOperation and start it; its response arrives in
 * onReceiveEvent. A successful first page replaces topicProtocols and a later page is appended,
 * each followed by an adapter notification. Empty or failed responses end the gesture, and only
 * while no page has loaded yet do they set the warning view to an empty or reload state.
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
import com.gardera.letter.letterphi.operation.AttentionTopicListOperation;
import com.gardera.letter.letterphi.protocol.topic.BrowseAttentionTopicListResponse;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AttentionTopicListPresenter extends BasePresenter<BrowseAttentionTopicListResponse> implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Requested page: 1 after present, one higher after each nextPresent, one lower after a failed
     * page above 1.
     */
    private int mPageNum = 0;
    private List<TopicContentProtocol> topicProtocols;

    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * Number of non-empty pages received since the list was last emptied; at 0, setErrorOrEmpty
     * fills the warning view.
     */
    private int pageNum;

    private AttentionTopicListOperation mTopicListOperation;

    private TopicContentAdapter listAdapter;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    /**
     * Kept so a tapped row can start the detail activity from this context.
     */
    private Activity activity;


    public AttentionTopicListPresenter(Activity activity, View rootView) {
        super();
        this.activity = activity;
        topicProtocols = new ArrayList<>();
        pageNum = 0;

        mSwipeRefreshView = rootView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        ListView questListView = rootView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = rootView.findViewById(R.id.no_file_or_net_warn);
        // Because the warning view is the list's empty view, it appears as soon as topicProtocols
        // is empty and the adapter is notified.
        questListView.setEmptyView(noFileOrNetWarnView);

        mTopicListOperation = new AttentionTopicListOperation("1");

        listAdapter = new TopicContentAdapter(activity, topicProtocols);
        questListView.setAdapter(listAdapter);

        // Row taps go to onItemClick, which looks up the item by position in topicProtocols.
        questListView.setOnItemClickListener(this);
    }

    public void present() {
        mPageNum = 1;
        // String.valueOf turns the page number into text, so page 1 is sent as "1".
        mTopicListOperation.setRn(String.valueOf(mPageNum));
        mTopicListOperation.setUIEventListener(this);
        mTopicListOperation.start();
    }

    public void nextPresent() {
        mPageNum++;
        mTopicListOperation.setRn(String.valueOf(mPageNum));
        mTopicListOperation.setUIEventListener(this);
        mTopicListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseAttentionTopicListResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<TopicContentProtocol> topicList = obj.getTopicList();
            if (Check.isEmpty(topicList)) {
                // On page 1, an empty reply clears the shown topics and resets pageNum so the
                // empty state can be shown; on later pages, the loaded topics stay.
                if (mPageNum == 1) {
                    pageNum = 0;
                    topicProtocols.clear();
                    listAdapter.notifyDataSetChanged();
                }
                setErrorOrEmpty(0);
                return;
            }
            if (mPageNum == 1) {
                // A first page ends the refresh animation and takes the place of every earlier
                // topic.
                mSwipeRefreshView.finishRefresh(true);
                if (!topicProtocols.isEmpty())
                    topicProtocols.clear();

                topicProtocols.addAll(topicList);
            } else {
                // Any other page ends the load-more animation and is added after the topics
                // already listed.
                mSwipeRefreshView.finishLoadMore(true);
                topicProtocols.addAll(topicProtocols.size(), topicList);
            }

            listAdapter.notifyDataSetChanged();
            pageNum++;
        } else {
            setErrorOrEmpty(1);
            // Undoes the increment from nextPresent so the same page is asked for again: failing
            // at page 4 leaves 3, and the next load-more requests 4.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }

    private void setErrorOrEmpty(int type) {
        // Page 1 is reached only through present, so it ends a refresh; higher pages end a
        // load-more.
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        // With at least one page loaded, the items stay on screen and the warning view is not
        // touched.
        if (pageNum == 0) {
            if (type == 0)
                //data is empty
                onLoadStateChange(type);
            else if (type == 1)
                //net error
                oneErrorStateChange(type);
        }
    }

    private void onLoadStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
    }

    private void oneErrorStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        // The reload tap calls autoRefresh, which runs onRefresh and fetches page 1 again.
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The guard skips the lookup while no topics are held; otherwise position indexes straight
        // into topicProtocols.
        if (!topicProtocols.isEmpty()) {
            TopicContentProtocol topicContentProtocol = topicProtocols.get(position);
            TopicDetailActivity.startTopicDetailActivity(activity, topicContentProtocol);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh gesture always starts again from page 1.
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // A load-more gesture requests the page after the last one asked for.
        nextPresent();
    }
}
