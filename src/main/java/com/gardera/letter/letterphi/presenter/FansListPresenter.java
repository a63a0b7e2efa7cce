/*
 * Shows a paged list of the followers of the account given as uid, loading it from the server
 * through FansListOperation and feeding the results into a FansAdapter-backed ListView.
 * Pull-to-refresh calls present, which restarts at page 1, and load-more calls nextPresent, which
 * asks for the next page; both reuse one operation object with this presenter as its listener.
 * Each response arrives in onReceiveEvent, which replaces or appends to the shared
 * xinpiResultProtocols list, or hands empty and failed results to setErrorOrEmpty. The warning
 * view is the list's empty view and only gets an empty or error state while no page has loaded
 * yet.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.FansAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.FansListOperation;
import com.gardera.letter.letterphi.protocol.FansProtocol;
import com.gardera.letter.letterphi.protocol.fans.BrowseFansListResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FansListPresenter extends BasePresenter<BrowseFansListResponse> implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Page last requested from the server, stepped back when a load-more fails. pageNum below
     * instead counts successful non-empty responses.
     */
    private int mPageNum = 0;

    private Activity activity;
    private TextView fansTitle;
    private ListView questListView;
    public SmartRefreshLayout mSwipeRefreshView;

    private FansListOperation searchFileOperation = new FansListOperation();
    private List<FansProtocol> xinpiResultProtocols = new ArrayList<>();
    private FansAdapter listAdapter;
    /**
     * Account whose followers are listed; it is compared with userId to choose the title.
     */
    private String mUid;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    /**
     * The signed-in user's id, read once at construction.
     */
    private String userId;
    private int pageNum;


    public FansListPresenter(Activity activity, String uid) {
        this.activity = activity;
        this.mUid = uid;
        // Must be read before updateTitle below, which compares it with mUid.
        userId = UserManager.getInstance().getUid();
        fansTitle = (TextView) activity.findViewById(R.id.fans_title_txt);
        updateTitle(mUid);
        activity.findViewById(R.id.back_btn).setOnClickListener(this);
        pageNum = 0;

        //刷新事件
        mSwipeRefreshView = (SmartRefreshLayout) activity.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        questListView = activity.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = activity.findViewById(R.id.no_file_or_net_warn);
        questListView.setEmptyView(noFileOrNetWarnView);
        listAdapter = new FansAdapter(activity,"1");
        questListView.setAdapter(listAdapter);
    }

    private void updateTitle(String uid) {
        // TextUtils.equals treats two nulls as equal and one null as unequal, so the "my fans"
        // title shows only when the listed account matches the signed-in user.
        if (TextUtils.equals(userId, uid)) {
            fansTitle.setText(R.string.str_my_fans_txt);
        } else {
            fansTitle.setText(R.string.str_other_fans_txt);
        }
    }

    public void present() {
        mPageNum = 1;
        // The operation takes the page as a string, so page 1 is sent as "1".
        searchFileOperation.setPageNum(mPageNum + "");
        searchFileOperation.setAcctiId(mUid);
        searchFileOperation.setUIEventListener(this);
        searchFileOperation.start();
    }


    public void nextPresent() {
        // Bumped before the request; if that request fails, setErrorOrEmpty steps it back so the
        // next load-more asks for the same page again.
        mPageNum++;
        searchFileOperation.setPageNum(mPageNum + "");
        searchFileOperation.setAcctiId(mUid);
        searchFileOperation.setUIEventListener(this);
        searchFileOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseFansListResponse obj) {
        // A success code with rows updates the list, a success code with no rows is handled as
        // empty (type 0), and any other code as an error (type 1).
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            if (!Check.isEmpty(obj.getFansList())) {
                questListView.setVisibility(View.VISIBLE);
                // Page 1 means a refresh, so the old rows are dropped rather than kept; later
                // pages append, e.g. two pages of 20 leave 40 rows.
                if (mPageNum == 1) {
                    if (!xinpiResultProtocols.isEmpty()) {
                        xinpiResultProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    xinpiResultProtocols.addAll(obj.getFansList());
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    xinpiResultProtocols.addAll(obj.getFansList());
                }
                // Passes the whole accumulated list, not only the new page, to the adapter.
                listAdapter.bindList(xinpiResultProtocols);
                // Counts only successful non-empty pages and is never reset, so after the first
                // one, later empty or failed responses no longer change the warning view.
                pageNum++;

            } else {
                setErrorOrEmpty(0);
            }
        } else {
            setErrorOrEmpty(1);
        }

    }

    /**
     * type 0 means the server answered with an empty list, type 1 means the result code was not a
     * success; whichever spinner is running is closed first.
     */
    private void setErrorOrEmpty(int type) {

        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
            if (type == 1) {
                // Only failures roll back the page: a failed request for page 3 leaves mPageNum at
                // 2, so the next load-more asks for page 3 again, whereas an empty page 3 stays
                // counted and the next load-more asks for page 4.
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
     * Same as onLoadStateChange, but also lets the warning view retry by starting a refresh, which
     * reaches present through onRefresh.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;
            default:
                break;
        }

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
