/*
 * Drives a paged list of commented documents with pull-to-refresh and load-more. Both gestures set
 * a page number on one reused list operation, and its response arrives in onReceiveEvent, which
 * replaces the rows for page 1 and appends them for later pages. Two counters are shared: mPageNum
 * is the page asked for, and pageNum counts non-empty pages received and decides whether the
 * warning view is set up on an empty or failed result. A tap opens the document in a web screen. A
 * long press confirms and sends a delete, whose response goes to a separate inner presenter that
 * drops the row.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.CommentDocListOperation;
import com.gardera.letter.letterphi.operation.DelDocOperation;
import com.gardera.letter.letterphi.protocol.DocCommentProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseCommentDocListResponse;
import com.gardera.letter.letterphi.protocol.doc.DelDocResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CommentDocListPresenter extends BasePresenter<BrowseCommentDocListResponse> implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadMoreListener,
        OnRefreshListener {

    private Activity activity;
    /**
     * Page last requested: 1 after a refresh, then 2, 3 and so on with each load-more. It advances
     * before the response arrives, and steps back when a later page fails so it is asked for again.
     */
    private int mPageNum = 1;
    /**
     * Counts non-empty pages received since construction or since the last empty page 1. A refresh
     * that returns rows does not reset it, so once any page has loaded it stays above 0 and later
     * empty or failed results leave the warning view alone.
     */
    private int pageNum;
    public SmartRefreshLayout mSwipeRefreshView;
    private ListView questListView;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private CommContentAdapter listAdapter;
    private CommentDocListOperation mCommentDocListOperation;

    /**
     * Rows given to the adapter in the constructor; onReceiveEvent clears or appends to this list
     * and then notifies the adapter so the list view redraws.
     */
    private List<DocCommentProtocol> mCommentDocProtocols = new ArrayList<>();

    public CommentDocListPresenter(Activity activity, View contentView) {
        this.activity = activity;
        pageNum = 0;
        mSwipeRefreshView = contentView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setOnRefreshListener((OnRefreshListener) this);
        mSwipeRefreshView.setOnLoadMoreListener((OnLoadMoreListener) this);
        questListView = (ListView) contentView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) contentView
                .findViewById(R.id.no_file_or_net_warn);
        // The list view shows the warning view in place of rows whenever the adapter has no items,
        // so clearing the rows on an empty page 1 is what brings it on screen.
        questListView.setEmptyView(noFileOrNetWarnView);
        questListView.setOnItemClickListener(this);
        questListView.setOnItemLongClickListener(this);
        // One operation is reused for every page; present and nextPresent only change its page
        // argument and start it again.
        mCommentDocListOperation = new CommentDocListOperation(String.valueOf(mPageNum));
        listAdapter = new CommContentAdapter(activity, mCommentDocProtocols);
        questListView.setAdapter(listAdapter);

    }

    public void present() {
        mPageNum = 1;
        mCommentDocListOperation.setRn(String.valueOf(mPageNum));
        // The listener is set before each start so the response is routed to this presenter's
        // onReceiveEvent.
        mCommentDocListOperation.setUIEventListener(this);
        mCommentDocListOperation.start();
    }

    public void nextPresent() {
        // Example: after pages 1 and 2 have loaded, mPageNum is 2 and this asks for 3. If page 3
        // fails, setErrorOrEmpty turns it back to 2, so the next load-more asks for 3 again.
        mPageNum++;
        mCommentDocListOperation.setRn(String.valueOf(mPageNum));
        mCommentDocListOperation.setUIEventListener(this);
        mCommentDocListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseCommentDocListResponse responseData) {
        // A failed result code changes no rows; it only stops the spinner, and sets up the warning
        // view with a reload tap if no page has loaded yet.
        if (ProtocolConstant
                .ResponseDataSuccess(responseData.getResultCode())) {
            List<DocCommentProtocol> xinpiSearchProtocolList = responseData.getDocCommentList();
            if (!Check.isEmpty(xinpiSearchProtocolList)) {
                // Page 1 replaces the rows, so a refresh discards everything that earlier
                // load-mores appended.
                if (mPageNum == 1) {
                    if (!mCommentDocProtocols.isEmpty()) {
                        mCommentDocProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mCommentDocProtocols.addAll(xinpiSearchProtocolList);
                } else if (mPageNum > 1) {
                    mSwipeRefreshView.finishLoadMore(true);
                    // Inserting at the current size appends the new page after the rows already
                    // shown.
                    mCommentDocProtocols.addAll(mCommentDocProtocols.size(), xinpiSearchProtocolList);
                }
                listAdapter.notifyDataSetChanged();
                pageNum++;
            } else {
                // An empty later page keeps the rows and pageNum as they are; only an empty page 1
                // clears the rows and resets pageNum, so the empty-state view gets set up.
                if (mPageNum == 1) {
                    mCommentDocProtocols.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNum = 0;
                }
                setErrorOrEmpty(0);
            }
        } else {
            setErrorOrEmpty(1);
        }
    }

    /**
     * state 0 means an empty result and 1 a failed request. The spinner is always stopped, but the
     * warning view is only set up while pageNum is 0. Later errors leave the current rows on
     * screen, and an empty page 1 has already cleared them.
     */
    private void setErrorOrEmpty(int state) {
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
            // An empty later page keeps the advanced mPageNum, so the next load-more asks for the
            // page after it; only a failure steps back to retry the same number.
            if (state == 1) {
                mPageNum--;
            }
        }
        if (pageNum == 0) {
            if (state == 0) {
                onLoadStateChange(state);
            } else if (state == 1) {
                oneErrorStateChange(state);
            }
        }
    }

    /**
     * The empty state differs from the error state only in having no reload listener.
     */
    private void onLoadStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
    }

    private void oneErrorStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        // Tapping the warning view starts the layout's auto refresh, which calls onRefresh and so
        // present, asking for page 1 again.
        noFileOrNetWarnView.setClickToReloadListener(v -> mSwipeRefreshView.autoRefresh());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tracing enter and exit calls wrap the handler body and stay paired around it.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The row object is read back from the list view at the tapped position; its info URL,
        // title and share URL are what open the web screen.
        DocCommentProtocol protocol = (DocCommentProtocol) questListView.getItemAtPosition(position);
        WebLookActivity.startWebActivity(activity,
                protocol.getDocInfoUrl(), protocol.getDocTilte(), protocol.getDocShareUrl(), "no");
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The pressed row is captured here so the confirm handler later reads the comm id of this
        // exact item.
        DocCommentProtocol commentProtocol = (DocCommentProtocol) questListView
                .getItemAtPosition(position);
        // The dialog is not cancelable, so it closes through its click listener, which dismisses
        // it for any clicked view and sends the delete only for btn_done.
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
                .setCancelable(false)
                .setOnClickListener((DialogPlus dialog1, View clickedView) -> {
                    if (clickedView.getId() == R.id
                            .btn_done) {
                        dialog1.dismiss();
                        // A new delete operation is built for each confirmation, and its response
                        // goes to delAnswerResponseBasePresenter rather than to this presenter.
                        DelDocOperation delAnswerOperation =
                                new DelDocOperation();
                        delAnswerOperation
                                .setUIEventListener(
                                        delAnswerResponseBasePresenter);
                        delAnswerOperation
                                .setCommId(commentProtocol.getCommId());
                        delAnswerOperation.start();
                    } else {
                        dialog1.dismiss();
                    }
                })
                .setContentBackgroundResource(
                        R.drawable.login_limited_background)
                .setContentHeight(
                        (int) activity.getResources().getDimension(R.dimen.login_del_dialog_height_offset))
                .setMargin(75,
                        (int) activity.getResources().getDimension(R.dimen.login_remote_dialog_start_y_offser),
                        75, 0).setGravity(Gravity.TOP).create();
        dialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1.
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nextPresent();
    }

    //删除回调
    private BasePresenter<DelDocResponse> delAnswerResponseBasePresenter =
            new BasePresenter<DelDocResponse>() {
                // A separate presenter is needed because this class already takes list responses
                // through its own onReceiveEvent.
                @Override
                protected void onReceiveEvent(
                        DelDocResponse responseData) {
                    // Only a success result changes anything; a failed delete leaves the row and
                    // shows nothing. Neither page counter is touched, so the next load-more still
                    // asks for the page after the last one.
                    if (ProtocolConstant.ResponseDataSuccess(
                            responseData.getResultCode())) {
                        // The row is found by the comm id taken from the response, not by the
                        // position that was pressed.
                        listAdapter.removeItemById(responseData.getCommId(), 7);
                        UIHelper.toastOnMainThread("删除成功");
                    }
                }
            };

}
