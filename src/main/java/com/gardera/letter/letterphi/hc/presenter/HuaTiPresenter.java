/*
 * Shows topic search results for a keyword in a paged ListView. present and nextPresent reuse one
 * GetSearchByHotkeyOperation, setting keyword, type "2", page number and page size 20 each time.
 * onReceiveEvent merges each response into the list shared with HuaTiListAdapter while switching
 * the loading, empty and error views and the load-more state. Follow taps from the adapter reach
 * clickFollow, which starts a TopicFollowOperation with its own listener that flips the row's
 * is_attention on success. Row taps open the topic detail screen, and the retry button repeats the
 * first-page search.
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
import com.gardera.letter.letterphi.activity.TopicDetailActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.adapter.HuaTiListAdapter;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.gardera.letter.letterphi.hc.operation.GetSearchByHotkeyOperation;
import com.gardera.letter.letterphi.operation.TopicFollowOperation;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowResponse;
import com.gardera.letter.letterphi.utils.StringUtils;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class HuaTiPresenter extends BasePresenter<GetSearchByHotkeyResponse2> implements View.OnClickListener, AdapterView.OnItemClickListener, HuaTiListAdapter.ClickItemChildListener, OnLoadMoreListener {
    /**
     * Loading, empty and error overlays: onReceiveEvent keeps at most one of empty and error
     * visible and always hides loading at the end.
     */
    private View includeLoading;
    private View includeEmpty;
    private View includeError;
    private FragmentActivity activity;
    /**
     * Used only for load-more; pull-to-refresh is turned off in the constructor.
     */
    public SmartRefreshLayout mSwipeRefreshView;

    private HuaTiListAdapter huaTiListAdapter;
    /**
     * Row data held here and handed to the adapter at construction; it is cleared and appended in
     * place, each time followed by notifyDataSetChanged.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList = new ArrayList<>();
    /**
     * position and isAttention record the most recent follow tap; each follow response applies to
     * the row and state captured when its request was sent.
     */
    private int position;
    private String isAttention;
    /**
     * Emoji-filtered keyword of the latest present call, reused by load-more and retry and passed
     * to the adapter through setSelectedText.
     */
    private String selectText;
    /**
     * Page last requested: reset to 1 by present and raised by nextPresent, while onReceiveEvent
     * relies on the response's page_no instead.
     */
    private int pageNum = 1;

    /**
     * One operation object serves every search request; each call resets all of its parameters
     * before start.
     */
    private GetSearchByHotkeyOperation getSearchByHotkeyOperation;

    /**
     * The empty view's go-answer button is hidden and pull-to-refresh is disabled so only
     * load-more drives paging; list item clicks and adapter child clicks both come back to this
     * presenter.
     */
    public HuaTiPresenter(View inflate, FragmentActivity activity) {
        this.activity = activity;

        includeLoading = inflate.findViewById(R.id.include_loading);
        includeEmpty = inflate.findViewById(R.id.include_empty);

        View emptyGoVoiceAnswer = inflate.findViewById(R.id.tv_empty_go_answer);
        emptyGoVoiceAnswer.setVisibility(View.GONE);

        includeError = inflate.findViewById(R.id.include_error);
        View couponRetryBtn = inflate.findViewById(R.id.retry_btn);
        couponRetryBtn.setOnClickListener(this);

        mSwipeRefreshView = (SmartRefreshLayout) inflate.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setEnableRefresh(false);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView lvHuaTiItem = (ListView) inflate.findViewById(R.id.lv_hua_ti_item);
        huaTiListAdapter = new HuaTiListAdapter(this.getSearchByHotkeyProtoclList, this);
        lvHuaTiItem.setAdapter(huaTiListAdapter);
        lvHuaTiItem.setOnItemClickListener(this);

        getSearchByHotkeyOperation = new GetSearchByHotkeyOperation();
    }

    /**
     * An appear value of "0" hides the loading overlay; any other value, such as the retry
     * button's "a", shows it. The keyword is stripped of emoji and stored before the page counter
     * returns to 1, so later pages search the same filtered text.
     */
    public void present(String keyword, String appear) {
        if (TextUtils.equals("0", appear)) {
            includeLoading.setVisibility(View.GONE);
        } else {
            includeLoading.setVisibility(View.VISIBLE);
        }
        this.selectText = StringUtils.filterEmoji(keyword);
        pageNum = 1;
        getSearchByHotkeyOperation.setKeyword(selectText);
        getSearchByHotkeyOperation.setType("2");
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
     * pageNum is raised before sending. After present(), the first load-more asks for page 2 with
     * the same size 20 that page 1 used.
     */
    public void nextPresent(String keyword) {
        pageNum++;
        getSearchByHotkeyOperation.setKeyword(keyword);
        getSearchByHotkeyOperation.setType("2");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    @Override
    protected void onReceiveEvent(GetSearchByHotkeyResponse2 getSearchByHotkeyResponse) {
        String result_code = getSearchByHotkeyResponse.result_code;
        if (ProtocolConstant.ResponseDataSuccess(result_code)) {
            // page_no >= page_num is treated as the last page when load-more is set below.
            int page_num = getSearchByHotkeyResponse.page_num;
            int page_no = getSearchByHotkeyResponse.page_no;
            List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtocls = getSearchByHotkeyResponse.result;
            // An empty result on the first page, or with no rows loaded, clears every row and shows
            // the empty view; an empty later page keeps the rows and ends load-more.
            if (getSearchByHotkeyProtocls.isEmpty() && (page_no <= 1 || this.getSearchByHotkeyProtoclList.isEmpty())) {
                if (!this.getSearchByHotkeyProtoclList.isEmpty()) {
                    this.getSearchByHotkeyProtoclList.clear();
                }
                huaTiListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();
                mSwipeRefreshView.setEnableLoadMore(false);
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.VISIBLE);
            } else if (getSearchByHotkeyProtocls.isEmpty()) {
                mSwipeRefreshView.finishLoadMore();
                mSwipeRefreshView.setEnableLoadMore(false);
                includeError.setVisibility(View.GONE);
            } else {
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.GONE);
                huaTiListAdapter.setSelectedText(selectText);
                // A non-empty first page replaces the old rows, such as results for an earlier
                // keyword, while later pages append.
                if (page_no == 1 && !this.getSearchByHotkeyProtoclList.isEmpty()) {
                    this.getSearchByHotkeyProtoclList.clear();
                }
                this.getSearchByHotkeyProtoclList.addAll(getSearchByHotkeyProtocls);
                huaTiListAdapter.notifyDataSetChanged();

                mSwipeRefreshView.finishLoadMore();
                // Example: with page_num 3, page_no 2 keeps load-more on and page_no 3 turns it
                // off.
                if (page_no >= page_num) {
                    mSwipeRefreshView.setEnableLoadMore(false);
                } else {
                    mSwipeRefreshView.setEnableLoadMore(true);
                }
            }
        } else {
            // A non-success code disables load-more and shows the error view with its retry
            // button, leaving existing rows in place.
            mSwipeRefreshView.finishLoadMore();
            mSwipeRefreshView.setEnableLoadMore(false);
            includeEmpty.setVisibility(View.GONE);
            includeError.setVisibility(View.VISIBLE);
        }
        //结束重新加载
        includeLoading.setVisibility(View.GONE);
    }


    @Override
    public void clickFollow(View v) {
        // An empty stored location counts as logged out, and in that case no follow request is
        // made.
        String location = UserManager.getInstance().getLocation();
        if (TextUtils.isEmpty(location)) {
            //未登录先登录
            LoginActivity.startLoginActivityForResult(this.activity, "0");
            return;
        }
        // The row index comes from the tapped view's tag, which must hold an Integer index into
        // the list.
        position = (Integer) v.getTag();
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = this.getSearchByHotkeyProtoclList.get(position);
        if (null == getSearchByHotkeyProtocl) {
            return;
        }
        this.isAttention = getSearchByHotkeyProtocl.is_attention;
        int id = getSearchByHotkeyProtocl.id;

        // The current is_attention value is sent as-is, alongside the topic id converted to a
        // string.
        TopicFollowOperation topicFollowOperation = new TopicFollowOperation(String.valueOf(id), this.isAttention);
        topicFollowResponseBasePresenter = newFollowListener(getSearchByHotkeyProtocl, this.isAttention);
        topicFollowOperation.setUIEventListener(topicFollowResponseBasePresenter);
        topicFollowOperation.start();
    }

    /**
     * Holds the listener of the latest follow request; each tap overwrites it.
     */
    private BasePresenter<TopicFollowResponse> topicFollowResponseBasePresenter;

    /**
     * On success the captured state decides the flip: "0" becomes "1" with a follow toast, and
     * anything else becomes "0" with an unfollow toast, then the adapter redraws. Code "411" logs
     * the user out, clears the stored user.location, deletes red-dot data and posts refresh events
     * for search results, service, answers, messages and red dots. Other codes only toast a
     * failure that matches the attempted action.
     */
    private BasePresenter<TopicFollowResponse> newFollowListener(final GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl, final String isAttention) {
        return new BasePresenter<TopicFollowResponse>() {
        @Override
        protected void onReceiveEvent(TopicFollowResponse response) {
            String result_code = response.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(result_code)) {
                if (TextUtils.equals("0", isAttention)) {
                    // The captured bean itself is updated, so if a new search has replaced the
                    // rows since the tap, the change has no visible effect.
                    getSearchByHotkeyProtocl.is_attention = "1";
                    UIHelper.toast(activity, "关注成功");
                } else {
                    getSearchByHotkeyProtocl.is_attention = "0";
                    UIHelper.toast(activity, "取消关注");
                }
                huaTiListAdapter.notifyDataSetChanged();
            } else if (TextUtils.equals("411", result_code)) {
                String result_info = response.getResultInfo();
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
            // Retry is the only handled id; it re-runs the first page for selectText with "a", so
            // the loading overlay appears.
            case R.id.retry_btn:
                present(selectText, "a");
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The empty check guards the lookup. total_discussion is the only field parsed from text
        // to int; the others are copied unchanged into the TopicContentProtocol passed to the
        // detail screen.
        if (!getSearchByHotkeyProtoclList.isEmpty()) {
            GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
            TopicContentProtocol topicContentProtocol = new TopicContentProtocol();
            topicContentProtocol.setTopicId(String.valueOf(getSearchByHotkeyProtocl.id));
            topicContentProtocol.setTitle(getSearchByHotkeyProtocl.title);
            topicContentProtocol.setContent(getSearchByHotkeyProtocl.content);
            topicContentProtocol.setTotalQuestion(getSearchByHotkeyProtocl.total_question);
            topicContentProtocol.setTotalDiscussion(Integer.parseInt(getSearchByHotkeyProtocl.total_discussion));
            topicContentProtocol.setTotalCollection(getSearchByHotkeyProtocl.total_collection);
            topicContentProtocol.setAttentionFlag(getSearchByHotkeyProtocl.is_attention);
            TopicDetailActivity.startTopicDetailActivity(activity, topicContentProtocol);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

}
