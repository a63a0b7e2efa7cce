/*
 * Drives the topic-picker screen that finishes publishing a new question or editing an existing
 * one, on a three-column grid of topic headers and selectable subtopics. The constructor binds the
 * views and starts two requests: one for the user's point balance, handled by
 * mPointResponseBasePresenter, and one for the topic list, handled by this class's onReceiveEvent.
 * A click on a subtopic records it in mOldPosition, and the adapter's point text together with
 * that selection sets the release button's colour, which onClick treats as its enabled flag.
 * Releasing validates the reward, then sends either an update or a publish request. A successful
 * publish chains into a share-state request that decides whether a dialog is shown before the
 * question page opens and this activity finishes.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.event.CloseWebEvent;
import com.gardera.letter.letterphi.event.QueEvent;
import com.gardera.letter.letterphi.event.ShowDiaglogEvent;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.adapter.TopicListAdapter;
import com.gardera.letter.letterphi.hc.bean.TopicListBean;
import com.gardera.letter.letterphi.hc.model.CloseQuestionPulishActivityModel;
import com.gardera.letter.letterphi.hc.operation.TopicListOperation;
import com.gardera.letter.letterphi.operation.PointOperation;
import com.gardera.letter.letterphi.operation.PublishQuestionOperation;
import com.gardera.letter.letterphi.operation.ShareSuccessOperation;
import com.gardera.letter.letterphi.operation.UpdateQuestionOperation;
import com.gardera.letter.letterphi.operation.UpdateSuccessOperation;
import com.gardera.letter.letterphi.protocol.Child;
import com.gardera.letter.letterphi.protocol.QuestionProtocol;
import com.gardera.letter.letterphi.protocol.Result;
import com.gardera.letter.letterphi.protocol.TopicListResponse;
import com.gardera.letter.letterphi.protocol.point.PointResponse;
import com.gardera.letter.letterphi.protocol.quest.PublishQuestionResponse;
import com.gardera.letter.letterphi.protocol.quest.ShareSuccessResponse;
import com.gardera.letter.letterphi.protocol.quest.UpdateQuestionResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the topic-list response listener and as the click listener for the back and release
 * views, and receives point-text changes from the adapter.
 */
@NBSInstrumented
public class TopicListPresenter extends BasePresenter<TopicListResponse> implements View.OnClickListener, TopicListAdapter.OnPointChangeListener {

    /**
     * Shown while an update or publish request is in flight and hidden again by either response
     * handler.
     */
    private final ProgressBar mPb_progress;
    /**
     * Its text colour doubles as state: noColor means release is disabled and color means it is
     * enabled, and onClick reads the colour back to decide.
     */
    public TextView tvRelease;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private TopicListAdapter mAdapter;
    /**
     * The same list is handed to the adapter; the code fills and edits it in place, then calls
     * notifyDataSetChanged.
     */
    private List<TopicListBean> mData = new ArrayList<>();
    /**
     * Index into mData of the chosen subtopic; -1 means nothing is chosen, which blocks release.
     */
    private int mOldPosition = -1;
    /**
     * True when editing an existing question, which selects UpdateQuestionOperation and enforces
     * the reward floor in maxPoint.
     */
    private final boolean isWrite;
    /**
     * The question's starting reward, read from the protocol; in edit mode a new reward below it
     * is rejected.
     */
    private final String maxPoint;
    private QuestionProtocol questionProtocol;
    private int noColor;
    private int color;
    private PublishQuestionResponse mObj;
    /**
     * The user's point balance from the point request; until that response arrives it stays null
     * and the balance check in onClick is skipped.
     */
    private String mPoint;

    /**
     * Views are looked up from the activity, so the activity's layout must already be set when
     * this presenter is constructed.
     */
    public TopicListPresenter(Activity context, QuestionProtocol obj, boolean isWrite) {
        this.mActivity = context;
        this.questionProtocol = obj;
        this.isWrite = isWrite;
        ImageView mImageView = (ImageView) context.findViewById(R.id.iv_back);
        mImageView.setOnClickListener(this);
        tvRelease = (TextView) context.findViewById(R.id.tv_release);
        tvRelease.setOnClickListener(this);
        mPb_progress = (ProgressBar) context.findViewById(R.id.pb_progress);
        noColor = mActivity.getResources().getColor(R.color.tv_my_messages_text_content_color);
        color = mActivity.getResources().getColor(R.color.verification_text_normal_color);
        // Release starts disabled, since no topic is chosen and no reward has been entered yet.
        tvRelease.setTextColor(noColor);
        mRecyclerView = (RecyclerView) context.findViewById(R.id.rv_view);
        GridLayoutManager layoutManage = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(layoutManage);


        mAdapter = new TopicListAdapter(mData, context, this,this,obj);

        mRecyclerView.setAdapter(mAdapter);
        layoutManage.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the data, such as extra views the adapter adds, take the full row
                // of three spans.
                if(position >= mAdapter.getData().size()){
                    return 3;
                }

                int type = mAdapter.getData().get(position).getItemType();

                // Item types 0, 1 and 3 fill the whole row; the rest share it three to a row
                if (type == 1 || type == 0 || type == 3) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        // Both requests start before maxPoint is assigned; the final field is only read in
        // onClick, after the user acts.
        initListener();


        present();
        maxPoint = obj.getPointStart();
    }

