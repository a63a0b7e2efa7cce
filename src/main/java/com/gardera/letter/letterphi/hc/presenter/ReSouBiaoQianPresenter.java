/*
 * Runs a paged keyword search for hot tags and shows the results in a list that supports load-more
 * only, switching between loading, empty and error layouts. present starts at page 1 with an
 * emoji-filtered keyword. onLoadMore and the retry button reuse that stored keyword through
 * nextPresent or present. One GetSearchByHotkeyOperation instance is reconfigured and restarted
 * for every request, with this presenter as its listener, and onReceiveEvent merges each page into
 * the list shared with the adapter. Tapping a row copies its search fields into a
 * HotTagSubProtocol and opens the result screen.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.ReSouBiaoQianListAdapter;
import com.gardera.letter.letterphi.hc.operation.GetSearchByHotkeyOperation;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.utils.StringUtils;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热搜标签Presenter
 *
 */
@NBSInstrumented
public class ReSouBiaoQianPresenter extends BasePresenter<GetSearchByHotkeyResponse2> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener {
    /**
     * Backing list passed to the adapter at construction; it is cleared and refilled in place and
     * never replaced, so notifyDataSetChanged is enough to refresh the list view.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList = new ArrayList<>();
    public SmartRefreshLayout mSwipeRefreshView;
    private ReSouBiaoQianListAdapter reSouBiaoQianListAdapter;
    private View includeLoading;
    /**
     * Request page counter: present resets it to 1 and nextPresent increments it before sending.
     */
    private int pageNum = 1;
    private View includeEmpty;
    private View includeError;
    private GetSearchByHotkeyOperation getSearchByHotkeyOperation;
    /**
     * Emoji-filtered keyword from the latest present call, reused by load-more and retry so later
     * pages query the same text.
     */
    private String selectText;
    private FragmentActivity activity;

    public ReSouBiaoQianPresenter(View rootView, FragmentActivity activity) {
        this.activity = activity;
        includeLoading = rootView.findViewById(R.id.include_loading);

        includeEmpty = rootView.findViewById(R.id.include_empty);
        // The empty layout's go-answer button is hidden on this screen.
        rootView.findViewById(R.id.tv_empty_go_answer).setVisibility(View.GONE);

        includeError = rootView.findViewById(R.id.include_error);
        rootView.findViewById(R.id.retry_btn).setOnClickListener(this);

        mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
        //只支持加载更多
        mSwipeRefreshView.setEnableRefresh(false);
        //监听加载更多
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView lv_re_sou_biao_qian_item = (ListView) rootView.findViewById(R.id.lv_re_sou_biao_qian_item);
        reSouBiaoQianListAdapter = new ReSouBiaoQianListAdapter(getSearchByHotkeyProtoclList);
        lv_re_sou_biao_qian_item.setAdapter(reSouBiaoQianListAdapter);
        lv_re_sou_biao_qian_item.setOnItemClickListener(this);

        // Created once and reused; each request overwrites all of its parameters before start.
        getSearchByHotkeyOperation = new GetSearchByHotkeyOperation();
    }


