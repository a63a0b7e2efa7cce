package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.gardera.letter.letterphi.activity.OtherPersonalActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.ServiceFragmentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.QueryNewsOperation;
import com.gardera.letter.letterphi.operation.ReadMessageOperation;
import com.gardera.letter.letterphi.protocol.QueryNewsProtocol;
import com.gardera.letter.letterphi.protocol.QueryNewsResponse;
import com.gardera.letter.letterphi.protocol.ReadMessageResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the notice (通知, red-dot tag "tz") list. It pages QueryNewsOperation results into
 * ServiceFragmentAdapter, marks a notice read when it or its sender name is tapped, and offers a
 * delete dialog on long press. Every successful read or delete reloads page 1.
 */
@NBSInstrumented
public class ServiceFragmentPresenter extends BasePresenter<QueryNewsResponse> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ServiceFragmentAdapter.ServiceItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * app_module of the notice list. "1" is the invitation list and "2" the system messages, so
     * the notices take "3" [guess].
     */
    private static final String APP_MODULE_NOTICE = "3";

    private List<QueryNewsProtocol> mQueryNewsProtocol = new ArrayList<>();
    public SmartRefreshLayout mSwipeRefreshView;
    private QueryNewsOperation mQueryNewsOperation;
    private ListView questListView;
    /**
     * 1-based page. Page 1 replaces the list; higher pages append to it.
     */
    private int mPageNum = 1;
    private ServiceFragmentAdapter contentAdapter;
    private Activity mActivity;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    /**
     * These hold the values of the latest read or delete request. A second request sent before the
     * first reply overwrites them.
     */
    private String operations;
    private int readFlags;

    /**
     * Operation "0" (read) always lowers the "tz" count. A delete ("1") lowers it only when the
     * notice was still unread. A failed reply changes nothing.
     */
    private BasePresenter<ReadMessageResponse> readMessageResponseBasePresenter = new BasePresenter<ReadMessageResponse>() {
        @Override
        protected void onReceiveEvent(ReadMessageResponse response) {
            if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
                if (TextUtils.equals("0", operations)) {
                    setRedDotData();
                } else if (readFlags == 0) {
                    setRedDotData();
                }
                // Reload from page 1 so the list shows the server's state after the read or delete.
                present();
            }
        }
    };

    public ServiceFragmentPresenter(Activity activity, View rootView) {
        mActivity = activity;
        mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
        //刷新
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        questListView = (ListView) rootView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) rootView.findViewById(R.id.no_file_or_net_warn);
        // When the adapter has no rows, the warn view is shown in place of the list.
        questListView.setEmptyView(noFileOrNetWarnView);
        contentAdapter = new ServiceFragmentAdapter(mActivity, mQueryNewsProtocol, this);
        questListView.setAdapter(contentAdapter);
        questListView.setOnItemLongClickListener(this);
        questListView.setOnItemClickListener(this);
        // One operation instance serves every page; only the page number given to setRn changes.
        mQueryNewsOperation = new QueryNewsOperation(APP_MODULE_NOTICE);
    }

    /**
     * 设置红点相关数据信息
     */
    private void setRedDotData() {
        // Lowers the "tz" count by one, then posts the new "tz" count and the sum of all three
        // counts. For example, tz 3, yqhd 2 and xtxx 1 post 2 and 2+2+1=5. A missing "tz" row or a
        // count of 0 posts nothing.
        RedDotInfo tz_redDotInfo = RedDotInfoHelper.queryRedDotCount("tz");
        RedDotInfo yqhd_redDotInfo = RedDotInfoHelper.queryRedDotCount("yqhd");
        RedDotInfo xtxx_redDotInfo = RedDotInfoHelper.queryRedDotCount("xtxx");
        if (tz_redDotInfo != null) {
            int tz_count = tz_redDotInfo.getCount();
            if (tz_count != 0) {
                //通知点击进入内容会-1对应红点数
                tz_redDotInfo.setCount(tz_count - 1);
                RedDotInfoHelper.updateData(tz_redDotInfo);
                UpdateServiceModel model = new UpdateServiceModel();
                model.count = tz_count - 1;
                RxBus.getDefault().post(model);
                //我的一级红点和二级红点数
                MyRedDotModel myModel = new MyRedDotModel();
                int sum_count = tz_count - 1;
                if (yqhd_redDotInfo != null) {
                    sum_count += yqhd_redDotInfo.getCount();
                }
                if (xtxx_redDotInfo != null) {
                    sum_count += xtxx_redDotInfo.getCount();
                }
                myModel.count = sum_count;
                RxBus.getDefault().post(myModel);
            }
        }
    }

    /**
     * Scrolls to the top before page 1 is requested, so the new first page is seen from its start.
     */
    public void present() {
        questListView.setSelection(0);
        mPageNum = 1;
        mQueryNewsOperation.setRn(String.valueOf(mPageNum));
        mQueryNewsOperation.setUIEventListener(this);
        mQueryNewsOperation.start();
    }

    /**
     * mPageNum stays advanced when this page comes back empty; a failed page steps it back.
     */
    private void nextPresent() {
        mPageNum++;
        mQueryNewsOperation.setRn(String.valueOf(mPageNum));
        mQueryNewsOperation.setUIEventListener(this);
        mQueryNewsOperation.start();
    }

    @Override
    protected void onReceiveEvent(QueryNewsResponse response) {
        if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
            List<QueryNewsProtocol> resultList = response.getResultList();
            if (!Check.isEmpty(resultList)) {  //列表不为空
                if (mPageNum == 1) {
                    if (!mQueryNewsProtocol.isEmpty()) {
                        mQueryNewsProtocol.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                }
                mQueryNewsProtocol.addAll(resultList);
                contentAdapter.notifyDataSetChanged();
            } else {  //列表为空，数据为空
                setErrorOrEmpty(0);
            }
        } else {  //连接出错
            setErrorOrEmpty(1);
        }
    }

    /**
     * 0 means an empty result and 1 a failed request. Both stop the spinner that matches the
     * current page; only page 1 changes the warn view, so rows already loaded stay.
     */
    private void setErrorOrEmpty(int responseCode) {
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
            if (responseCode == 0) {
                if (!mQueryNewsProtocol.isEmpty()) {
                    mQueryNewsProtocol.clear();
                    contentAdapter.notifyDataSetChanged();
                }
                onLoadStateChange(responseCode);
            } else {
                oneErrorStateChange(responseCode);
            }
        } else {
            mSwipeRefreshView.finishLoadMore(true);
            if (responseCode == 1) {
                mPageNum--;
            }
        }
    }

    private void onLoadStateChange(int code) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(code);
    }

    private void oneErrorStateChange(int code) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(code);
        // Retry goes through autoRefresh, which reaches onRefresh and reloads page 1.
        noFileOrNetWarnView.setClickToReloadListener(view -> {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            mSwipeRefreshView.autoRefresh();
            NBSEventTraceEngine.onClickEventExit();
        });
    }

    /**
     * 删除通知或者标记通知已读
     *
     * @param newId     消息id
     * @param operation 1: 删除 0：更新
     * @param readFlag  the notice's read flag when the request was made
     */
    private void updataOrDeleteRedDot(String newId, String operation, int readFlag) {
        // Nothing is sent when no user id is stored.
        String guid = UserManager.getInstance().getUid();
        if (!TextUtils.isEmpty(guid)) {
            ReadMessageOperation readMessageOperation = new ReadMessageOperation();
            readMessageOperation.setMessageId(newId);
            readMessageOperation.setOperation(operation);
            readMessageOperation.setMsgType("2");//业务类型(1:邀请我回答 2 其它)
            operations = operation;
            readFlags = readFlag;
            readMessageOperation.setUIEventListener(readMessageResponseBasePresenter);
            readMessageOperation.start();
        }
    }

    //长按删除通知
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Check.isEmpty(mQueryNewsProtocol)) {
            QueryNewsProtocol queryNewsProtocol = mQueryNewsProtocol.get(position);
            // The read flag is captured at press time, so the delete reply can tell whether the
            // notice was still unread.
            int readFlag = queryNewsProtocol.getReadFlag();
            DialogPlus dialog = DialogPlus.newDialog(mActivity)
                    .setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
                    .setCancelable(false)
                    .setOnClickListener((dialogPlus, view1) -> {
                        dialogPlus.dismiss();
                        if (view1.getId() == R.id.btn_done) {
                            updataOrDeleteRedDot(String.valueOf(queryNewsProtocol.getNewsId()), "1", readFlag);
                        }
                    })
                    .setContentBackgroundResource(R.drawable.login_limited_background)
                    .setContentHeight((int) mActivity.getResources().getDimension(R.dimen.login_del_dialog_height_offset))
                    .setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0)
                    .setGravity(Gravity.TOP)
                    .create();
            dialog.show();
            return true;
        }
        // Returning false leaves the long press unconsumed when there is nothing to delete.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (!mQueryNewsProtocol.isEmpty()) {
            QueryNewsProtocol queryNewsProtocol = (QueryNewsProtocol) questListView.getItemAtPosition(position);
            markRead(queryNewsProtocol);
            // A deleted question stops here with a toast; the read request above is already sent.
            if (TextUtils.equals("1", queryNewsProtocol.getQuestionIsDel())) {
                UIHelper.toastOnMainThread("问题已经被删除！");
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            String infoUrl = queryNewsProtocol.getInfoUrl();
            if (!TextUtils.isEmpty(infoUrl)) {
                WebLookActivity.startWebActivity(mActivity, infoUrl, queryNewsProtocol.getTitle(), queryNewsProtocol.getQaInfoShareUrl(), "no");
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * The adapter puts the row's QueryNewsProtocol on the name view as its tag.
     */
    @Override
    public void clickName(View view) {
        QueryNewsProtocol queryNewsProtocol = (QueryNewsProtocol) view.getTag();
        OtherPersonalActivity.startOtherUserInfoActivity(mActivity, queryNewsProtocol.getTriggerAcctId());
        //点击用户名称删除红点
        markRead(queryNewsProtocol);
    }

    /**
     * Only an unread notice (read flag 0) sends a read request.
     */
    private void markRead(QueryNewsProtocol queryNewsProtocol) {
        if (queryNewsProtocol.getReadFlag() == 0) {
            updataOrDeleteRedDot(String.valueOf(queryNewsProtocol.getNewsId()), "0", 0);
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
