/*
 * Loads another user's answers for one post id, page by page, into a pull-to-refresh list, and
 * opens a tapped answer in WebLookActivity. A pull-down, or the automatic refresh started in the
 * constructor, reaches present through onRefresh and asks for page 1. A pull-up reaches
 * nextPresent through onLoadMore and asks for the next page. Each response comes back to
 * onReceiveEvent, which replaces the list for page 1 and appends for later pages. It then closes
 * the matching indicator and, until some page has brought items, shows an empty or error state in
 * the warning view.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.OtherAnsweAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.OtherAnswerListOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherAnswerResponse;
import com.gardera.letter.letterphi.view.MyListView;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作    用：个人中心 回答页面请求 Presenter层
 */

public class OtherAnswerPresenter extends BasePresenter<BrowseOtherAnswerResponse>
        implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    public SmartRefreshLayout mSwipeRefreshView;
    private Activity mActivity;
    private List<AnswerContentProtocol> mAnswerProtocolList = new ArrayList<>();
    /**
     * Page sent with the latest request. It goes back down only when a later page fails, so the
     * next pull-up retries that page: if page 3 fails it returns to 2, and the next load-more asks
     * for 3 again.
     */
    private int mPageNum = 1;
    private MyListView questListView;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private OtherAnsweAdapter mOtherAnsweAdapter;
    private OtherAnswerListOperation mAnswerListPiOperation;
    private String mCurrentPostId;
    /**
     * Counts successful responses that carried items, and is never reset. While it is 0 nothing
     * has been listed, so empty and error results change the warning view; after that they only
     * close the indicator.
     */
    private int pageNum;

    public OtherAnswerPresenter(Activity activity, View otherUsrAnswer, String postId) {
        mCurrentPostId = postId;
        mActivity = activity;
        pageNum = 0;
        mSwipeRefreshView = (SmartRefreshLayout) otherUsrAnswer.findViewById(R.id.srf_refresh);
        // Starts a refresh from code; the refresh listener registered below turns it into a page-1
        // request through onRefresh.
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        questListView = (MyListView) otherUsrAnswer.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) otherUsrAnswer.findViewById(R.id.no_file_or_net_warn);
        // Set as the empty view, the warning view is shown by the list whenever the adapter has no
        // items.
        questListView.setEmptyView(noFileOrNetWarnView);
        mOtherAnsweAdapter = new OtherAnsweAdapter(mActivity, mAnswerProtocolList);
        questListView.setAdapter(mOtherAnsweAdapter);
        questListView.setOnItemClickListener(this);
        mAnswerListPiOperation = new OtherAnswerListOperation();
    }

    /**
     * The operation object is reused across requests, so the post id, listener and page are all
     * set again before each start.
     */
    public void present(String postid) {
        mPageNum = 1;
        mAnswerListPiOperation.setPostId(postid);
        mAnswerListPiOperation.setUIEventListener(this);
        mAnswerListPiOperation.setPageNum(String.valueOf(mPageNum));
        mAnswerListPiOperation.start();
    }

    private void nextPresent() {
        mPageNum = mPageNum + 1;
        mAnswerListPiOperation.setPostId(mCurrentPostId);
        mAnswerListPiOperation.setUIEventListener(this);
        mAnswerListPiOperation.setPageNum(String.valueOf(mPageNum));
        mAnswerListPiOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseOtherAnswerResponse response) {
        boolean responseSuccess = ProtocolConstant.ResponseDataSuccess(response.getResultCode());
        if (responseSuccess) {
            List<AnswerContentProtocol> newinfoInfo = response.getAnswerList();
            if (!Check.isEmpty(newinfoInfo)) {
                if (mPageNum == 1) {
                    boolean empty = mAnswerProtocolList.isEmpty();
                    if (!empty) {
                        mAnswerProtocolList.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mAnswerProtocolList.addAll(newinfoInfo);
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    mAnswerProtocolList.addAll(newinfoInfo);
                }
                mOtherAnsweAdapter.notifyDataSetChanged();
                pageNum = pageNum + 1;
            } else {
                setErrorOrEmpty(0);
            }
        } else {
            // This runs before the page is lowered so that setErrorOrEmpty still sees the failed
            // page. A failed page 2 must close the load-more footer, not the refresh header it
            // would close if it saw page 1.
            setErrorOrEmpty(1);
            if (mPageNum > 1) {
                mPageNum = mPageNum - 1;
            }
        }
    }

    /**
     * Receives 0 for an empty result and 1 for a failed one, and passes the same value on to
     * setErrorResource. The indicator for the current page is closed in every case, but the
     * warning view changes only while pageNum is 0.
     */
    private void setErrorOrEmpty(int errorOrEmpty) {
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        if (pageNum == 0 && errorOrEmpty == 0) {
            onLoadStateChange(errorOrEmpty);
        } else if (pageNum == 0 && errorOrEmpty == 1) {
            oneErrorStateChange(errorOrEmpty);
        }
    }

    private void onLoadStateChange(int loadStatus) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(loadStatus);
    }

    /**
     * Unlike the empty state, the error state is made reloadable: a click calls autoRefresh, which
     * restarts from page 1 through onRefresh.
     */
    private void oneErrorStateChange(int loadStatus) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(loadStatus);
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        present(mCurrentPostId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nextPresent();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnswerContentProtocol opto = (AnswerContentProtocol) questListView.getItemAtPosition(position);
        WebLookActivity.startWebActivity(mActivity, opto.getQaInfoUrl(), opto.getQuestionTitle(), opto.getQaShareUrl(), "no");
    }
}
