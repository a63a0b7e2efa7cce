/*
 * Loads a paged list of hot files into a ListView inside a pull-to-refresh layout, and shows a
 * warning view when nothing can be listed. Pull-to-refresh calls present, which resets to page 1,
 * and load-more calls nextPresent, which asks for the next page. Both reuse one operation, whose
 * response comes back to onReceiveEvent. That method replaces the list for page 1, appends for
 * later pages, ends the matching refresh or load-more animation, and hands empty or failed results
 * to setErrorOrEmpty.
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
import com.gardera.letter.letterphi.operation.HotModelFileListOperation;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.file.BrowseHotModelFileListResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点文件
 */
public class HotModelFileListPresenter extends BasePresenter<BrowseHotModelFileListResponse> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * One operation object serves every request; only its page value changes before each start.
     */
    private HotModelFileListOperation mHotFileListOperation;
    /**
     * The page the latest request asked for; onReceiveEvent reads it to tell a refresh (1) from a
     * load-more (greater than 1).
     */
    private int mPageNum = 1;
    private CommContentAdapter listAdapter;
    private final ListView mQuestListView;
    /**
     * The adapter shares this list, so it is changed in place and the adapter is then notified.
     */
    private List<FileContentProtocol> questionProtocols = new ArrayList<>();
    private NoFileOrNetWarnView noFileOrNetWarnView;
    /**
     * Counts responses that carried files and is never reset, so the empty or error warning is set
     * only while no page has returned files yet.
     */
    private int pageNum = 0;
    public SmartRefreshLayout mSwipeRefreshView;

    public HotModelFileListPresenter(final Activity context, View view) {
        mSwipeRefreshView = (SmartRefreshLayout) view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        mQuestListView = (ListView) view.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) view.findViewById(R.id.no_file_or_net_warn);
        mQuestListView.setEmptyView(noFileOrNetWarnView);

        mHotFileListOperation = new HotModelFileListOperation(String.valueOf(mPageNum));
        listAdapter = new CommContentAdapter(context, questionProtocols, "4");
        mQuestListView.setAdapter(listAdapter);
    }

    public void present() {
        mPageNum = 1;
        // A refresh after three pages asks for page 1 again, and its response replaces the whole
        // list.
        mHotFileListOperation.setRn(String.valueOf(mPageNum));
        mHotFileListOperation.setUIEventListener(this);
        mHotFileListOperation.start();
    }

    public void nextPresent() {
        // The page number goes up before the request is sent. It is not lowered when that page
        // comes back empty, so the next load-more asks for the page after it. A failed page
        // lowers it again so the next load-more asks for the same page.
        mPageNum++;
        mHotFileListOperation.setRn(String.valueOf(mPageNum));
        mHotFileListOperation.setUIEventListener(this);
        mHotFileListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseHotModelFileListResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<FileContentProtocol> fileList = obj.getFileList();
            if (!Check.isEmpty(fileList)) {
                // For page 1 the old rows are dropped and replaced; for page 2 and up the new rows
                // go after the existing ones.
                if (mPageNum == 1) {
                    if (!questionProtocols.isEmpty()) {
                        questionProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    questionProtocols.addAll(fileList);
                } else if (mPageNum > 1) {
                    mSwipeRefreshView.finishLoadMore(true);
                    questionProtocols.addAll(questionProtocols.size(), fileList);
                }
                listAdapter.notifyDataSetChanged();
                pageNum++;
            } else {

                setErrorOrEmpty(0);
            }
        } else {

            // A failed load-more of page 3 drops mPageNum back to 2, so the next load-more asks
            // for page 3 again.
            setErrorOrEmpty(1);
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }


    private void setErrorOrEmpty(int typeState) {
        // The same page number picks which animation to end: an empty page 1 ends the refresh, and
        // an empty later page ends the load-more.
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }


        // typeState 0 means a successful but empty list and 1 means a failed response; once
        // pageNum is above 0, neither one touches the warning view.
        if (pageNum == 0 && typeState == 0) {

            onLoadStateChange(typeState);

        } else if (pageNum == 0 && typeState == 1) {
            oneErrorStateChange(typeState);

        }

    }

    private void onLoadStateChange(int stateType) {

        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(stateType);
    }

    private void oneErrorStateChange(final int stateType) {

        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(stateType);

        // Only the failure state gets a tap action; it starts a refresh, which reaches present
        // through onRefresh.
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshView.autoRefresh();
            }
        });

    }



    ///////////////////////////////////////////////////////////////////////////
    // listener //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nextPresent();

    }

    public void autoRefresh() {
        // When the list is scrolled down, the first call only jumps to the top; a second call made
        // at the top starts the refresh.
        int firstVisiblePosition = mQuestListView.getFirstVisiblePosition();
        if (firstVisiblePosition == 0){
            mSwipeRefreshView.autoRefresh();
        }else{
            mQuestListView.setSelection(0);
        }
    }
}