    /**
     * The two requests report to different listeners, so they may complete in either order without
     * affecting each other.
     */
    private void present() {

        PointOperation pointOperation=new PointOperation();
        pointOperation.setUIEventListener(mPointResponseBasePresenter);
        pointOperation.start();

        TopicListOperation mOperation = new TopicListOperation();

        mOperation.setUIEventListener(this);
        mOperation.start();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 and 1 hold the two rows that dataInput inserts at the front, types 0
                // and 3, so they are not selectable.
                if (position == 0 || position == 1) {
                    return;
                }

                if (mOldPosition == position) {
                    return;
                } else {
                    TopicListBean testBean = mData.get(position);

                    // Type 1 rows are parent-topic headers, so only subtopic rows, type 2, can be
                    // selected.
                    if (testBean.getItemType() == 1) {
                        return;
                    } else {
                        mOldPosition = position;
                        // Only the clicked row is left with allowCheck true, so at most one
                        // subtopic is marked at a time.
                        for (int i = 0; i < mData.size(); i++) {
                            TopicListBean testBean2 = mData.get(i);

                            if (i == position) {
                                testBean2.setAllowCheck(true);
                            } else {
                                testBean2.setAllowCheck(false);
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                        // Re-evaluates the release button for the new selection, using whatever
                        // point text is already entered.
                        pointChange(TextUtils.isEmpty(mAdapter.getPoint()) ? "" : mAdapter.getPoint());
                    }
                }

            }
        });
    }

    /**
     * Handles the share-state reply requested after a successful publish; it reads the reply URLs
     * from mObj, which the publish handler sets.
     */
    private BasePresenter<ShareSuccessResponse> mShareSuccessResponseBasePresenter = new  BasePresenter<ShareSuccessResponse>(){

        @Override
        protected void onReceiveEvent(ShareSuccessResponse activityResponse) {
            String resultCode = activityResponse.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(resultCode)) {


                // State "3" shows a blocking dialog before leaving; any other state opens the
                // question page at once.
                if(TextUtils.equals("3",activityResponse.getResult().getState())){

                    UpdateSuccessOperation updateSuccessOperation = new UpdateSuccessOperation();
                    updateSuccessOperation.setUIEventListener(this);
                    updateSuccessOperation.start();


                    View inflate = View.inflate(mActivity, R.layout.dialog_share_layout, null);
                    ViewHolder viewHolder = new ViewHolder(inflate);
                    // The dialog cannot be cancelled, so btn_cancel is the only way out; it opens
                    // the question page, tells the publish screen to close over RxBus and finishes
                    // this activity.
                    DialogPlus dialog = DialogPlus.newDialog(mActivity)
                            .setContentHolder(viewHolder)
                            .setCancelable(false)
                            .setOnClickListener((dialog1, view) -> {
                                switch (view.getId()) {
                                    case R.id.btn_cancel:
                                        dialog1.dismiss();
                                        WebLookActivity.startWebActivity(mActivity, mObj.getQaInfoUrl(), "", mObj.getQaShareUrl(), "no");
                                        RxBus.getDefault().post(new CloseQuestionPulishActivityModel());
                                        mActivity.finish();
                                        break;
                                }
                            })

                            .setContentBackgroundResource(R.drawable.login_limited_background)
                            .setMargin(SizeUtils.dp2px(48), SizeUtils.dp2px(0), SizeUtils.dp2px(48), 0)
                            .setGravity(Gravity.CENTER)
                            .create();
                    dialog.show();
                }else {
                    // Opens the question page with the extra true flag and posts ShowDiaglogEvent
                    // on EventBus before closing the publish screen and this activity.
                    WebLookActivity.startWebActivity(mActivity, mObj.getQaInfoUrl(), "", mObj.getQaShareUrl(), "no", true);

                    EventBus.getDefault().post(new ShowDiaglogEvent());
                    RxBus.getDefault().post(new CloseQuestionPulishActivityModel());
                    mActivity.finish();
                }


            }
        }
    };
    /**
     * Stores the user's balance and passes it to the adapter for display; the loading dialog is
     * dismissed on success and on failure alike.
     */
    private BasePresenter<PointResponse> mPointResponseBasePresenter = new BasePresenter<PointResponse>() {

        @Override
        protected void onReceiveEvent(PointResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                UIHelper.dismissLoadingDialog();
                mPoint = obj.getPoint();
                mAdapter.setPointTxt(mPoint);
                mAdapter.notifyDataSetChanged();
            } else {
                UIHelper.dismissLoadingDialog();
            }
        }
    };

    @Override
    protected void onReceiveEvent(TopicListResponse obj) {
        String resultCode = obj.getResultCode();
        if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
            List<Result> result = obj.getResult();

            // An empty or failed response leaves the list and the recycler view's visibility
            // unchanged.
            if (!result.isEmpty()) {
                mRecyclerView.setVisibility(View.VISIBLE);
                dataInput(result);
            }

        }
    }

    /**
     * Flattens the response into rows, each parent as a type 1 header followed by its children as
     * type 2 rows; for example, two parents with two children each give rows [0, 3, H, c, c, H, c,
     * c].
     */
    private void dataInput(List<Result> result) {
        for (int i = 0; i < result.size(); i++) {
            Result result1 = result.get(i);

            TopicListBean testBean = new TopicListBean(1);
            testBean.setId(result1.getId());
            testBean.setPid(result1.getPid());
            testBean.setTextString(result1.getTitle());
            testBean.setChildrenList(result1.getChildren());
            mData.add(testBean);

            for (int j = 0; j < result1.getChildren().size(); j++) {
                Child children = result1.getChildren().get(j);
                TopicListBean testBean2 = new TopicListBean(2);
                testBean2.setAllowCheck(false);
                testBean2.setId(children.getId());
                testBean2.setPid(children.getPid());
                testBean2.setTextString(children.getTitle());
                testBean2.setChild_children_list(children.getChildren());
                mData.add(testBean2);
            }
        }
        // Both inserts go at index 0, so type 0 ends up first and type 3 second, and the
        // onItemClick check on positions 0 and 1 depends on this.
        mData.add(0, new TopicListBean(3));
        mData.add(0, new TopicListBean(0));

        // In edit mode the row whose id matches the question's current topic becomes the
        // preselected position; the loop does not stop, so if several rows match, the last one
        // wins.
        if (isWrite) {
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(mData.get(i).getId(), questionProtocol.getTopicId())) {
                    mOldPosition = i;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Every early return below calls onClickEventExit first, so each enter is paired with an
        // exit.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.iv_back:
                mActivity.finish();
                break;
            case R.id.tv_release:
                MobclickAgent.onEvent(mActivity, "Click_Release_SelectTopic");
                int currentTextColor = tvRelease.getCurrentTextColor();

                // Nothing happens while no topic is chosen or while the button shows the disabled
                // colour, which includes the time a request is in flight.
                if (mOldPosition == -1 || currentTextColor == noColor) {
                    NBSEventTraceEngine.onClickEventExit();

                    return;
                }
                // Rewards below 20 are refused; for example "15" stops here with a toast about the
                // 20-point minimum.
                if (Integer.parseInt(mAdapter.getPoint()) < 20) {
                    UIHelper.toastOnMainThread("悬赏最低20积分");
                    NBSEventTraceEngine.onClickEventExit();

                    return;
                }
                // The reward is compared with the balance only when both are known; for example a
                // reward of 50 with a balance of 30 is refused.
                if (!TextUtils.isEmpty(mAdapter.getPoint()) && !TextUtils.isEmpty(mPoint)) {
                    int scoreInt = Integer.parseInt(mAdapter.getPoint());
                    int pointInt = Integer.parseInt(mPoint);
                    if (scoreInt > pointInt) {
                        UIHelper.toastOnMainThread(mActivity.getResources().getString(R.string.str_your_points_are_not_enough));
                        NBSEventTraceEngine.onClickEventExit();

                        return;
                    }
                }

                // In edit mode the reward may not drop below the starting reward; with maxPoint
                // 40, an entry of 30 is refused and the adapter is told to restore.
                if (isWrite) {
                    int scoreInt = Integer.parseInt(mAdapter.getPoint());

                    int pointInt = Integer.parseInt(maxPoint);
                    if (scoreInt < pointInt) {

                        UIHelper.toastOnMainThread("修改积分需大于原先积分");
                        mAdapter.restore();

                        NBSEventTraceEngine.onClickEventExit();

                        return;

                    }
                }
                // Greying the button before sending makes further taps return at the first check
                // until a response re-enables it.
                tvRelease.setTextColor(noColor);
                mPb_progress.setVisibility(View.VISIBLE);

                // mOldPosition is an index into mData, so it identifies the topic whose id is sent
                // with the request.
                TopicListBean topicListBean = mData.get(mOldPosition);
                if (isWrite) {
                    UpdateQuestionOperation mOperation = new UpdateQuestionOperation();
                    LogUtils.e(maxPoint);
                    mOperation.setPointScore(mAdapter.getPoint());
                    mOperation.setQuestTitle(questionProtocol.getQuestionTitle());
                    mOperation.setQuestDesc(questionProtocol.getQuestionDesc());
                    mOperation.setQueId(questionProtocol.getQuestionId());
                    mOperation.setTopicId(topicListBean.getId());
                    mOperation.setUIEventListener(new BasePresenter<UpdateQuestionResponse>() {
                        @Override
                        protected void onReceiveEvent(UpdateQuestionResponse obj) {

                            // The progress bar is hidden before the result code is examined, so it
                            // disappears on every outcome.
                            mPb_progress.setVisibility(View.INVISIBLE);
                            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                                UIHelper.dismissLoadingDialog();
                                UIHelper.toastOnMainThread("发布成功");

                                // On success, QueEvent and CloseWebEvent are posted on EventBus,
                                // the updated question page is opened and both the publish screen
                                // and this activity are closed.
                                EventBus.getDefault().post(new QueEvent());
                                EventBus.getDefault().post(new CloseWebEvent());
                                WebLookActivity.startWebActivity(mActivity, obj.getQaInfoUrl(), "", obj.getQaShareUrl(), "no");

                                RxBus.getDefault().post(new CloseQuestionPulishActivityModel());
                                mActivity.finish();
                            } else if(TextUtils.equals("401",obj.getResultCode())){
                                tvRelease.setTextColor(color);
                                UIHelper.toastOnMainThread("您的积分不足！");
                                UIHelper.dismissLoadingDialog();
                            }else {
                                tvRelease.setTextColor(color);
                                UIHelper.toastOnMainThread("网络异常，请检查网络再试!");
                                UIHelper.dismissLoadingDialog();
                            }
                        }
                    });
                    mOperation.start();
                } else {
                    PublishQuestionOperation mOperation = new PublishQuestionOperation();
                    mOperation.setQuestTitle(questionProtocol.getQuestionTitle());
                    mOperation.setQuestDesc(questionProtocol.getQuestionDesc());
                    mOperation.setPointScore(mAdapter.getPoint());
                    mOperation.setTopicId(topicListBean.getId());
                    // Publishing reports to a field listener instead of an inline one, so its
                    // success path can chain into the share-state request.
                    mOperation.setUIEventListener(publishQuestionResponseBasePresenter);
                    mOperation.start();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();

    }

    /**
     * Its failure branches mirror the update handler: "401" gets the points toast, anything else
     * the network toast, and release is re-enabled.
     */
    private BasePresenter<PublishQuestionResponse> publishQuestionResponseBasePresenter = new BasePresenter<PublishQuestionResponse>() {
        @Override
        protected void onReceiveEvent(PublishQuestionResponse obj) {
            mPb_progress.setVisibility(View.INVISIBLE);
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                UIHelper.dismissLoadingDialog();
                UIHelper.toastOnMainThread("发布成功");

                EventBus.getDefault().post(new QueEvent());

                // Only a successful publish triggers the share-state request, whose handler
                // decides how the screen is left.
                ShareSuccessOperation shareSuccessOperation = new ShareSuccessOperation();
                shareSuccessOperation.setUIEventListener(mShareSuccessResponseBasePresenter);
                shareSuccessOperation.start();
                // The share handler takes the question-page and share URLs from this stored
                // response.
                mObj = obj;
            } else if(TextUtils.equals("401",obj.getResultCode())){
                tvRelease.setTextColor(color);
                UIHelper.toastOnMainThread("您的积分不足！");
                UIHelper.dismissLoadingDialog();
            }else {
                tvRelease.setTextColor(color);
                UIHelper.toastOnMainThread("网络异常，请检查网络再试!");
                UIHelper.dismissLoadingDialog();
            }
        }
    };

    /**
     * Called by the adapter as the reward text changes and by onItemClick after a new selection;
     * release is enabled only when the trimmed text is non-empty and a topic is selected.
     */
    @Override
    public void pointChange(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence.toString().trim()) || mOldPosition == -1) {
            tvRelease.setTextColor(noColor);
        } else {
            tvRelease.setTextColor(color);
        }
    }
}
