/*
 * Runs a paged keyword search and shows the results in a list. present starts a new search at page
 * 1 with the emoji-filtered text, and each load-more gesture asks for the next page through the
 * same operation object. Responses arrive in onReceiveEvent, which replaces or appends rows in the
 * list the adapter shares, switches the loading, empty and error views, and turns load-more off
 * once the reported page reaches the page count. Tapping a row opens its info URL with the user's
 * token appended, and the retry button reruns the first-page search with the last text.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.adapter.WenZhangListAdapter;
import com.gardera.letter.letterphi.hc.operation.GetSearchByHotkeyOperation;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;
import com.gardera.letter.letterphi.utils.StringUtils;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class WenZhangPresenter extends BasePresenter<GetSearchByHotkeyResponse2> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener {

    private FragmentActivity activity;
    /**
     * The adapter is built on this same list instance, so rows are changed in place and followed
     * by notifyDataSetChanged; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList = new ArrayList<>();
    /**
     * Holds the filtered text from the last present call, which load-more and retry reuse; it is
     * null until present runs.
     */
    private String selectText;
    private String tokenParameter;
    /**
     * One-based page counter: present resets it to 1 and nextPresent raises it before sending, so
     * requests go 1, 2, 3 and so on.
     */
    private int pageNum = 1;

    private GetSearchByHotkeyOperation getSearchByHotkeyOperation;
    private View includeLoading;
    public SmartRefreshLayout mSwipeRefreshView;
    private View includeEmpty;
    private View includeError;

    private WenZhangListAdapter mWenZhangListAdapter;

    public WenZhangPresenter(View contentView, FragmentActivity activity) {
        this.activity = activity;

        includeLoading = contentView.findViewById(R.id.include_loading);
        includeEmpty = contentView.findViewById(R.id.include_empty);
        includeError = contentView.findViewById(R.id.include_error);
        contentView.findViewById(R.id.retry_btn).setOnClickListener(this);

        mSwipeRefreshView = (SmartRefreshLayout) contentView.findViewById(R.id.srf_refresh);
        // Pull-to-refresh is off, so only bottom load-more is active; a new search always goes
        // through present.
        mSwipeRefreshView.setEnableRefresh(false);

        mSwipeRefreshView.setOnLoadMoreListener(this);


        ListView rvWenZhangItem = (ListView) contentView.findViewById(R.id.rv_wen_zhang_item);
        mWenZhangListAdapter = new WenZhangListAdapter(getSearchByHotkeyProtoclList);
        rvWenZhangItem.setAdapter(mWenZhangListAdapter);
        rvWenZhangItem.setOnItemClickListener(this);

        getSearchByHotkeyOperation = new GetSearchByHotkeyOperation();
        // The token is read once here, so every URL opened later carries the token held when the
        // presenter was built.
        tokenParameter = "&token=" + UserManager.getInstance().getToken();
    }

    public void present(String selectText) {
        // The loading view is shown here, and onReceiveEvent hides it after every branch, success
        // or failure.
        includeLoading.setVisibility(View.VISIBLE);
        this.selectText = StringUtils.filterEmoji(selectText);
        // onReceiveEvent clears old rows only when a response reports page_no 1, so resetting here
        // lets a new search replace the list instead of appending to it.
        pageNum = 1;
        getSearchByHotkeyOperation.setKeyword(this.selectText);
        getSearchByHotkeyOperation.setType("5");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent(selectText);
    }

    public void nextPresent(String selectText) {
        // The counter is raised before the request and not lowered if it fails; the failure branch
        // turns load-more off, and retry restarts at page 1.
        pageNum++;
        getSearchByHotkeyOperation.setKeyword(selectText);
        getSearchByHotkeyOperation.setType("5");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }


    @Override
    protected void onReceiveEvent(GetSearchByHotkeyResponse2 event) {
        // Any non-success code falls through to the error branch at the end.
        if (ProtocolConstant.ResponseDataSuccess(event.result_code)) {

            int page_num = event.page_num;
            int page_no = event.page_no;
            List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtocls = event.result;
            if (!getSearchByHotkeyProtocls.isEmpty()) {
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.GONE);
                mWenZhangListAdapter.setSelectedText(selectText);
                // A first page with rows already loaded means a new search, so old rows are
                // dropped; for example, 40 loaded rows followed by a new 20-row first page leave
                // 20 rows.
                if (page_no == 1 && !getSearchByHotkeyProtoclList.isEmpty()) {
                    getSearchByHotkeyProtoclList.clear();
                }
                getSearchByHotkeyProtoclList.addAll(getSearchByHotkeyProtocls);
                mWenZhangListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();
                // With page_num 3, page_no 3 turns load-more off, while page_no 2 leaves it on for
                // one more page.
                if (page_no >= page_num) {
                    mSwipeRefreshView.setEnableLoadMore(false);

                } else {
                    mSwipeRefreshView.setEnableLoadMore(true);
                }
                LogUtils.e(page_no + "   " + page_num);
            } else if (page_no <= 1 || getSearchByHotkeyProtoclList.isEmpty()) {
                // An empty first page, or an empty result with no rows loaded, clears the list and
                // shows the empty view.
                if (!getSearchByHotkeyProtoclList.isEmpty()) {
                    getSearchByHotkeyProtoclList.clear();
                }
                mWenZhangListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();
                mSwipeRefreshView.setEnableLoadMore(false);
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.VISIBLE);
            } else {
                // An empty later page keeps the rows and ends load-more.
                mSwipeRefreshView.finishLoadMore();
                mSwipeRefreshView.setEnableLoadMore(false);
                includeError.setVisibility(View.GONE);
            }

        } else {
            // On failure the loaded rows stay, load-more stops and the error view is shown, whose
            // retry button calls present again.
            mSwipeRefreshView.finishLoadMore();
            mSwipeRefreshView.setEnableLoadMore(false);
            includeEmpty.setVisibility(View.GONE);
            includeError.setVisibility(View.VISIBLE);
        }
        includeLoading.setVisibility(View.GONE);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // position indexes the shared list directly, because the adapter is backed by this same
        // list.
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
        String title = getSearchByHotkeyProtocl.title;
        String libraryInfoUrl = getSearchByHotkeyProtocl.libraryInfoUrl;
        String libraryInfoSharUrl = getSearchByHotkeyProtocl.libraryInfoSharUrl;
        // Rows with an empty URL do nothing when tapped; otherwise the stored "&token=" suffix is
        // added before the web page opens.
        if (!TextUtils.isEmpty(libraryInfoUrl)) {
            libraryInfoUrl += tokenParameter;
            WebLookActivity.startWebActivity(activity, libraryInfoUrl, title, libraryInfoSharUrl, "no");
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Retry reruns page 1 with the stored text; present filters emoji again, but that text
            // has already been filtered.
            case R.id.retry_btn:
                present(selectText);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
