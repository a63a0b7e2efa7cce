/*
 * Drives a pull-to-refresh list of newly uploaded files. A refresh or load-more gesture on the
 * SmartRefreshLayout calls present or nextPresent. Each sets the page on one reused
 * NewUploadFileListOperation and starts it with this presenter as listener. The reply reaches
 * onReceiveEvent, which replaces the rows for page 1 or appends them for later pages, then ends
 * the matching animation. Empty or failed replies go through setErrorOrEmpty, which also fills the
 * warning view while no rows have arrived yet.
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
import com.gardera.letter.letterphi.operation.NewUploadFileListOperation;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.file.BrowseNewUploadFileListResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新上传文档列表
 */
public class NewUploadFileListPresenter extends BasePresenter<BrowseNewUploadFileListResponse> implements OnLoadMoreListener, OnRefreshListener{
    // 当前页
    private int mPageNum = 1;
    // 下拉刷新
    public SmartRefreshLayout mSwipeRefreshView;
    // 数据集
    private List<FileContentProtocol> questionProtocols = new ArrayList<>();
    private CommContentAdapter listAdapter;
    /**
     * Kept as a field because autoRefresh reads its scroll position.
     */
    private final ListView mQuestListView;
    private NewUploadFileListOperation mNewUploadFileListOperation;
    /**
     * Counts replies that brought at least one row and is never reset, so it stays 0 only until
     * the first rows arrive; setErrorOrEmpty touches the warning view only while it is 0.
     */
    private int pageNum = 0;

    private NoFileOrNetWarnView noFileOrNetWarnView;
    public NewUploadFileListPresenter(Activity activity, View view) {
        mSwipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.srf_refresh);
        // Nothing in the constructor calls present; the first request goes out once this automatic
        // refresh reaches onRefresh.
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        // 列表
        mQuestListView = (ListView) view.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) view.findViewById(R.id.no_file_or_net_warn);
        // Once the empty view is set, the ListView shows the warning view instead of rows whenever
        // the adapter holds none.
        mQuestListView.setEmptyView(noFileOrNetWarnView);

        // The operation is built once for page "1" and then reused; present and nextPresent only
        // change its page before each start.
        mNewUploadFileListOperation = new NewUploadFileListOperation(String.valueOf(mPageNum));
        // The adapter is given questionProtocols, which the presenter only clears and appends to
        // in place, never replaces, before calling notifyDataSetChanged.
        listAdapter = new CommContentAdapter(activity,questionProtocols,"2");
        mQuestListView.setAdapter(listAdapter);
    }

    /**
     * Resetting to page 1 makes onReceiveEvent replace the rows rather than append them.
     */
    public void present(){
        mPageNum = 1;
        mNewUploadFileListOperation.setRn(String.valueOf(mPageNum));
        mNewUploadFileListOperation.setUIEventListener(this);
        mNewUploadFileListOperation.start();
    }

    public void nextPresent(){
        // Load more asks for the page after the last one that did not fail, so 1 then 2 then 3, and its
        // rows are appended.
        mPageNum ++;
        mNewUploadFileListOperation.setRn(String.valueOf(mPageNum));
        mNewUploadFileListOperation.setUIEventListener(this);
        mNewUploadFileListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseNewUploadFileListResponse obj) {
        // 请求成功
        if(ProtocolConstant.ResponseDataSuccess(obj.getResultCode())){
            // 1. 首先从页面中获取到数据
            List<FileContentProtocol> fileList = obj.getFileList();
            // When a successful reply holds no rows, the earlier rows stay as they are and only
            // the running animation is ended, through setErrorOrEmpty with state 0.
            if(!Check.isEmpty(fileList)) {
                // 2. 刷新数据清空一次
                if(mPageNum == 1) {
                    if (!questionProtocols.isEmpty()) {
                        questionProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    questionProtocols.addAll(fileList);
                }else if (mPageNum > 1){
                    mSwipeRefreshView.finishLoadMore(true);
                    // Inserting at size() appends: with 20 rows and 10 new ones, the new ones land
                    // at positions 20 to 29.
                    questionProtocols.addAll(questionProtocols.size(), fileList);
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
     * errorState 0 is a successful reply with no rows, and 1 is a failed reply. Both end whichever
     * animation was running. A failure on a later page steps mPageNum back, but an empty later
     * page keeps its number.
     */
    private void setErrorOrEmpty(int errorState){
        if(mPageNum == 1){
            mSwipeRefreshView.finishRefresh(true);
        }else{
            mSwipeRefreshView.finishLoadMore(true);
            if(errorState == 1){
                // The failed page is asked for again on the next load more.
                mPageNum --;
            }
        }
        // Once pageNum is above 0 neither branch runs, so a failure after rows were shown leaves
        // those rows on screen.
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
     * automatic refresh, which reaches onRefresh and asks for page 1 again.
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
    public void onRefresh(RefreshLayout refreshlayout) {
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent();
    }

    /**
     * Scrolls to the top first and refreshes second: if row 8 is the first visible row, one call
     * jumps to row 0 and the next call starts the refresh.
     */
    public void autoRefresh() {
        int position = mQuestListView.getFirstVisiblePosition();
        if (position == 0){
            mSwipeRefreshView.autoRefresh();
        } else {
            mQuestListView.setSelection(0);
        }
    }
}
