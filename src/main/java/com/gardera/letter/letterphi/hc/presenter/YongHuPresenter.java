/*
 * Runs a paged keyword search of type "3" and shows the accounts it returns in a ListView with
 * load-more and a per-row follow toggle. present starts at page 1 and nextPresent, driven by
 * load-more, requests the next page with the stored keyword. onReceiveEvent merges each reply into
 * the list the adapter renders and switches the loading, empty and error views. Tapping a row
 * opens that account's profile. The follow button starts a FansFollowOperation whose reply flips
 * the row's is_attention, or logs out on code "411".
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.OtherPersonalActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.adapter.YongHuListAdapter;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.gardera.letter.letterphi.hc.operation.GetSearchByHotkeyOperation;
import com.gardera.letter.letterphi.operation.FansFollowOperation;
import com.gardera.letter.letterphi.protocol.FansFollowResposne;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;
import com.gardera.letter.letterphi.utils.StringUtils;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as search listener, row click listener, follow callback, load-more listener
 * and retry handler, so all of them share pageNum and mSelectText.
 */
@NBSInstrumented
public class YongHuPresenter extends BasePresenter<GetSearchByHotkeyResponse2> implements View.OnClickListener, AdapterView.OnItemClickListener, YongHuListAdapter.ClickItemChildListener, OnLoadMoreListener {


    /**
     * Pull-to-refresh is turned off. Only load-more is used, and it is switched on or off from the
     * page counts the server reports.
     */
    public SmartRefreshLayout mSwipeRefreshView;
    private YongHuListAdapter yongHuListAdapter;
    /**
     * The adapter is built on this list, so the list is changed in place and followed by
     * notifyDataSetChanged, and it is never reassigned.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList = new ArrayList<>();
    /**
     * One operation object serves first and later pages, so each request sets every parameter
     * again before start.
     */
    private GetSearchByHotkeyOperation getSearchByHotkeyOperation;

    private View includeLoading;
    private View includeEmpty;
    private View includeError;

    /**
     * The 1-based page last requested. present resets it to 1, and nextPresent adds one before
     * each request.
     */
    private int pageNum = 1;
    private FragmentActivity activity;
    /**
     * The is_attention of the last tapped row, as it stood before the follow request.
     */
    private String isAttention;
    private String mSelectText;
    private int position;


    public YongHuPresenter(View inflate, FragmentActivity activity) {
        this.activity = activity;
        includeLoading = inflate.findViewById(R.id.include_loading);
        includeEmpty = inflate.findViewById(R.id.include_empty);
        inflate.findViewById(R.id.tv_empty_go_answer).setVisibility(View.GONE);
        includeError = inflate.findViewById(R.id.include_error);
        // Retry goes to onClick, which reruns present with the last keyword.
        inflate.findViewById(R.id.retry_btn).setOnClickListener(this);
        mSwipeRefreshView = (SmartRefreshLayout) inflate.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setEnableRefresh(false);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView lvYongHuItem = (ListView) inflate.findViewById(R.id.lv_yong_hu_item);

        // The second argument is this presenter, which implements the adapter's
        // ClickItemChildListener that clickFollow overrides.
        yongHuListAdapter = new YongHuListAdapter(getSearchByHotkeyProtoclList, this);
        lvYongHuItem.setAdapter(yongHuListAdapter);
        lvYongHuItem.setOnItemClickListener(this);

        getSearchByHotkeyOperation = new GetSearchByHotkeyOperation();
    }

    public void present(String selectText, String selectType) {
        // selectType "0" hides the loading view, and any other value, such as "a" from retry,
        // shows it. onReceiveEvent hides it again at its end.
        if (TextUtils.equals("0", selectType)) {
            includeLoading.setVisibility(View.GONE);
        } else {
            includeLoading.setVisibility(View.VISIBLE);
        }
        // Emoji are stripped before the keyword is stored, so later pages search with the same
        // filtered text.
        this.mSelectText = StringUtils.filterEmoji(selectText);
        // A new search always restarts at page 1 with 20 rows, the same size nextPresent asks for.
        pageNum = 1;
        getSearchByHotkeyOperation.setKeyword(mSelectText);
        getSearchByHotkeyOperation.setType("3");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent(mSelectText);
    }

    /**
     * Increments before building the request: after present asks for page 1, the first load-more
     * asks for 2 and the next for 3.
     */
    public void nextPresent(String mSelectText) {
        pageNum++;
        getSearchByHotkeyOperation.setKeyword(mSelectText);
        getSearchByHotkeyOperation.setType("3");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }


