/*
 * Presents a paged list of commented files with pull-to-refresh and load-more. Both gestures set a
 * page number on one list operation built in the constructor, and its responses arrive in
 * onReceiveEvent, which replaces the rows for page 1 and appends them for later pages. mPageNum
 * holds the page asked for and pageNum counts non-empty pages received; setErrorOrEmpty stops the
 * spinner and sets up the warning view only while pageNum is 0. A tap opens the file in a web
 * screen. A long press confirms and sends a delete, whose result an inner presenter handles by
 * removing the row.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.FileContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.CommentFileListOperation;
import com.gardera.letter.letterphi.operation.DelCommentFileOperation;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.file.BrowseCommentFileListResponse;
import com.gardera.letter.letterphi.protocol.file.DelCommentFileResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CommentFileListPresenter extends BasePresenter<BrowseCommentFileListResponse> implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Rows given to the adapter in the constructor; onReceiveEvent clears or appends to this list
     * and then notifies the adapter.
     */
    private List<FileContentProtocol> mXinPiSearchProtocolList = new ArrayList<>();
    /**
     * Page last requested: 1 after a refresh, then counting up with each load-more. It advances
     * even when that page turns out empty, and steps back when a load-more request fails.
     */
    private int mPageNum = 1;
    private Activity mActivity;
    private CommentFileListOperation collectionFileOperation;
    /**
     * Non-empty pages received since construction or since the last empty page 1. A refresh with
     * rows does not reset it, so after anything has loaded, empty or failed results leave the
     * warning view alone.
     */
    private int pageNum;
    public SmartRefreshLayout mSwipeRefreshView;
    private ListView questListView;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private FileContentAdapter contentAdapter;

    public CommentFileListPresenter(Activity activity, View contentView) {
        mActivity = activity;
        pageNum = 0;
        mSwipeRefreshView = contentView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setOnRefreshListener((OnRefreshListener) this);
        mSwipeRefreshView.setOnLoadMoreListener((OnLoadMoreListener) this);
        questListView = (ListView) contentView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) contentView
                .findViewById(R.id.no_file_or_net_warn);
        // The list view shows the warning view whenever the adapter has no items, so clearing the
        // rows on an empty page 1 is what makes it visible.
        questListView.setEmptyView(noFileOrNetWarnView);
        questListView.setOnItemClickListener(this);
        questListView.setOnItemLongClickListener(this);
        contentAdapter = new FileContentAdapter(activity, mXinPiSearchProtocolList);
        questListView.setAdapter(contentAdapter);
        // The listener is set once here; present and nextPresent only change the page argument and
        // restart this same operation.
        collectionFileOperation = new CommentFileListOperation();
        collectionFileOperation.setUIEventListener(this);
    }

    /**
     * Private, so page 1 is only requested through onRefresh, including the warning view's reload
     * tap, which goes through autoRefresh.
     */
    private void present() {
        mPageNum = 1;
        collectionFileOperation.setPageNum(mPageNum + "");
        collectionFileOperation.start();
    }

    /**
     * The page number is bumped before the request and is rolled back if the page fails.
     */
    private void nextPresent() {
        mPageNum++;
        collectionFileOperation.setPageNum(mPageNum + "");
        collectionFileOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseCommentFileListResponse responseData) {
        if (ProtocolConstant
                .ResponseDataSuccess(responseData.getResultCode())) {
            List<FileContentProtocol> xinpiSearchProtocolList = responseData.getFileCommentList();
            if (!Check.isEmpty(xinpiSearchProtocolList)) {
                // Page 1 replaces the rows, so a refresh discards everything that earlier
                // load-mores appended.
                if (mPageNum == 1) {
                    if (!mXinPiSearchProtocolList.isEmpty()) {
                        mXinPiSearchProtocolList.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mXinPiSearchProtocolList.addAll(xinpiSearchProtocolList);
                } else {
                    // Every later page is appended after the rows already shown, in the order
                    // responses arrive.
                    mSwipeRefreshView.finishLoadMore(true);
                    mXinPiSearchProtocolList.addAll(xinpiSearchProtocolList);
                }
                contentAdapter
                        .notifyDataSetChanged();
                pageNum++;
            } else {
                // An empty later page keeps the rows and pageNum; only an empty page 1 clears the
                // rows and resets pageNum so the empty-state view gets set up.
                if (mPageNum == 1) {
                    mXinPiSearchProtocolList.clear();
                    contentAdapter.notifyDataSetChanged();
                    pageNum = 0;
                }
                setErrorOrEmpty(0);
            }
        } else {
            setErrorOrEmpty(1);
        }
    }


    /**
     * state 0 is an empty result and 1 a failed request. The spinner that matches mPageNum is
     * always stopped: refresh for page 1, load-more otherwise.
     */
    private void setErrorOrEmpty(int state) {
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
            // Example: pages 1 to 3 have loaded and a load-more asks for 4. If page 4 is empty,
            // mPageNum stays 4 and the next load-more asks for 5; if it fails, mPageNum goes back
            // to 3 and the next asks for 4 again.
            if (state == 1) {
                mPageNum--;
            }
        }

        // Once any page has loaded, the rows on screen stay and the warning view is not touched.
        if (pageNum == 0) {
            if (state == 0) {
                onLoadStateChange(state);
            } else if (state == 1) {
                oneErrorStateChange(state);
            }
        }
    }

    private void onLoadStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
    }

    /**
     * Unlike the empty state, the error state gets a reload tap.
     */
    private void oneErrorStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        // The tap starts the layout's auto refresh, which calls onRefresh and so present, asking
        // for page 1 again.
        noFileOrNetWarnView.setClickToReloadListener(v -> mSwipeRefreshView.autoRefresh());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The row object is read back at the tapped position; its info URL, title and share URL
        // open the web screen, wrapped by the paired tracing calls.
        FileContentProtocol protocol = (FileContentProtocol) questListView.getItemAtPosition(position);
        WebLookActivity.startWebActivity(mActivity,
                protocol.getFileInfoUrl(), protocol.getTitle(), protocol.getFileShareUrl(), "no");
        NBSEventTraceEngine.onItemClickExit();
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The pressed row is captured so the confirm handler later reads the comm id of this exact
        // item.
        final FileContentProtocol protocol = (FileContentProtocol) questListView
                .getItemAtPosition(position);
        // The dialog is not cancelable and closes through its click listener, which sends the
        // delete only for btn_done. Its side and top margins are converted from dp with SizeUtils,
        // so the placement scales with screen density.
        DialogPlus dialog = DialogPlus.newDialog(mActivity)
                .setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
                .setCancelable(false)
                .setOnClickListener((DialogPlus dialog1, View clickedView) -> {
                    if (clickedView.getId() == R.id
                            .btn_done) {
                        dialog1.dismiss();
                        // A new delete operation is built for each confirmation, and its response
                        // goes to delAnswerResponseBasePresenter, not to this presenter.
                        DelCommentFileOperation delAnswerOperation =
                                new DelCommentFileOperation();
                        delAnswerOperation
                                .setUIEventListener(
                                        delAnswerResponseBasePresenter);
                        delAnswerOperation
                                .setCommId(protocol.getCommId());
                        delAnswerOperation.start();
                    } else {
                        dialog1.dismiss();
                    }
                })
                .setContentBackgroundResource(
                        R.drawable.login_limited_background)
                .setContentHeight(
                        (int) mActivity.getResources().getDimension(R.dimen.login_del_dialog_height_offset))
                .setMargin(SizeUtils.dp2px(53),
                        SizeUtils.dp2px(170),
                        SizeUtils.dp2px(53), 0).setGravity(Gravity.TOP)
                .create();
        dialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }


    //删除回调
    private BasePresenter<DelCommentFileResponse> delAnswerResponseBasePresenter =
            new BasePresenter<DelCommentFileResponse>() {
                // A separate presenter is needed because this class already takes list responses
                // through its own onReceiveEvent.
                @Override
                protected void onReceiveEvent(
                        DelCommentFileResponse responseData) {
                    // Only a success result changes anything; a failed delete leaves the row and
                    // shows nothing.
                    if (ProtocolConstant.ResponseDataSuccess(
                            responseData.getResultCode())) {
                        // The row is removed by the comm id from the response. Neither page
                        // counter changes, so the next load-more still asks for the page after the
                        // last one.
                        contentAdapter.removeItemById(responseData.getCommId());
                        UIHelper.toastOnMainThread("删除成功");
                    }
                }
            };


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1.
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more asks for the page after mPageNum.
        nextPresent();
    }
}
