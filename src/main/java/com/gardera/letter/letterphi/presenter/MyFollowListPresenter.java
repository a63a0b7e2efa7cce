/*
 * Shows a paged, pull-to-refresh list of the accounts followed by the account id given to the
 * constructor. Refresh calls present() for page 1, and load-more calls nextPresent() for the next
 * page. Both reuse one operation, send the account id and page number, and receive the reply in
 * onReceiveEvent. That method replaces or extends xinpiResultProtocols and hands it to the adapter
 * with bindList. setErrorOrEmpty then stops the spinner and shows the empty or error view only
 * while no non-empty page is held.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.FansAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.MyFollowListOperation;
import com.gardera.letter.letterphi.protocol.FansProtocol;
import com.gardera.letter.letterphi.protocol.fans.MyFollowListResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表页面的 Presenter 类
 */

@NBSInstrumented
public class MyFollowListPresenter extends BasePresenter<MyFollowListResponse>
        implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * mPageNum is the page last requested. pageNum counts successful non-empty responses and is
     * reset only when a refresh returns an empty first page, so it gates the empty and error views.
     */
    private int mPageNum = 0;
    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * One operation instance is reused; every start sets the page number, account id and listener
     * again.
     */
    private MyFollowListOperation searchFileOperation = new MyFollowListOperation();
    private Activity activity;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private String mUid;
    private List<FansProtocol> xinpiResultProtocols = new ArrayList<FansProtocol>();
    private FansAdapter listAdapter;
    private int pageNum;
    /**
     * No page is requested here directly: present() runs from onRefresh, and autoRefresh() asks
     * the layout to start a refresh. The warn view is the list's empty view, so it shows while the
     * adapter has no rows.
     */
    public MyFollowListPresenter(Activity activity, String acctId) {
        this.activity = activity;
        mUid = acctId;
        activity.findViewById(R.id.back_btn).setOnClickListener(this);
        pageNum = 0;
        mSwipeRefreshView = (SmartRefreshLayout) activity.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView questListView = (ListView) activity.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) activity.findViewById(R.id.no_file_or_net_warn);
        questListView.setEmptyView(noFileOrNetWarnView);
        // The adapter is not given the row list here; it receives rows through bindList after each
        // change in onReceiveEvent.
        listAdapter = new FansAdapter(activity, "0");
        questListView.setAdapter(listAdapter);
    }

    public void present() {
        mPageNum = 1;
        searchFileOperation.setPageNum("" + mPageNum);
        searchFileOperation.setAcctiId(mUid);
        searchFileOperation.setUIEventListener(this);
        searchFileOperation.start();
    }

    /**
     * mPageNum starts at 0, so a load-more before any refresh requests page 1, and its reply is
     * handled like a refresh.
     */
    public void nextPresent() {
        mPageNum++;
        searchFileOperation.setPageNum("" + mPageNum);
        searchFileOperation.setAcctiId(mUid);
        searchFileOperation.setUIEventListener(this);
        searchFileOperation.start();
    }


    /**
     * 接受返回数据,并做相应的处理.
     */
    @Override
    protected void onReceiveEvent(MyFollowListResponse obj) {

        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {

            // Page 1 replaces all rows so a refresh keeps no stale entries; later pages append at
            // the end in arrival order.
            if (!Check.isEmpty(obj.getFanList())) {
                if (mPageNum == 1) {
                    if (!xinpiResultProtocols.isEmpty()) {
                        xinpiResultProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    xinpiResultProtocols.addAll(obj.getFanList());
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    xinpiResultProtocols.addAll(xinpiResultProtocols.size(), obj.getFanList());
                }
                listAdapter.bindList(xinpiResultProtocols);
                pageNum++;
            } else {
                // Only an empty page 1 clears the rows and resets pageNum. An empty later page
                // keeps them and leaves mPageNum where it is, so after an empty page 4 the next
                // load-more asks for page 5.
                if (mPageNum == 1) {
                    xinpiResultProtocols.clear();
                    listAdapter.bindList(xinpiResultProtocols);
                    pageNum = 0;
                }
                setErrorOrEmpty(0);
            }

        } else {
           // This runs before the step back, so the failed page picks the indicator. For example,
           // a failed page 2 stops load-more, then mPageNum drops to 1 and the next load-more
           // requests page 2 again.
           setErrorOrEmpty(1);
           if (mPageNum > 1) {
               mPageNum--;
           }
        }

    }

    /**
     * 设置错误或空页面
     *
     * @param type 0表示为空，1为加载错误
     */
    private void setErrorOrEmpty(int type) {
        // Page 1 came from a refresh and any higher page from a load-more, so the current page
        // decides which indicator to stop.
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        // Once one non-empty page has arrived, later failed responses and empty later pages keep
        // the rows and only stop the spinner.
        if (pageNum == 0 && type == 0) {
            onLoadStateChange(type);
        } else if (pageNum == 0 && type == 1) {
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
        // Tapping reload restarts from page 1 through autoRefresh() and onRefresh.
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(final View noWifiView) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.finish();
            default:
                break;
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
}