    public void present(String str) {
        includeLoading.setVisibility(View.VISIBLE);
        // The filtered text is stored before sending, so load-more pages and the highlight set on
        // the adapter use the same keyword as page 1.
        selectText = StringUtils.filterEmoji(str);
        pageNum = 1;
        getSearchByHotkeyOperation.setKeyword(selectText);
        getSearchByHotkeyOperation.setType("4");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        // Page size is fixed at 20 here and in nextPresent.
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    /**
     * Requests the next page, 20 items at a time. The keyword is passed in as is, not filtered
     * here.
     */
    public void nextPresent(String str) {
        // The counter is not decremented if this request fails; the retry button goes through
        // present, which starts again from page 1.
        pageNum++;
        getSearchByHotkeyOperation.setKeyword(str);
        getSearchByHotkeyOperation.setType("4");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    @Override
    protected void onReceiveEvent(GetSearchByHotkeyResponse2 event) {
        if (ProtocolConstant.ResponseDataSuccess(event.result_code)) {
            // These locals shadow the pageNum field: the response's page_num is compared with
            // page_no to decide whether more pages follow, and the field itself is left untouched.
            int pageNum = event.page_num;
            int pageNo = event.page_no;
            List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtocls = event.result;
            if (!getSearchByHotkeyProtocls.isEmpty()) {//有数据，隐藏异常布局
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.GONE);
                reSouBiaoQianListAdapter.setSelectedText(selectText);
                // A response for page 1 replaces the existing rows, so a new search or a retry
                // does not append to old results; later pages append.
                if (pageNo == 1 && (!getSearchByHotkeyProtoclList.isEmpty())) {
                    getSearchByHotkeyProtoclList.clear();
                }
                getSearchByHotkeyProtoclList.addAll(getSearchByHotkeyProtocls);
                reSouBiaoQianListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();
                // Load-more is turned off once the current page reaches page_num, e.g. page_no 3
                // with page_num 3 disables it, while page_no 2 with page_num 3 keeps it on.
                if (pageNo >= pageNum) {
                    mSwipeRefreshView.setEnableLoadMore(false);
                } else {
                    mSwipeRefreshView.setEnableLoadMore(true);
                }
            } else if (pageNo <= 1 || getSearchByHotkeyProtoclList.isEmpty()) {//数据为空，显示空布局,不允许上拉
                // An empty first page, or an empty result with no rows loaded, clears stale rows,
                // so the empty layout is not shown over old data.
                if (!getSearchByHotkeyProtoclList.isEmpty()) {
                    getSearchByHotkeyProtoclList.clear();
                }
                reSouBiaoQianListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.setEnableLoadMore(false);
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.VISIBLE);
            } else {//后续页为空，保留已有数据,不允许上拉
                mSwipeRefreshView.setEnableLoadMore(false);
                includeError.setVisibility(View.GONE);
            }
        } else {//数据请求失败，显示异常布局,并将上拉刷新禁用
            // Rows already loaded stay in the list; the error layout's retry button re-runs
            // present with the stored keyword.
            mSwipeRefreshView.setEnableLoadMore(false);
            includeEmpty.setVisibility(View.GONE);
            includeError.setVisibility(View.VISIBLE);
        }
        // Reached on every branch, so the loading layout is hidden and any pending load-more
        // animation ends whatever the outcome.
        includeLoading.setVisibility(View.GONE);
        mSwipeRefreshView.finishLoadMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
        // A null bean is skipped, so the tap then does nothing beyond the trace calls.
        if (getSearchByHotkeyProtocl != null) {
            // The tag's name, stock, keyword, exclusion, date, market, notice and module fields
            // are copied one to one into the protocol handed to the result screen.
            HotTagSubProtocol hotTagSubProtocol = new HotTagSubProtocol();
            hotTagSubProtocol.setLabelName(getSearchByHotkeyProtocl.name);
            hotTagSubProtocol.setStockCode(getSearchByHotkeyProtocl.stock_code);
            hotTagSubProtocol.setKeyword(getSearchByHotkeyProtocl.keyword);
            hotTagSubProtocol.setOrkeyword(getSearchByHotkeyProtocl.orkeyword);
            hotTagSubProtocol.setNotkeyword(getSearchByHotkeyProtocl.notkeyword);
            hotTagSubProtocol.setStartDate(getSearchByHotkeyProtocl.start_date);
            hotTagSubProtocol.setEndDate(getSearchByHotkeyProtocl.end_date);
            hotTagSubProtocol.setMarketCode(getSearchByHotkeyProtocl.market_code);
            hotTagSubProtocol.setNoticeCode(getSearchByHotkeyProtocl.notice_code);
            //标签的
            hotTagSubProtocol.setKeywordC(getSearchByHotkeyProtocl.keyword_c);
            hotTagSubProtocol.setOrkeywordC(getSearchByHotkeyProtocl.orkeyword_c);
            hotTagSubProtocol.setNotkeywordC(getSearchByHotkeyProtocl.notkeyword_c);
            hotTagSubProtocol.setNotkeywordC(getSearchByHotkeyProtocl.notkeyword_c);
            hotTagSubProtocol.setModuleCode(getSearchByHotkeyProtocl.module_code);
            XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.retry_btn:

                // Retry restarts from page 1 with the stored keyword and shows the loading layout
                // again.
                present(selectText);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more pages use the filtered keyword from the last present call.
        nextPresent(selectText);
    }
}
