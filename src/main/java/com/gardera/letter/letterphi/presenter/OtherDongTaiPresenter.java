/*
 * Loads the dynamic-feed entries for one post id into a pull-to-refresh list, one page per
 * request, and opens a tapped entry in WebLookActivity. onRefresh calls present for page 1 and
 * onLoadMore calls nextPresent for the next page; both drive the same reusable operation.
 * onReceiveEvent logs each response, then either replaces the list (page 1) or appends to it. When
 * a result is empty or fails, setErrorOrEmpty closes the indicator that matches the page and, if
 * nothing has loaded yet, fills the warning view. The two counters mPageNum and pageNum are shared
 * by all of these steps.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.image.utils.Check;
import com.blankj.utilcode.util.LogUtils;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.OtherUserDongTaiAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.OtherDongTaiListOperation;
import com.gardera.letter.letterphi.protocol.DongTaiContentProtocol;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherDongTaiResponse;
import com.gardera.letter.letterphi.view.MyListView;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作    用：个人中心 动态页面
 */

public class OtherDongTaiPresenter extends BasePresenter<BrowseOtherDongTaiResponse>
        implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    public SmartRefreshLayout mSwipeRefreshView;
    private Activity mActivity;
    private List<DongTaiContentProtocol> mTaiContentProtocols = new ArrayList<>();
    /**
     * Page of the request in flight. It is set to 1 by present, raised by nextPresent, and lowered
     * after a failed later page, but not after an empty one.
     */
    private int mPageNum = 1;
    private MyListView questListView;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private OtherUserDongTaiAdapter contentAdapter;
    private OtherDongTaiListOperation mAnswerListPiOperation;
    private String mCurrentPostId;
    /**
     * Number of responses that brought entries. It only grows, so once it is above 0 the warning
     * view is left alone on later empty or failed results.
     */
    private int pageNum;

    public OtherDongTaiPresenter(Activity activity, View otherUserDongTai, String postId) {
        mCurrentPostId = postId;
        mActivity = activity;
        pageNum = 0;
        mSwipeRefreshView = (SmartRefreshLayout) otherUserDongTai.findViewById(R.id.srf_refresh);
        // Requests an automatic refresh; the listener set on the next line is what routes it to
        // onRefresh and so to the first page request.
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        questListView = (MyListView) otherUserDongTai.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) otherUserDongTai.findViewById(R.id.no_file_or_net_warn);
        // Whenever the adapter is empty the list hides itself and shows this warning view instead.
        questListView.setEmptyView(noFileOrNetWarnView);
        contentAdapter = new OtherUserDongTaiAdapter(mActivity, mTaiContentProtocols);
        questListView.setAdapter(contentAdapter);
        questListView.setOnItemClickListener(this);
        mAnswerListPiOperation = new OtherDongTaiListOperation();
    }

    public void present(String postid) {
        mPageNum = 1;
        mAnswerListPiOperation.setPostId(postid);
        mAnswerListPiOperation.setUIEventListener(this);
        mAnswerListPiOperation.setPageNum(String.valueOf(mPageNum));
        mAnswerListPiOperation.start();
    }

    /**
     * Uses the post id given to the constructor, not one passed in, so load-more always stays on
     * the constructor's post.
     */
    private void nextPresent() {
        mPageNum = mPageNum + 1;
        mAnswerListPiOperation.setPostId(mCurrentPostId);
        mAnswerListPiOperation.setUIEventListener(this);
        mAnswerListPiOperation.setPageNum(String.valueOf(mPageNum));
        mAnswerListPiOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseOtherDongTaiResponse response) {
        // Logs the whole response at error level before any check on its result code.
        LogUtils.e("Protocol" + response.toString());
        boolean responseSuccess = ProtocolConstant.ResponseDataSuccess(response.getResultCode());
        if (responseSuccess) {
            List<DongTaiContentProtocol> newinfoInfo = response.getResult();
            if (!Check.isEmpty(newinfoInfo)) {
                // On page 1 the previous entries are dropped before the new page is added, so a
                // refresh does not duplicate them.
                if (mPageNum == 1) {
                    boolean empty = mTaiContentProtocols.isEmpty();
                    if (!empty) {
                        mTaiContentProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mTaiContentProtocols.addAll(newinfoInfo);
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    mTaiContentProtocols.addAll(newinfoInfo);
                }
                contentAdapter.notifyDataSetChanged();
                pageNum = pageNum + 1;
            } else {
                // An empty successful page leaves any listed entries in place, and keeps mPageNum
                // raised, so the next pull-up asks for the page after it.
                setErrorOrEmpty(0);
            }
        } else {
            // A failure at page 4 drops mPageNum to 3 only after setErrorOrEmpty has closed the
            // load-more footer for page 4.
            setErrorOrEmpty(1);
            if (mPageNum > 1) {
                mPageNum = mPageNum - 1;
            }
        }
    }

    /**
     * A value of 0 means empty and 1 means failed; the value also goes to setErrorResource.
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
     * Adds a click-to-reload on the warning view that calls autoRefresh, so retrying starts again
     * from page 1.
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
        // The clicked item's detail URL, question title and share URL are passed to
        // WebLookActivity.
        DongTaiContentProtocol optc = (DongTaiContentProtocol) questListView.getItemAtPosition(position);
        WebLookActivity.startWebActivity(mActivity, optc.getQaInfoUrl(), optc.getQuesTitle(), optc.getQaInfoShareUrl(), "no");
    }
}
