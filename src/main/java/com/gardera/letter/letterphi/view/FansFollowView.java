/*
 * Provides a follow/unfollow toggle for one row of a fans list that updates the row optimistically
 * through OperationViewHelper. updateUI binds the row's list, index, adapter and mode flag, then
 * draws the current state. A tap calls the helper's start. The onStart listener flips the state
 * and writes it into the list item. onFailed restores the saved state, and onSuccess shows a
 * toast; in mode "0" it also drops unfollowed rows. updateUI must run before the first tap,
 * because the listener reads protocol and position.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.FansAdapter;
import com.gardera.letter.letterphi.operation.FansFollowOperation;
import com.gardera.letter.letterphi.protocol.FansProtocol;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.operation.BaseOperation;

import java.util.List;

@NBSInstrumented
public class FansFollowView extends RelativeLayout implements View.OnClickListener, OperationViewHelper.IOperationView {
    private TextView followTxt;
    private Context context;
    private View parentView;

    /**
     * 1 means followed; any value above 0 is drawn as followed.
     */
    int mCurrentState = 0;
    /**
     * Saved in onStart so onFailed can roll the toggle back.
     */
    int mPreviousState = 0;
    /**
     * Captured in onStart so onSuccess removes that exact object, matched by equals rather than by
     * index.
     */
    FansProtocol mItem;
    OperationViewHelper<TopicFollowResponse> mOperationHelper;
    private List<FansProtocol> protocol;
    private int position;
    private FansAdapter fansAdapter;
    /**
     * When it equals "0", a successful unfollow also removes the row from the list.
     */
    private String flager;

    public FansFollowView(Context context) {
        super(context);
        initView(context);
    }

    public FansFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FansFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.fans_follow_view, this);
        parentView = findViewById(R.id.fans_layout);
        followTxt = (TextView) findViewById(R.id.follow_txt);
        setOnClickListener(this);
        operationInit();
    }

    public void updateUI(int flag, List<FansProtocol> protocol, int position, FansAdapter fansAdapter,String flager) {
        this.protocol =protocol;
        mCurrentState = flag;
        this.position = position;
        this.fansAdapter = fansAdapter;
        this.flager = flager;
        updateBtnUI();
    }

    private void updateBtnUI() {
        // Positive states show the followed style; 0 and negative states show the follow-plus
        // style.
        if (mCurrentState > 0) {
            parentView.setBackgroundResource(R.drawable.fans_btn_no_laylist);
            followTxt.setText(context.getString(R.string.str_followed));
            followTxt.setTextColor(context.getResources().getColor(R.color.topic_followed_txt_color));
        } else {
            parentView.setBackgroundResource(R.drawable.fans_btn_yes_laylist);
            followTxt.setText(R.string.follow_plus);
            followTxt.setTextColor(context.getResources().getColor(R.color.login_commit_hover));
        }
    }

    private void operationInit() {
        mOperationHelper = new OperationViewHelper<>(getContext(), this);
        setOperationListener(new OperationViewHelper.IOperationListener() {

            @Override
            public void onStart(BaseOperation request) {
                mPreviousState = mCurrentState;
                mItem = protocol.get(position);
                // Only exactly 1 flips to 0; any other value becomes 1, e.g. a flag of 2 becomes
                // 1.
                if (mCurrentState == 1) {
                    mCurrentState = 0;
                } else {
                    mCurrentState = 1;
                }
                updateBtnUI();
                // Stored as "0" or "1" so that rebinding this row later shows the toggled state.
                protocol.get(position).setMyAttenFlag(String.valueOf(mCurrentState));
            }

            @Override
            public void onFailed(Object response) {
                // Restores the state saved in onStart and writes it back into the item, undoing
                // the optimistic change.
                mCurrentState = mPreviousState;
                updateBtnUI();
                protocol.get(position).setMyAttenFlag(String.valueOf(mCurrentState));
                UIHelper.toastOnMainThread(R.string.str_operation_failed);
            }

            @Override
            public void onSuccess(Object response) {
                // State 0 here means the user just unfollowed; the adapter is refreshed only in
                // this branch.
                if (mCurrentState == 0) {
                    if (TextUtils.equals("0",flager)){
                        protocol.remove(mItem);
                    }
                    fansAdapter.notifyDataSetChanged();
                    UIHelper.toastOnMainThread("已取消关注");
                }else {
                    UIHelper.toastOnMainThread("已关注");
                }
            }
        });

    }

    @Override
    public BaseOperation prepareOperation() {
        FansFollowOperation operation = null;
        // The request sends "0" or "1" to match the state; states other than 0 and 1 produce no
        // operation and return null.
        if (mCurrentState == 0) {
            operation =new FansFollowOperation(protocol.get(position).getAcctId(),"0");
        } else if (mCurrentState == 1) {
            operation =new FansFollowOperation(protocol.get(position).getAcctId(),"1");
        }
        return operation;
    }

    public void setOperationListener(OperationViewHelper.IOperationListener listener) {
        mOperationHelper.setOperationListener(listener);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        start();
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Delegates to the helper, which drives the listener callbacks set in operationInit.
     */
    public void start() {
        mOperationHelper.start();
    }
}
