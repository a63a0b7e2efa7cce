/*
 * Shows a paged list of hot files in a CommContentAdapter-backed ListView found inside a given
 * view, loaded through one reused HotFileListOperation. Pull-to-refresh calls present to reload
 * page 1, and load-more calls nextPresent for the next page. onReceiveEvent replaces or extends
 * questionProtocols, the same list the adapter was built on, then notifies the adapter. Empty and
 * failed results go to setErrorOrEmpty, which closes the spinner and shows the warning view only
 * if no page has loaded yet. autoRefresh lets the caller either scroll back to the top or refresh.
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
import com.gardera.letter.letterphi.operation.HotFileListOperation;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.file.BrowseHotFileListResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HotFileListPresenter extends BasePresenter<BrowseHotFileListResponse> implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Current page, sent to the server through setRn; it starts at 1, so the operation built in
     * the constructor already targets the first page.
     */
    private int mPageNum = 1;
    private HotFileListOperation mHotFileListOperation;
    private final ListView mQuestListView;
    private List<FileContentProtocol> questionProtocols = new ArrayList<>();
    private CommContentAdapter listAdapter;
    public SmartRefreshLayout mSwipeRefreshView;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    /**
     * Counts successful non-empty pages and is never reset, so the warning view is only updated
     * before the first one.
     */
    private int pageNum = 0;

    public HotFileListPresenter(Activity activity, View view) {
        //刷新事件
        mSwipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        this.mQuestListView = (ListView) view.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) view.findViewById(R.id.no_file_or_net_warn);
        mQuestListView.setEmptyView(noFileOrNetWarnView);
        mHotFileListOperation = new HotFileListOperation(String.valueOf(mPageNum));
        // The adapter gets the same list object that onReceiveEvent changes, which is why
        // notifyDataSetChanged below is enough.
        listAdapter = new CommContentAdapter(activity, questionProtocols, "3");
        mQuestListView.setAdapter(listAdapter);
    }

    public void present() {
        mPageNum = 1;
        mHotFileListOperation.setRn(String.valueOf(mPageNum));
        mHotFileListOperation.setUIEventListener(this);
        mHotFileListOperation.start();
    }


    public void nextPresent() {
        mPageNum++;
        mHotFileListOperation.setRn(String.valueOf(mPageNum));
        mHotFileListOperation.setUIEventListener(this);
        mHotFileListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseHotFileListResponse obj) {

        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<FileContentProtocol> fileList = obj.getFileList();
            if (!Check.isEmpty(fileList)) {
                if (mPageNum == 1) {
                    if (!questionProtocols.isEmpty()) {
                        questionProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    questionProtocols.addAll(fileList);

                } else if (mPageNum > 1) {
                    mSwipeRefreshView.finishLoadMore(true);
                    // Inserting at size() appends, e.g. 20 existing rows plus 20 new give rows 0
                    // to 39.
                    questionProtocols.addAll(questionProtocols.size(), fileList);

                }
                listAdapter.notifyDataSetChanged();
                pageNum++;

            } else {
                setErrorOrEmpty(0);
            }
        } else {
            setErrorOrEmpty(1);
        }

    }

    private void setErrorOrEmpty(int type) {

        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
            if (type == 1) {
                // Only failures step the page back, so the next load-more retries it; an empty
                // page is kept, and the next load-more moves past it.
                mPageNum--;
            }
        }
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

    /**
     * Also lets the warning view retry by starting a refresh, which reaches present through
     * onRefresh.
     */
    private void oneErrorStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent();
    }

    //自动刷新
    public void autoRefresh() {
        // At the top the list is refreshed; anywhere else the call only jumps to the first row, so
        // a second call is needed to refresh.
        int firstVisiblePosition = mQuestListView.getFirstVisiblePosition();
        if (firstVisiblePosition == 0) {
            mSwipeRefreshView.autoRefresh();
        } else {
            mQuestListView.setSelection(0);
        }

    }
}
