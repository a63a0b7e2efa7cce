/*
 * A follow toggle for one topic that sends a follow or unfollow request and keeps the icon and the
 * protocol's attention flag in step. updateUI must run before the first click, because the
 * listener and prepareOperation use the stored protocol. A click starts the login screen when no
 * user id is set; otherwise it starts the OperationViewHelper, which is given this view as its
 * IOperationView and the listener built in operationInit. That listener flips the state on start,
 * restores it on failure and shows a toast on success.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.TopicFollowOperation;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.operation.BaseOperation;

@NBSInstrumented
public class TopicFollowView extends RelativeLayout implements View.OnClickListener, OperationViewHelper.IOperationView {

    //0表示未关注此话题，1表示已关注该话题
    private int mCurrentState = 0;
    private ImageView parentView;
    private TopicContentProtocol topicContentProtocol;
    private TopicContentProtocol protocol;

    public TopicFollowView(Context context) {
        this(context, null);
    }

    public TopicFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.topic_follow_view, this);
        parentView = (ImageView) this.findViewById(R.id.follow_txt);
        setOnClickListener(this);
        operationInit();
    }

    /**
     * Both protocol fields are set to the same object; the listener writes the flag through one,
     * and prepareOperation reads the topic id from the other.
     */
    public void updateUI(int followFlag, TopicContentProtocol mProtocol) {
        this.topicContentProtocol = mProtocol;
        protocol = mProtocol;
        mCurrentState = followFlag;
        updateBtnUI();
    }

    public TopicContentProtocol getTopicContentProtocol() {
        return topicContentProtocol;
    }

    /**
     * 更新关注按钮的状态
     */
    private void updateBtnUI() {

        // Any value above 0 shows the followed icon, so a state such as 2 looks followed.
        if (mCurrentState > 0) {
            parentView.setBackgroundResource(R.drawable.ygz);
        } else {
            parentView.setBackgroundResource(R.drawable.gz);
        }
    }

    /**
     * Created in operationInit during construction; setOperationListener relies on it already
     * existing.
     */
    private OperationViewHelper<TopicFollowResponse> mOperationHelper;

    private void operationInit() {
        mOperationHelper = new OperationViewHelper<TopicFollowResponse>(getContext(), this);
        setOperationListener(new OperationViewHelper.IOperationListener() {
            // One listener is made per view, so this saved state is the view's own value from
            // before its latest request.
            private int mPreviousState = 0;

            @Override
            public void onStart(BaseOperation request) {
                // The state, the protocol flag and the icon flip when the request starts, not when
                // it succeeds. onFailed restores them. Any value other than 1, such as 2,
                // becomes 1.
                mPreviousState = mCurrentState;
                if (mCurrentState == 1) {
                    mCurrentState = 0;
                } else {
                    mCurrentState = 1;
                }
                topicContentProtocol.setAttentionFlag(String.valueOf(mCurrentState));
                updateBtnUI();
            }

            @Override
            public void onFailed(Object response) {
                mCurrentState = mPreviousState;
                topicContentProtocol.setAttentionFlag(String.valueOf(mCurrentState));
                updateBtnUI();
                UIHelper.toastOnMainThread(R.string.str_operation_failed);
            }

            @Override
            public void onSuccess(Object response) {
                // The message follows the state after the flip in onStart: 0 means the request
                // just unfollowed the topic.
                if (mCurrentState == 0) {
                    UIHelper.toastOnMainThread("已取消关注");
                } else {
                    UIHelper.toastOnMainThread("已关注");
                }
            }
        });
    }

    @Override
    public BaseOperation prepareOperation() {
        TopicFollowOperation operation = null;
        // The request sends whatever state holds when the helper calls this method. For any value
        // other than 0 or 1 no operation is built and null is returned.
        if (mCurrentState == 0) {
            operation = new TopicFollowOperation(protocol.getTopicId(), "0");
        } else if (mCurrentState == 1) {
            operation = new TopicFollowOperation(protocol.getTopicId(), "1");
        }
        return operation;
    }

    public void setOperationListener(OperationViewHelper.IOperationListener listener) {
        mOperationHelper.setOperationListener(listener);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // An empty user id sends the user to login instead, and the state and icon stay unchanged.
        if (TextUtils.isEmpty(UserManager.getInstance().getUid())) {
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
