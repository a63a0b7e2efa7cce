/*
 * Loads the user's collected files page by page into a list view inside a swipe refresh layout,
 * and shows a warning view when nothing can be shown. Pull-to-refresh calls present, which
 * requests page 1, and load-more calls nextPresent, which requests the next page; both start the
 * shared CollectionFileOperation. The response arrives in onReceiveEvent, which replaces or
 * extends mXinPiSearchProtocolList and closes the matching indicator. mPageNum is the page
 * requested, while pageNum counts pages that brought rows and decides whether the warning view is
 * updated.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.CollectionFileOperation;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.file.BrowseCollectionFileListResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏文件
 */

public class CollectionFilePresenter extends BasePresenter<BrowseCollectionFileListResponse> implements OnLoadMoreListener, OnRefreshListener {
    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * The adapter reads this list directly, so it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<FileContentProtocol> mXinPiSearchProtocolList = new ArrayList<>();
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private CommContentAdapter contentAdapter;
    private CollectionFileOperation collectionFileOperation;
    /**
     * Starts at 1 and is stepped back after a failed load-more, so the same page is requested
     * again.
     */
    private int mPageNum = 1;
    /**
     * Counts non-empty pages received. The warning view changes only while this is 0, and only an
     * empty first page resets it.
     */
    private int pageNum = 0;

    public CollectionFilePresenter(Activity activity, View rootView) {
        mSwipeRefreshView = rootView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView questListView = rootView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = rootView.findViewById(R.id.no_file_or_net_warn);
        // The warning view is also the list's empty view, so it appears whenever the adapter has
        // no rows.
        questListView.setEmptyView(noFileOrNetWarnView);
        contentAdapter = new CommContentAdapter(activity, mXinPiSearchProtocolList);
        questListView.setAdapter(contentAdapter);
        collectionFileOperation = new CollectionFileOperation();
        collectionFileOperation.setUIEventListener(this);
    }


    private void present() {
        mPageNum = 1;
        collectionFileOperation.setPageNum(String.valueOf(mPageNum));
        collectionFileOperation.start();
    }

    private void nextPresent() {
        mPageNum++;
        collectionFileOperation.setPageNum(String.valueOf(mPageNum));
        collectionFileOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseCollectionFileListResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<FileContentProtocol> fileList = obj.getFileList();
            if (Check.isEmpty(fileList)) {
                // Only an empty first page clears the list. An empty later page keeps the loaded
                // rows and just ends the load-more indicator.
                if ((fileList == null || fileList.size() == 0) && mPageNum == 1) {
                    pageNum = 0;
                    mXinPiSearchProtocolList.clear();
                    contentAdapter.notifyDataSetChanged();
                }
                setErrorOrEmpty(0);
            } else {
                // Page 1 replaces the rows, as after a pull-to-refresh. Any other page appends to
                // them.
                if (mPageNum == 1) {
                    if (!mXinPiSearchProtocolList.isEmpty()) {
                        mXinPiSearchProtocolList.clear();
                    }
                    mXinPiSearchProtocolList.addAll(fileList);
                    mSwipeRefreshView.finishRefresh(true);
                } else {
                    mXinPiSearchProtocolList.addAll(fileList);
                    mSwipeRefreshView.finishLoadMore(true);
                }
                contentAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            setErrorOrEmpty(1);
            // A failed request for page 3 leaves mPageNum at 2, and the next onLoadMore raises it
            // back to 3. Page 1 is never lowered.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }


    /**
     * type 0 means no data and type 1 means a failed response. It is passed on as the warning
     * view's resource state after the active indicator is closed.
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
        // Tapping the warning view after a failed first load starts a refresh, which returns
        // through onRefresh and present.
        noFileOrNetWarnView.setClickToReloadListener(v -> mSwipeRefreshView.autoRefresh());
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
