/*
 * Drives a pull-to-refresh list of invitation messages. Refresh and load-more gestures both
 * restart one shared QueryNewsOperation for page mPageNum, and onReceiveEvent merges each page
 * into the list behind the adapter or shows the empty or error view. Taps, long presses and
 * adapter callbacks open an item's target and, for unread or deleted items, send a
 * ReadMessageOperation. Its response is handled by an inner presenter that lowers the stored
 * invitation red-dot count, posts the new counts on RxBus and reloads page 1. The operations and
 * readFlags fields carry the latest read request's parameters to that inner presenter, so a later
 * request overwrites them before an earlier response arrives.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.OtherPersonalActivity;
import com.gardera.letter.letterphi.activity.QuestionAnswerPulishActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.AnswerFragmentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AnswerFragmentPresenter extends BasePresenter<QueryNewsResponse>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AnswerFragmentAdapter.CallBack, OnLoadMoreListener, OnRefreshListener {
    public SmartRefreshLayout mSwipeRefreshView;
    private Activity mActivity;
    private ListView questListView;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    /**
     * Handed to the adapter in the constructor and afterwards only changed in place with clear and
     * addAll, never reassigned, followed by notifyDataSetChanged.
     */
    private List<QueryNewsProtocol> mQueryNewsProtocol = new ArrayList<>();
    private AnswerFragmentAdapter contentAdapter;
    /**
     * One instance serves every page; each request changes only its rn value before start is
     * called again.
     */
    private QueryNewsOperation mQueryNewsOperation;
    /**
     * Page numbers start at 1. Page 1 means a refresh, and any higher page means a load-more.
     */
    private int mPageNum = 1;

    public AnswerFragmentPresenter(Activity activity, View rootView) {
        mActivity = activity;
        mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        questListView = (ListView) rootView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) rootView.findViewById(R.id.no_file_or_net_warn);
        questListView.setEmptyView(noFileOrNetWarnView);

        contentAdapter = new AnswerFragmentAdapter(mActivity, this, R.layout.answer_item_list, mQueryNewsProtocol);
        questListView.setAdapter(contentAdapter);
        questListView.setOnItemLongClickListener(this);
        questListView.setOnItemClickListener(this);
        mQueryNewsOperation = new QueryNewsOperation("1");
    }

    /**
     * A refresh always scrolls to the top and asks for page 1 again, which later causes
     * onReceiveEvent to replace the list rather than append to it.
     */
    public void present() {
        questListView.setSelection(0);
        mPageNum = 1;
        mQueryNewsOperation.setRn(String.valueOf(mPageNum));
        mQueryNewsOperation.setUIEventListener(this);
        mQueryNewsOperation.start();
    }

    private void nextPresent() {
        // The page is advanced before the request and stays advanced even if that page comes back
        // empty; a failed page steps back so it is requested again.
        mPageNum++;
        mQueryNewsOperation.setRn(String.valueOf(mPageNum));
        mQueryNewsOperation.setUIEventListener(this);
        mQueryNewsOperation.start();
    }

    @Override
    protected void onReceiveEvent(QueryNewsResponse obj) {
        // Only a successful result code changes the data; an empty page 1 clears it. Otherwise 0
        // marks an empty result and 1 marks an error.
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<QueryNewsProtocol> resultList = obj.getResultList();
            boolean empty = Check.isEmpty(resultList);
            if (!empty) {
                // Page 1 replaces the list, e.g. a refresh returning 10 items after 30 were loaded
                // leaves exactly 10.
                if (1 == mPageNum) {
                    if (!mQueryNewsProtocol.isEmpty()) {
                        mQueryNewsProtocol.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mQueryNewsProtocol.addAll(resultList);
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    mQueryNewsProtocol.addAll(resultList);
                }
                contentAdapter.notifyDataSetChanged();
            } else {
                // An empty later page keeps the items already loaded; only an empty page 1 clears
                // them.
                if (1 == mPageNum) {
                    mQueryNewsProtocol.clear();
                    contentAdapter.notifyDataSetChanged();
                }
                setErrorOrEmpty(0);
            }

        } else {
            setErrorOrEmpty(1);
            // Example: a load-more from page 2 to 3 fails, mPageNum goes back to 2, and the next
            // load-more asks for page 3 again.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }

    /**
     * Always ends whichever gesture is running, chosen by page number. The warning view is only
     * updated for page 1, so a failed or empty later page just stops the load-more spinner.
     */
    private void setErrorOrEmpty(int errortype) {
        if (1 == mPageNum) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        if (1 == mPageNum) {
            if (errortype == 0) {
                onLoadStateChange(errortype);
            } else if (errortype == 1) {
                oneErrorStateChange(errortype);
            }
        }
    }

    private void onLoadStateChange(int type) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(type);
    }

    private void oneErrorStateChange(int type) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(type);
        // Reloading starts the refresh gesture in code, so the reload follows the same onRefresh
        // and present path as a pull.
        noFileOrNetWarnView.setClickToReloadListener(v -> {
            //  网络错误点击事件
            NBSEventTraceEngine.onClickEventEnter(v, this);
            mSwipeRefreshView.autoRefresh();
            NBSEventTraceEngine.onClickEventExit();
        });
    }

    /**
     * Acts only on a successful result. A mark-read request ("0") always lowers the count, while a
     * delete ("1") lowers it only if the deleted item was still unread (readFlags 0). Either way,
     * page 1 is then reloaded. On failure, neither the count nor the list changes.
     */
    private BasePresenter<ReadMessageResponse> readMessageResponseBasePresenter = new BasePresenter<ReadMessageResponse>() {
        @Override
        protected void onReceiveEvent(ReadMessageResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                if (TextUtils.equals("0", operations)) {
                    setRedDotData();
                } else if (readFlags == 0) {
                    setRedDotData();
                }
                present();
            }
        }
    };
    /**
     * Both fields are written just before each ReadMessageOperation starts and are read later in
     * the inner presenter's response handler.
     */
    private String operations;
    private int readFlags;

    /**
     * 修改或者删除红点
     *
     * @param msgId    消息id
     * @param delMsg   delMsg   1: 删除 0：更新
     * @param msgType  1 邀请回答  2 其他类型消息
     * @param readFlag 拿到readFlag
     */
    private void updataOrDeleteRedDot(String msgId, String delMsg, String msgType, int readFlag) {
        // Without a logged-in uid, nothing is sent and the local count stays unchanged.
        String uid = UserManager.getInstance().getUid();
        if (!TextUtils.isEmpty(uid)) {
            ReadMessageOperation readMessageOperation = new ReadMessageOperation();
            readMessageOperation.setMessageId(msgId);
            readMessageOperation.setOperation(delMsg);
            readMessageOperation.setMsgType(msgType);//业务类型(1:邀请我回答 2 其它)
            // These are stored before start so the response handler sees the parameters of this
            // request.
            operations = delMsg;
            readFlags = readFlag;
            readMessageOperation.setUIEventListener(readMessageResponseBasePresenter);
            readMessageOperation.start();
        }
    }

    // 长按删除邀请红点
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the backing list directly, and the dialog only opens when the list
        // has items.
        if (!Check.isEmpty(mQueryNewsProtocol)) {
            QueryNewsProtocol queryNewsProtocol = mQueryNewsProtocol.get(position);
            int readFlag = queryNewsProtocol.getReadFlag();
            DialogPlus dialog = DialogPlus.newDialog(mActivity)
                    .setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
                    .setCancelable(false)
                    .setOnClickListener((dialog1, view1) -> {
                        // Only the confirm button deletes. It sends operation "1" and type "1"
                        // with the item's own read flag, so deleting an unread item also lowers
                        // the count. The dialog can't be cancelled, so one of the buttons must be
                        // pressed.
                        if (view1.getId() == R.id.btn_done) {
                            dialog1.dismiss();
                            updataOrDeleteRedDot(String.valueOf(queryNewsProtocol.getNewsId()), "1", "1", readFlag);
                        } else {
                            dialog1.dismiss();
                        }
                    })
                    .setContentBackgroundResource(R.drawable.login_limited_background)
                    .setContentHeight((int) mActivity.getResources().getDimension(R.dimen.login_del_dialog_height_offset))
                    .setMargin(75, (int) mActivity.getResources().getDimension(R.dimen.login_remote_dialog_start_y_offser), 75, 0)
                    .setGravity(Gravity.TOP)
                    .create();
            dialog.show();
            // Returning true consumes the long press, so Android does not also deliver an item
            // click.
            return true;
        }
        return false;
    }

    /**
     * 更新我的页面 消息个数
     */
    private void setRedDotData() {
        // Only the first counter is decremented. The total posted is its new value plus the other
        // two counters, e.g. 3, 2 and 1 give an answer count of 2 and a total of 5. A missing other
        // record counts as 0.
        RedDotInfo queryYqInfo = RedDotInfoHelper.queryRedDotCount("yqhd");
        RedDotInfo queryTzInfo = RedDotInfoHelper.queryRedDotCount("tz");
        RedDotInfo queryXttzInfo = RedDotInfoHelper.queryRedDotCount("xtxx");

        if (null != queryYqInfo) {
            int count = queryYqInfo.getCount();
            LogUtil.printProtocol("邀请回答的红点个数 count = " + count);
            // A count of 0 leaves the stored record unchanged and posts nothing, so the count
            // never goes below zero.
            if (0 != count) {
                queryYqInfo.setCount(count - 1);
                RedDotInfoHelper.updateData(queryYqInfo);
                UpdateAnswerModel updateAnswerModel = new UpdateAnswerModel();
                updateAnswerModel.count = count - 1;
                MyRedDotModel redDotModel = new MyRedDotModel();
                redDotModel.count = (count - 1 + (queryTzInfo != null ? queryTzInfo.getCount() : 0) + (queryXttzInfo != null ? queryXttzInfo.getCount() : 0));
                RxBus.getDefault().post(updateAnswerModel);
                RxBus.getDefault().post(redDotModel);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (!mQueryNewsProtocol.isEmpty()) {
            QueryNewsProtocol queryNewsProtocol = (QueryNewsProtocol) questListView.getItemAtPosition(position);
            int readFlag = queryNewsProtocol.getReadFlag();
            // Only unread items (flag 0) send a mark-read request. Because its operation is "0",
            // the count is lowered on success whatever readFlags holds.
            if (readFlag == 0) {
                readFlags = 1;
                updataOrDeleteRedDot(String.valueOf(queryNewsProtocol.getNewsId()), "0", "1", readFlags);
            }
            String questionIsDel = queryNewsProtocol.getQuestionIsDel();
            // A deleted question still gets its mark-read request, but then only shows a toast and
            // returns before any page opens.
            if (TextUtils.equals("1", questionIsDel)) {
                UIHelper.toastOnMainThread("问题已经被删除！");
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            String infoUrl = queryNewsProtocol.getInfoUrl();
            // The web page opens only when the deleted flag is exactly "0" and a URL is present;
            // any other combination does nothing more.
            if (TextUtils.equals("0", questionIsDel) && !TextUtils.isEmpty(infoUrl)) {
                WebLookActivity.startWebActivity(mActivity, infoUrl, queryNewsProtocol.getTitle(), queryNewsProtocol.getQaInfoShareUrl(), "no");
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    //我的邀请点击事件
    @Override
    public void clickGoAnswer(View view) {
        // The item comes from the clicked view's tag, not from a list position.
        QueryNewsProtocol queryNewsProtocol = (QueryNewsProtocol) view.getTag();
        int readFlag = queryNewsProtocol.getReadFlag();
        int newsId = queryNewsProtocol.getNewsId();
        if (readFlag == 0) {
            readFlags = 1;
            updataOrDeleteRedDot(String.valueOf(newsId), "0", "1", readFlags);
        }
        // The analytics event is recorded on every tap, whether or not the question still exists.
        MobclickAgent.onEvent(mActivity, "Click_InvitationToAnswer_Invitation");
        String questionIsDel = queryNewsProtocol.getQuestionIsDel();
        if (TextUtils.equals("1", questionIsDel)) {
            UIHelper.toastOnMainThread("问题已经被删除！");
        } else {
            String serverId = queryNewsProtocol.getServerId();
            QuestionAnswerPulishActivity.startQuestionAnswerPulishActivity(mActivity, serverId);
        }
    }

    @Override
    public void clickName(View view) {
        // The profile screen is opened first, and an unread item is then marked read, as with the
        // other click handlers.
        QueryNewsProtocol queryNewsProtocol = (QueryNewsProtocol) view.getTag();
        String triggerAcctId = queryNewsProtocol.getTriggerAcctId();
        OtherPersonalActivity.startOtherUserInfoActivity(mActivity, triggerAcctId);
        //点击用户名称删除红点
        int readFlag = queryNewsProtocol.getReadFlag();
        if (readFlag == 0) {
            readFlags = 1;
            updataOrDeleteRedDot(String.valueOf(queryNewsProtocol.getNewsId()), "0", "1", readFlags);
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
