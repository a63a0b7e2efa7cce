/*
 * Runs a keyword search sent with type "1", whose rows carry a title and a file detail URL.
 * present starts page 1 with the loading view shown, onLoadMore asks for the next page through
 * nextPresent, and onReceiveEvent merges each reply into the row list and switches between the
 * list, loading, empty and error views. Every request reuses one GetSearchByHotkeyOperation with
 * this presenter as its listener. Tapping a row opens its file URL, with the token added, in
 * WebLookActivity; nothing here needs a sign-in check.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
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
import com.gardera.letter.letterphi.hc.adapter.WenKuListAdapter;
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
public class WenKuPresenter extends BasePresenter<GetSearchByHotkeyResponse2> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener {
    /**
     * Reused for every request; all its parameters and the listener are set again before each
     * start.
     */
    private GetSearchByHotkeyOperation getSearchByHotkeyOperation;
    /**
     * Rows shown by the list; this instance is handed to the adapter in the constructor, and each
     * change made here is followed by notifyDataSetChanged.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList = new ArrayList<>();
    private WenKuListAdapter wenKuListAdapter;
    /**
     * Emoji-filtered keyword of the last present call, reused by load-more and retry.
     */
    private String selectText;
    /**
     * Page last requested; reset to 1 by present and incremented by nextPresent before sending.
     */
    private int pageNum = 1;
    private View includeLoading;
    private View includeEmpty;
    private View includeError;
    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * Built once from the token held at construction and appended to each file URL.
     */
    private String tokenParameter;
    private FragmentActivity activity;


    /**
     * Binds the views, hides the go-answer button inside the empty view, and wires retry and row
     * taps to this presenter. Pull-to-refresh is turned off, so only load-more fetches more rows.
     * No request is sent until present is called.
     */
    public WenKuPresenter(View view, FragmentActivity activity) {
        this.activity = activity;
        includeLoading = view.findViewById(R.id.include_loading);
        includeEmpty = view.findViewById(R.id.include_empty);
        view.findViewById(R.id.tv_empty_go_answer).setVisibility(View.GONE);
        includeError = view.findViewById(R.id.include_error);
        view.findViewById(R.id.retry_btn).setOnClickListener(this);


        mSwipeRefreshView = view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setEnableRefresh(false);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView rvWenKuItem = view.findViewById(R.id.rv_wen_ku_item);

        // Image sources given to this getter must be decimal resource ids; Integer.parseInt throws
        // NumberFormatException for any other string.
        wenKuListAdapter = new WenKuListAdapter(getSearchByHotkeyProtoclList, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                //将资源id转化为int类型
                int rId =Integer.parseInt(source);
                //根据资源id获取到Drawable对象
                Drawable drawable = activity.getResources().getDrawable(rId);
                //边界设为图片的原始大小
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        });
        rvWenKuItem.setAdapter(wenKuListAdapter);
        rvWenKuItem.setOnItemClickListener(this);

        getSearchByHotkeyOperation = new GetSearchByHotkeyOperation();
        tokenParameter = "&token=" + UserManager.getInstance().getToken();
    }

    /**
     * Always shows the loading view, then requests page 1 of the emoji-filtered keyword with type
     * "1" and page size "20".
     */
    public void present(String keyword) {
        includeLoading.setVisibility(View.VISIBLE);

        selectText = StringUtils.filterEmoji(keyword);
        pageNum = 1;
        getSearchByHotkeyOperation.setKeyword(selectText);
        getSearchByHotkeyOperation.setType("1");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent(selectText);
    }

    /**
     * Sends the next page for the given keyword without touching the loading, empty or error
     * views; onReceiveEvent appends the reply.
     */
    public void nextPresent(String keyword){
        pageNum ++;
        getSearchByHotkeyOperation.setKeyword(keyword);
        getSearchByHotkeyOperation.setType("1");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    @Override
    protected void onReceiveEvent(GetSearchByHotkeyResponse2 getSearchByHotkeyResponse2) {
        if (ProtocolConstant.ResponseDataSuccess(getSearchByHotkeyResponse2.result_code)) {
            int page_num = getSearchByHotkeyResponse2.page_num;
            int page_no = getSearchByHotkeyResponse2.page_no;
            LogUtils.e(getSearchByHotkeyResponse2.result);
            List<GetSearchByHotkeyResponse2.ResultBean> result = getSearchByHotkeyResponse2.result;
            if (!result.isEmpty()) {
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.GONE);
                wenKuListAdapter.setSelectedText(selectText);
                // A page_no of 1 replaces earlier rows and later pages append, so page 2 adds its
                // rows after the twenty of page 1.
                if (page_no == 1) {
                    if(!getSearchByHotkeyProtoclList.isEmpty()) {
                        getSearchByHotkeyProtoclList.clear();
                    }
                }
                LogUtils.e(page_no, 1, getSearchByHotkeyProtoclList.isEmpty());
                getSearchByHotkeyProtoclList.addAll(result);
                LogUtils.e(getSearchByHotkeyProtoclList);
                wenKuListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();

                // Load-more stays on only while pages remain: with page_num 3, a reply for page 2
                // keeps it on and a reply for page 3 turns it off.
                if (page_no >= page_num) {
                    mSwipeRefreshView.setEnableLoadMore(false);
                } else {
                    mSwipeRefreshView.setEnableLoadMore(true);
                }
            } else if (page_no <= 1 || getSearchByHotkeyProtoclList.isEmpty()) {
                // An empty first page, or an empty result with no rows loaded, clears the list and
                // shows the empty view in its place.
                if (!getSearchByHotkeyProtoclList.isEmpty()) {
                    getSearchByHotkeyProtoclList.clear();
                }
                wenKuListAdapter.notifyDataSetChanged();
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
            // A failed reply shows the error view, whose retry button calls present again, and
            // stops load-more; rows already loaded are not cleared.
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
        // The ListView position indexes the shared row list directly.
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
        String title = getSearchByHotkeyProtocl.title;
        String fileInfoUrl = getSearchByHotkeyProtocl.fileInfoUrl;
        String fileInfoShareUrl = getSearchByHotkeyProtocl.fileInfoShareUrl;

        // Tapping a row without a file URL does nothing; otherwise the token parameter, which
        // begins with "&", is appended before the page opens.
        if (!TextUtils.isEmpty(fileInfoUrl)) {
            fileInfoUrl = fileInfoUrl + tokenParameter;
            WebLookActivity.startWebActivity(activity, fileInfoUrl, title, fileInfoShareUrl, "no");
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        // onClickEventExit at the end pairs with this enter call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.retry_btn:
                // Retry runs present again with the stored keyword, which shows the loading view
                // and starts over from page 1.
                present(selectText);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
