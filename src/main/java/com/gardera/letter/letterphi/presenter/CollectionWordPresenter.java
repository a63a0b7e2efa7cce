/*
 * Loads the user's collected word entries page by page into a list view inside a swipe refresh
 * layout, and opens a tapped entry in WebLookActivity. The refresh and load-more callbacks call
 * present or nextPresent. These set the page number and the current user id on the shared
 * AddWordOperation and then start it. The response reaches onReceiveEvent, which replaces or
 * extends mAnswerWordProtocols, notifies the adapter and closes the matching indicator. mPageNum
 * holds the requested page. pageNum counts pages that returned rows and decides whether the empty
 * or error view is updated.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.MyWordCollectAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.AddWordOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.word.AnswerWordProtocol;
import com.gardera.letter.letterphi.protocol.word.BrowseWordResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CollectionWordPresenter extends BasePresenter<BrowseWordResponse> implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Counts non-empty pages received. Only an empty first page sets it back to 0, and
     * setErrorOrEmpty touches the warning view only while it is 0.
     */
    private int pageNum;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private Activity mActivity;
    /**
     * Shared with the adapter and with the item click handler, which reads rows from it by list
     * position.
     */
    private List<AnswerWordProtocol> mAnswerWordProtocols = new ArrayList<>();
    /**
     * The page requested. It starts at 1, is reset to 1 on refresh, and is lowered after a failed
     * load-more so that page is asked for again.
     */
    private int mPageNum = 1;
    private ListView questListView;
    private MyWordCollectAdapter mMyWordCollectAdapter;
    private AddWordOperation mAddWordOperation;

    public SmartRefreshLayout mSwipeRefreshView;
    public CollectionWordPresenter(final Activity activity, View view){
        this.mActivity = activity;
        this.pageNum = 0;
        mSwipeRefreshView = view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        questListView = view.findViewById(R.id.quest_list_view);

        noFileOrNetWarnView = view.findViewById(R.id.no_file_or_net_warn);
        // The warning view is also the list's empty view, so it shows whenever the adapter has no
        // rows.
        questListView.setEmptyView(noFileOrNetWarnView);
        mMyWordCollectAdapter = new MyWordCollectAdapter(mActivity,mAnswerWordProtocols);
        questListView.setAdapter(mMyWordCollectAdapter);
        questListView.setOnItemClickListener(this);
        mAddWordOperation = new AddWordOperation();
        mAddWordOperation.setUIEventListener(this);

        // This listener replaces the one set just above, so row taps are handled here. The tapped
        // position indexes mAnswerWordProtocols directly, and that entry's library URL, title and
        // share URL are passed on, with "no" as the last argument.
        questListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The trace enter and exit calls bracket the handler body, so the exit must be
                // reached on every path.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                WebLookActivity.startWebActivity(activity, mAnswerWordProtocols.get(position).getLibraryInfoUrl(),
                        mAnswerWordProtocols.get(position).getTitle(), mAnswerWordProtocols.get(position).getLibraryInfoSharUrl(),"no");
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void present() {
        mPageNum = 1;
        mAddWordOperation.setPagerNo(String.valueOf(mPageNum));
        // The user id is read from UserManager on each request rather than kept in a field, so the
        // request carries whoever is logged in at that moment.
        mAddWordOperation.setacctId(UserManager.getInstance().getUid());
        mAddWordOperation.start();
    }

    private void nextPresent() {
        mPageNum++;
        mAddWordOperation.setPagerNo(String.valueOf(mPageNum));
        mAddWordOperation.setacctId(UserManager.getInstance().getUid());
        mAddWordOperation.start();
    }



    @Override
    protected void onReceiveEvent(BrowseWordResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<AnswerWordProtocol> resultList = obj.getResult();
            if (Check.isEmpty(resultList)) {
                // Only an empty first page wipes the rows. An empty later page leaves the loaded
                // rows in place and only closes the load-more indicator.
                if ((resultList == null || resultList.size() == 0) && mPageNum == 1) {
                    pageNum = 0;
                    mAnswerWordProtocols.clear();
                    mMyWordCollectAdapter.notifyDataSetChanged();
                }
                setErrorOrEmpty(0);
            } else {
                // Page 1 replaces the list, as a refresh should, and any other page appends. The
                // indicator is closed before the rows change, and the adapter is notified once
                // afterwards.
                if (mPageNum == 1){
                    if (!mAnswerWordProtocols.isEmpty()) {
                        mAnswerWordProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mAnswerWordProtocols.addAll(resultList);
                }else {
                    mSwipeRefreshView.finishLoadMore(true);
                    mAnswerWordProtocols.addAll(resultList);
                }
                mMyWordCollectAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            setErrorOrEmpty(1);
            // For example, a failed request for page 4 returns mPageNum to 3, and the next
            // onLoadMore asks for 4 again. Page 1 stays at 1.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }


    /**
     * type 0 means an empty result and type 1 means a failed response. It is passed through as the
     * warning view's resource state. Whichever indicator the current page started is closed first.
     */
    private void setErrorOrEmpty(int type) {
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        if (pageNum == 0 && type == 0) {
            onLoadStateChange(type);
        } else if (pageNum == 0 && type == 1) {
            oneErrorStateChange(type);
        }
    }

    //用于加载的无数据或网络异常
    private void onLoadStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
    }

    // 无数据时即第一页加载异常提示
    private void oneErrorStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        // After a failed first load, tapping the warning view triggers a refresh, which runs
        // present through onRefresh.
        noFileOrNetWarnView.setClickToReloadListener(v -> mSwipeRefreshView.autoRefresh());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Reads the adapter's item at the tapped position. A null item ends the handler without
        // opening a page, and the trace exit is still called before returning.
        AnswerContentProtocol mItem = (AnswerContentProtocol) questListView.getItemAtPosition(position);
        if (mItem == null) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        WebLookActivity.startWebActivity(mActivity, mItem.getQaInfoUrl(), mItem.getQuestionTitle(), mItem.getQaShareUrl(), "no");
        NBSEventTraceEngine.onItemClickExit();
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