    /**
     * The server's page_no decides replace or append: page_no 1 clears the list and refills it,
     * and higher pages append. page_num is the total page count. Page 3 of 3 turns load-more off,
     * while page 2 of 3 leaves it on.
     */
    @Override
    protected void onReceiveEvent(GetSearchByHotkeyResponse2 event) {
        if (ProtocolConstant.ResponseDataSuccess(event.result_code)) {
            int page_num = event.page_num;
            int page_no = event.page_no;
            List<GetSearchByHotkeyResponse2.ResultBean> result = event.result;
            // result is read with no null check, so a success reply must carry a list.
            if (!result.isEmpty()) {
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.GONE);
                yongHuListAdapter.setSelectedText(mSelectText);
                if (page_no == 1) {
                    if (!getSearchByHotkeyProtoclList.isEmpty()) {
                        getSearchByHotkeyProtoclList.clear();
                    }
                }
                getSearchByHotkeyProtoclList.addAll(result);
                yongHuListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();
                if (page_no >= page_num) {
                    mSwipeRefreshView.setEnableLoadMore(false);
                } else {
                    mSwipeRefreshView.setEnableLoadMore(true);
                }
            } else {
                // An empty first page clears the old search's rows; an empty later page keeps
                // them. Either shows the empty view and stops load-more.
                if (page_no <= 1) {
                    getSearchByHotkeyProtoclList.clear();
                }
                yongHuListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();
                mSwipeRefreshView.setEnableLoadMore(false);
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed reply keeps the current rows, stops load-more and shows the error view with
            // its retry button.
            mSwipeRefreshView.finishLoadMore();
            mSwipeRefreshView.setEnableLoadMore(false);
            includeEmpty.setVisibility(View.GONE);
            includeError.setVisibility(View.VISIBLE);
        }
        // This runs on every path, so a loading view shown by present is cleared once any reply
        // arrives.
        includeLoading.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(i);
        String acct_id = getSearchByHotkeyProtocl.acct_id;
        // Rows with an empty acct_id do nothing on tap.
        if (!TextUtils.isEmpty(acct_id)) {
            OtherPersonalActivity.startOtherUserInfoActivity(activity, acct_id);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void clickFollow(View view) {
        // An empty stored location sends the user to login with request "0" instead of following.
        if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
            LoginActivity.startLoginActivityForResult(activity, "0");
        } else {
            // The button's tag must be an Integer row position. The row and isAttention are
            // captured for the response to this request.
            position = (int) view.getTag();
            GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
            if (getSearchByHotkeyProtocl != null) {
                // 关注接口
                String acctId = getSearchByHotkeyProtocl.acct_id;
                isAttention = getSearchByHotkeyProtocl.is_attention;
                FansFollowOperation fansFollowOperation = new FansFollowOperation(acctId, isAttention);
                // A new listener per tap captures that row and its prior is_attention, so the
                // reply updates the row that was tapped.
                fansFollowResposneBasePresenter = newFollowListener(getSearchByHotkeyProtocl, isAttention);
                fansFollowOperation.setUIEventListener(fansFollowResposneBasePresenter);
                fansFollowOperation.start();
            }

        }
    }

    private BasePresenter<FansFollowResposne> fansFollowResposneBasePresenter;

    /**
     * On success, "0" becomes "1" and any other value becomes "0", then the list redraws. Code
     * "411" logs out, blanks the stored location, clears red-dot data and posts refresh events
     * over RxBus. Any other code only shows a failure toast that matches the attempted action.
     */
    private BasePresenter<FansFollowResposne> newFollowListener(final GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl1, final String isAttention) {
        return new BasePresenter<FansFollowResposne>() {
        @Override
        protected void onReceiveEvent(FansFollowResposne fansFollowResposne) {
            String unlogin1 = fansFollowResposne.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(unlogin1)) {
                // The captured isAttention picks the branch, not the row's current field, so the
                // outcome reflects the state when the button was tapped.
                if (TextUtils.equals("0", isAttention)) {
                    getSearchByHotkeyProtocl1.is_attention = "1";
                    UIHelper.toast(activity, "关注成功");
                } else {
                    getSearchByHotkeyProtocl1.is_attention = "0";
                    UIHelper.toast(activity, "取消关注");
                }
                yongHuListAdapter.notifyDataSetChanged();
            } else if (TextUtils.equals("411", unlogin1)) {
                // Session expired: log out and refresh dependent screens
                String result_info = fansFollowResposne.getResultInfo();
                UIHelper.toast(activity, result_info);
                UserManager.getInstance().logout();
                UserManager.getInstance().mSharePresManager.save("user.location", "");
                RxBus.getDefault().post(new RefreshSearchResultDateModel());
                RedDotInfoHelper.deleteAllData();
                RxBus.getDefault().post(new UpdateServiceModel());
                RxBus.getDefault().post(new UpdateAnswerModel());
                RxBus.getDefault().post(new UpdateMessageModel());
                RxBus.getDefault().post(new MyRedDotModel());
            } else {
                if (TextUtils.equals("0", isAttention)) {
                    UIHelper.toast(activity, "关注失败");
                } else {
                    UIHelper.toast(activity, "取消关注失败");

                }
            }
        }
        };
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.retry_btn:
                // "a" is not "0", so the loading view shows while the search restarts at page 1
                // with the last keyword.
                present(mSelectText, "a");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
