/*
 * Runs one tab of a keyword search, always sent with type "0". present starts page 1, onLoadMore
 * asks for the next page through nextPresent, and onReceiveEvent merges each reply into the row
 * list and switches between the list, loading, empty and error views. Every search request reuses
 * one GetSearchByHotkeyOperation with this presenter as its listener. Tapping a row opens its
 * detail URL, with the token added, in WebLookActivity. Tapping follow sends a
 * QuestAttionOperation, and a listener made for that request flips the row's attention flag.
 * Actions that need a signed-in user first check for a stored location and open LoginActivity when
 * it is empty.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.activity.QuestionActivity;
import com.gardera.letter.letterphi.hc.adapter.WenDaListAdapter;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.gardera.letter.letterphi.hc.operation.GetSearchByHotkeyOperation;
import com.gardera.letter.letterphi.operation.QuestAttionOperation;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;
import com.gardera.letter.letterphi.protocol.quest.QuestionResponse;
import com.gardera.letter.letterphi.utils.StringUtils;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
@NBSInstrumented
public class WenDaPresenter extends BasePresenter<GetSearchByHotkeyResponse2> implements View.OnClickListener, AdapterView.OnItemClickListener, WenDaListAdapter.ClickItemChildListener, OnLoadMoreListener {
    /**
     * Reused for the first page and for each next page; the keyword, type, page number, page size
     * and listener are all set again before each start.
     */
    private GetSearchByHotkeyOperation getSearchByHotkeyOperation;
    /**
     * Rows shown by the list; this instance is handed to the adapter in the constructor, and each
     * change made here is followed by notifyDataSetChanged.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList = new ArrayList<>();
    private WenDaListAdapter wenDaListAdapter;
    /**
     * Emoji-filtered keyword of the last present call, reused by load-more and retry so later
     * pages query the same text.
     */
    private String selectText;
    /**
     * Number of the page last requested; present resets it to 1 and nextPresent increments it
     * before sending, so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    private View includeLoading;
    private View includeEmpty;
    private View includeError;
    /**
     * Bar holding the go-answer button; shown once rows arrive and hidden after an empty first
     * result or a failed reply.
     */
    private RelativeLayout rlGoAnswer;
    /**
     * Index of the row whose follow button was last tapped, read from the view tag.
     */
    private int position;
    /**
     * Flag of the last tapped row at request time; each callback keeps its own copy, so a later
     * tap does not change how an earlier reply is read.
     */
    private String quesAttentionFlag;
    /**
     * Built once from the token held at construction and appended to each detail URL, so a token
     * that changes later is not picked up by this presenter.
     */
    private String tokenParameter;
    private FragmentActivity activity;
    /**
     * Callback for follow requests. clickFollow builds one per request, holding the item and
     * quesAttentionFlag captured when that request was sent.
     */
    private BasePresenter<QuestionResponse> questionResponseBasePresenter;

    /**
     * Returns a listener bound to one row object and the flag sent with its request, so the reply
     * updates that row even if the position or flag fields change before it arrives.
     */
    private BasePresenter<QuestionResponse> newFollowListener(final GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl, final String quesAttentionFlag) {
        return new BasePresenter<QuestionResponse>() {
        @Override
        protected void onReceiveEvent(QuestionResponse questionResponse) {
            String resultCode = questionResponse.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
                // A sent flag of "0" means the request was a follow, so success sets the row to
                // "1"; any other non-empty flag means an unfollow and resets it to "0".
                if (TextUtils.equals("0", quesAttentionFlag)) {
                    getSearchByHotkeyProtocl.ques_attention_flag = "1";
                    UIHelper.toast(activity, "关注成功");
                } else {
                    getSearchByHotkeyProtocl.ques_attention_flag = "0";
                    UIHelper.toast(activity, "取消关注");
                }
                // Redraws the list so the row's follow state shows the new flag.
                wenDaListAdapter.notifyDataSetChanged();
            } else if (TextUtils.equals("411", resultCode)) {
                final String resultInfo = questionResponse.getResultInfo();
                UIHelper.toast(activity, resultInfo);
                UserManager.getInstance().logout();
                UserManager.getInstance().mSharePresManager.save("user.location", "");
                RxBus.getDefault().post(new RefreshSearchResultDateModel());
                RedDotInfoHelper.deleteAllData();
                RxBus.getDefault().post(new UpdateServiceModel());
                RxBus.getDefault().post(new UpdateAnswerModel());
                RxBus.getDefault().post(new UpdateMessageModel());
                RxBus.getDefault().post(new MyRedDotModel());
            } else {
                // Any other failure only shows a toast that matches the direction of the request.
                if(TextUtils.equals("0", quesAttentionFlag)) {
                    UIHelper.toast(activity, "关注失败");
                } else {
                    UIHelper.toast(activity, "取消关注失败");
                }
            }
        }
        };
    }
    /**
     * Only load-more is used: pull-to-refresh is turned off in the constructor, and each search
     * reply turns load-more on or off.
     */
    public SmartRefreshLayout mSwipeRefreshView;


    /**
     * Binds the views from the given layout and wires retry, go-answer and row taps to this
     * presenter. It also creates the adapter over the shared row list. No request is sent until
     * present is called.
     */
    public WenDaPresenter(View view, FragmentActivity activity) {
        this.activity = activity;
        mSwipeRefreshView = view.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setEnableRefresh(false);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        ListView rvWenDaItem = view.findViewById(R.id.rv_wen_da_item);
        includeLoading = view.findViewById(R.id.include_loading);
        includeEmpty = view.findViewById(R.id.include_empty);
        view.findViewById(R.id.tv_empty_go_answer).setOnClickListener(this);
        includeError = view.findViewById(R.id.include_error);
        view.findViewById(R.id.retry_btn).setOnClickListener(this);
        rlGoAnswer = view.findViewById(R.id.rl_go_answer);
        view.findViewById(R.id.tv_go_answer).setOnClickListener(this);


        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_wen_da_empty, null);
        inflate.findViewById(R.id.tv_empty_go_answer).setOnClickListener(this);

        // The adapter also receives this presenter as its ClickItemChildListener, which is how
        // follow taps reach clickFollow.
        wenDaListAdapter = new WenDaListAdapter(getSearchByHotkeyProtoclList, this);
        rvWenDaItem.setAdapter(wenDaListAdapter);
        rvWenDaItem.setOnItemClickListener(this);

        getSearchByHotkeyOperation = new GetSearchByHotkeyOperation();
        tokenParameter = "&token=" + UserManager.getInstance().getToken();
    }

    /**
     * A type of "0" starts the search without the loading view, and any other value shows it;
     * retry passes "a" so the loading view appears. The argument affects only the loading view,
     * and the query is still sent with type "0".
     */
    public void present(String keyword, String type) {
        if (TextUtils.equals("0", type)) {
            includeLoading.setVisibility(View.GONE);
        } else {
            includeLoading.setVisibility(View.VISIBLE);
        }

        selectText = StringUtils.filterEmoji(keyword);
        // Page 1 is requested so that the reply, whose page_no is 1, replaces the rows instead of
        // appending.
        pageNum = 1;
        getSearchByHotkeyOperation.setKeyword(selectText);
        getSearchByHotkeyOperation.setType("0");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    /**
     * Sends the next page for the given keyword without touching the loading, empty or error
     * views; onReceiveEvent appends the reply.
     */
    public void nextPresent(String keyword){
        pageNum ++;
        getSearchByHotkeyOperation.setKeyword(keyword);
        getSearchByHotkeyOperation.setType("0");
        getSearchByHotkeyOperation.setPageNo(String.valueOf(pageNum));
        getSearchByHotkeyOperation.setPageSize("20");
        getSearchByHotkeyOperation.setUIEventListener(this);
        getSearchByHotkeyOperation.start();
    }

    @Override
    protected void onReceiveEvent(GetSearchByHotkeyResponse2 getSearchByHotkeyResponse2) {
        int visibility = rlGoAnswer.getVisibility();
        if (ProtocolConstant.ResponseDataSuccess(getSearchByHotkeyResponse2.result_code)) {
            int page_num = getSearchByHotkeyResponse2.page_num;
            int page_no = getSearchByHotkeyResponse2.page_no;
            List<GetSearchByHotkeyResponse2.ResultBean> result = getSearchByHotkeyResponse2.result;
            if (!result.isEmpty()) {
                includeError.setVisibility(View.GONE);
                includeEmpty.setVisibility(View.GONE);
                if (View.GONE == visibility) {
                    rlGoAnswer.setVisibility(View.VISIBLE);
                }
                wenDaListAdapter.setSelectedText(selectText);
                // Page 1 replaces earlier rows and later pages append, so page 2 adds its rows
                // after the twenty of page 1.
                if (page_no == 1) {
                    if(!getSearchByHotkeyProtoclList.isEmpty()) {
                        getSearchByHotkeyProtoclList.clear();
                    }
                }
                getSearchByHotkeyProtoclList.addAll(result);
                wenDaListAdapter.notifyDataSetChanged();
                mSwipeRefreshView.finishLoadMore();

                // Load-more stays on only while pages remain: with page_num 3, a reply for page 2
                // keeps it on and a reply for page 3 turns it off.
                if (page_no >= page_num) {
                    mSwipeRefreshView.setEnableLoadMore(false);
                } else {
                    mSwipeRefreshView.setEnableLoadMore(true);
                }
            } else if (page_no <= 1 || getSearchByHotkeyProtoclList.isEmpty()) {
                // An empty first page, or an empty result with no rows loaded, hides the go-answer
                // bar, clears the list and shows the empty view in its place.
                if (visibility == View.VISIBLE) {
                    rlGoAnswer.setVisibility(View.GONE);
                }
                if (!getSearchByHotkeyProtoclList.isEmpty()) {
                    getSearchByHotkeyProtoclList.clear();
                }
                wenDaListAdapter.notifyDataSetChanged();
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
            if (visibility == View.VISIBLE) {
                rlGoAnswer.setVisibility(View.GONE);
            }
        }
        includeLoading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Continues the current search with the stored keyword.
        nextPresent(selectText);
    }

    @Override
    public void onClick(View v) {
        // Each exit from this method must call onClickEventExit to pair with this enter call,
        // including the early return for the login redirect.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.retry_btn:
                present(selectText, "a");
                break;
            case R.id.tv_empty_go_answer:
            case R.id.tv_go_answer:
                // An empty stored location is taken as not signed in, so the user goes to
                // LoginActivity instead of QuestionActivity.
                if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
                    LoginActivity.startLoginActivityForResult(activity, "0");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(activity, QuestionActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void clickFollow(View view) {
        // Same sign-in check as onClick; no follow request is sent while the location is empty.
        if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
            LoginActivity.startLoginActivityForResult(activity, "0");
            return;
        }
        // The adapter stores the row index in the view tag; the row it names is captured for the
        // callback.
        position = (int) view.getTag();
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
        if (getSearchByHotkeyProtocl != null) {
            int ques_id = getSearchByHotkeyProtocl.ques_id;
            String questIdString = String.valueOf(ques_id);
            quesAttentionFlag = getSearchByHotkeyProtocl.ques_attention_flag;
            // Rows with an empty attention flag send no request; otherwise the question id and the
            // current flag go to QuestAttionOperation.
            if (!TextUtils.isEmpty(quesAttentionFlag)) {
                QuestAttionOperation questAttionOperation = new QuestAttionOperation(questIdString, quesAttentionFlag);
                // A new listener is made for each request and binds this row and flag; the field
                // holds only the most recent one.
                questionResponseBasePresenter = newFollowListener(getSearchByHotkeyProtocl, quesAttentionFlag);
                questAttionOperation.setUIEventListener(questionResponseBasePresenter);
                questAttionOperation.start();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The ListView position indexes the shared row list directly.
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
        String app_ques_title = getSearchByHotkeyProtocl.app_ques_title;
        String qaInfoUrl = getSearchByHotkeyProtocl.qaInfoUrl;
        String qaInfoShareUrl = getSearchByHotkeyProtocl.qaInfoShareUrl;

        // Tapping a row without a detail URL does nothing; otherwise the token parameter, which
        // begins with "&", is appended before the page opens.
        if (!TextUtils.isEmpty(qaInfoUrl)) {
            qaInfoUrl = qaInfoUrl + tokenParameter;
            WebLookActivity.startWebActivity(activity, qaInfoUrl, app_ques_title, qaInfoShareUrl, "no");
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
