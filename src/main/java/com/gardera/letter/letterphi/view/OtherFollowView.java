/*
 * Follow button for another user's account, backed by a UserInfoProtocol given through updateUI. A
 * click by a logged-in user runs OperationViewHelper, which builds the request from the current
 * state. It then calls onStart to flip the state, redraw and store the flag, and starts the
 * request. Success shows a toast for the new state, and failure flips back. updateUI must run
 * before any click, since the request and onStart both read the protocol.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.FansFollowOperation;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.operation.BaseOperation;

@NBSInstrumented
public class OtherFollowView extends RelativeLayout implements View.OnClickListener, OperationViewHelper.IOperationView {
    /**
     * 0 means not followed and 1 means followed, but updateBtnUI treats any value above 0 as
     * followed.
     */
    int mCurrentState = 0;
    private Context context;
    private TextView followTxt;
    private View parentView;
    OperationViewHelper<TopicFollowResponse> mOperationHelper;
    private UserInfoProtocol protocol;

    public OtherFollowView(Context context) {
        super(context);
        initView(context);
    }

    public OtherFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OtherFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        inflate(context, R.layout.fans_follow_view, this);
        parentView = findViewById(R.id.fans_layout);
        followTxt = (TextView) findViewById(R.id.follow_txt);
        setOnClickListener(this);
        operationInit();
    }

    /**
     * Stores the protocol and the state and redraws; nothing is sent to the server.
     */
    public void updateUI(int isFollow,UserInfoProtocol  protocol){
        this.protocol = protocol;
        this.mCurrentState = isFollow;
        updateBtnUI();

    }

    public UserInfoProtocol getUserInfo(){
        return this.protocol;
    }

    private void updateBtnUI() {
        // A state of 2, for example, draws as followed, but prepareOperation builds no request for
        // it, so a click does nothing.
        if (mCurrentState > 0){
            parentView.setBackgroundResource(R.drawable.fans_btn_no_laylist);
            followTxt.setText(context.getString(R.string.str_followed));
            followTxt.setTextColor(context.getResources().getColor(R.color.color_forget_password_edit_text));
        }else{
            parentView.setBackgroundResource(R.drawable.fans_btn_yes_laylist);
            followTxt.setText(R.string.follow_plus);
            followTxt.setTextColor(context.getResources().getColor(R.color.color_main_bottom_text));
        }
    }

    private void operationInit() {
        mOperationHelper = new OperationViewHelper<>(getContext(), this);
        setOperationListener(new OperationViewHelper.IOperationListener() {
            @Override
            public void onStart(BaseOperation request) {
                // Only 1 becomes 0; any other value, such as 0 or 2, becomes 1.
                if (mCurrentState == 1) {
                    mCurrentState = 0;
                } else {
                    mCurrentState = 1;
                }
                updateBtnUI();
                // Keeps the shared protocol in step with the button, so the same data object
                // reports the new flag, stored as "0" or "1".
                protocol.setAttenFlag(String.valueOf(mCurrentState));
            }

            @Override
            public void onSuccess(Object response) {
                // The state here is already the toggled one, so 0 means the user has just
                // unfollowed.
                if (mCurrentState == 0) {
                    UIHelper.toastOnMainThread("已取消关注");
                } else {
                    UIHelper.toastOnMainThread("已关注");
                }

            }

            @Override
            public void onFailed(Object response) {
                // A failure flips the state and protocol flag back to those from before the click.
                onStart(null);
                UIHelper.toastOnMainThread(R.string.str_operation_failed);
            }

        });
    }

    @Override
    public BaseOperation prepareOperation() {
        BaseOperation baseOperation = null;

        // This is read before onStart flips it, so the request carries the pre-click state. From 0
        // the request gets "0", and the button then shows followed.
        if (mCurrentState == 0) {
            baseOperation = new FansFollowOperation(protocol.getAcctId(), "0");
        } else if (mCurrentState == 1) {
            baseOperation = new FansFollowOperation(protocol.getAcctId(), "1");
        }

        return baseOperation;
    }

    public void setOperationListener(OperationViewHelper.IOperationListener listener) {
        mOperationHelper.setOperationListener(listener);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike the other toggles, this one checks login through isLogin rather than through a
        // stored location.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.startLoginActivityForResult(getContext());
            NBSEventTraceEngine.onClickEventExit();
        } else {
            start();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public void start() {
        mOperationHelper.start();
    }
}
