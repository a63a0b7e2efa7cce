/*
 * Loads the user's collected disclosure documents page by page into a list view inside a swipe
 * refresh layout, and shows a warning view for an empty or failed first load. Pull-to-refresh runs
 * present for page 1, and load-more runs nextPresent for the following page; both start the same
 * CollectionXinPiOperation. Its response arrives in onReceiveEvent, which replaces or appends to
 * mXinPiSearchProtocolList, notifies the adapter and closes the matching indicator. mPageNum is
 * the requested page, while pageNum counts pages that returned rows.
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
import com.gardera.letter.letterphi.operation.CollectionXinPiOperation;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.quest.BrowseCollectionXinPiResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 信批
 */
public class CollectionXinPiPresenter extends BasePresenter<BrowseCollectionXinPiResponse> implements OnLoadMoreListener, OnRefreshListener {
    private NoFileOrNetWarnView noFileOrNetWarnView;
    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * The adapter holds this same list, so rows are changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<XinPiSearchProtocol> mXinPiSearchProtocolList = new ArrayList<>();
    private CommContentAdapter contentAdapter;
    /**
     * The requested page. It is set to 1 by present, raised by nextPresent, and lowered after a
     * failed load-more.
     */
    private int mPageNum = 1;
    /**
     * Counts non-empty pages. The warning view is updated only while this is 0, and only an empty
     * page 1 resets it.
     */
    private int pageNum = 0;
    private CollectionXinPiOperation collectionXinPiOperation;
    public CollectionXinPiPresenter(Activity activity, View view) {
        mSwipeRefreshView = view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView questListView = view.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = view.findViewById(R.id.no_file_or_net_warn);
        // The warning view also serves as the list's empty view, so it appears whenever there are
        // no rows.
        questListView.setEmptyView(noFileOrNetWarnView);
        contentAdapter = new CommContentAdapter(activity,mXinPiSearchProtocolList);
        questListView.setAdapter(contentAdapter);

        collectionXinPiOperation = new CollectionXinPiOperation();
        collectionXinPiOperation.setUIEventListener(this);
    }


    private void present() {
        mPageNum = 1;
        collectionXinPiOperation.setPageNum(String.valueOf(mPageNum));
        collectionXinPiOperation.start();
    }

    private void nextPresent() {
        mPageNum++;
        collectionXinPiOperation.setPageNum(String.valueOf(mPageNum));
        collectionXinPiOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseCollectionXinPiResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<XinPiSearchProtocol> docList = obj.getDocList();
            if (Check.isEmpty(docList)) {
                // An empty page 1 clears the old rows. An empty later page keeps them and just
                // stops the load-more indicator.
                if ((docList == null || docList.size() == 0) && mPageNum == 1) {
                    pageNum = 0;
                    mXinPiSearchProtocolList.clear();
                    contentAdapter.notifyDataSetChanged();
                }
                setErrorOrEmpty(0);
            } else {
                // Page 1 replaces the rows after a refresh, and any later page appends to them.
                if (mPageNum ==1){
                    if (!mXinPiSearchProtocolList.isEmpty()){
                        mXinPiSearchProtocolList.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mXinPiSearchProtocolList.addAll(docList);
                }else {
                    mSwipeRefreshView.finishLoadMore(true);
                    mXinPiSearchProtocolList.addAll(docList);
                }
                contentAdapter.notifyDataSetChanged();
                pageNum++;
            }
        } else {
            setErrorOrEmpty(1);
            // For example, a failed request for page 2 sets mPageNum back to 1, so the next
            // load-more asks for page 2 again.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }




    /**
     * Closes the refresh indicator for page 1 and the load-more indicator otherwise. type 0 means
     * no data and type 1 means failure, and it is passed on as the warning view's resource state.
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
        // Tapping the warning view starts a refresh, which reloads page 1 through onRefresh and
        // present.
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
