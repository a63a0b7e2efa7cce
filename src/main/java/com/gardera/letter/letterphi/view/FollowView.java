/*
 * Shows a follow toggle for one question and keeps it in step with a data object and a server
 * request. A click first checks that a user location is stored, and opens the login screen if not.
 * Otherwise OperationViewHelper asks prepareOperation for the request, calls the listener's
 * onStart and then starts the request. Because prepareOperation runs before onStart, the request
 * carries the state from before the toggle. initData must be called first, since it supplies the
 * state and the protocol that onStart, onFailed and prepareOperation read.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.QuestAttionOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.quest.QuestionResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.renraren.framework.operation.BaseOperation;
import com.umeng.analytics.MobclickAgent;

/**
 * Follow toggle for a question or answer. onStart flips the state at once and writes it into
 * whichever protocol initData received. onFailed restores the state from before the click.
 */
@NBSInstrumented
public class FollowView extends LinearLayout implements View.OnClickListener, OperationViewHelper.IOperationView {
    private Context context;
    private ImageView mCommentIcon;
    private TextView mCommentNum;
    /**
     * 0 means not followed and 1 means followed. The starting -1 matches neither, so updateUI
     * leaves the inflated look and prepareOperation returns null, which makes a click do nothing
     * until initData runs.
     */
    private int mCurrentState = -1;
    /**
     * Saved by onStart so onFailed can put back the exact earlier value instead of flipping again.
     */
    private int mPreviousState = -1;
    private OperationViewHelper<QuestionResponse> mOperationHelper;
    private QuestionContentProtocol questionContentProtocol;
    private AnswerContentProtocol answerContentProtocol;
    private String isType;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.follow_layout, this);
        mCommentIcon = (ImageView) findViewById(R.id.icon);
        mCommentNum = (TextView) findViewById(R.id.album_comment_num);

        setOnClickListener(this);
        // The helper is created here, so setOperationListener and start work as soon as the view
        // is constructed.
        operationInit();
    }

    private void updateUI() {
        if (mCurrentState == 0) {
            mCommentNum.setText("关注");
            mCommentIcon.setBackgroundResource(R.drawable.home_comm_follow_n);
        } else if (mCurrentState == 1) {
            mCommentNum.setText("已关注");
            mCommentIcon.setBackgroundResource(R.drawable.home_comm_follow_p);
        }

    }

    private void operationInit() {
        mOperationHelper = new OperationViewHelper<>(getContext(), this);
        setOperationListener(new OperationViewHelper.IOperationListener() {
            @Override
            public void onStart(BaseOperation request) {
                mPreviousState = mCurrentState;
                // Any state other than 1, including -1, becomes 1.
                if (mCurrentState == 1) {
                    mCurrentState = 0;
                } else {
                    mCurrentState = 1;
                }
                updateUI();

                // The question protocol wins when it is set. The answer protocol is used only
                // otherwise, and it stores the flag as a string, so 1 becomes "1".
                if (questionContentProtocol != null) {
                    questionContentProtocol.setAttentionFlag(mCurrentState);
                } else {
                    answerContentProtocol.setAttentionFlag(String.valueOf(mCurrentState));
                }

            }

            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(Object response) {
                mCurrentState = mPreviousState;
                updateUI();
                if (questionContentProtocol != null) {
                    questionContentProtocol.setAttentionFlag(mCurrentState);
                } else {
                    answerContentProtocol.setAttentionFlag(String.valueOf(mCurrentState));
                }
            }

        });
    }


    /**
     * 初始化
     */
    public void initData(int flag, QuestionContentProtocol protocol) {
        // The state is set before updateUI so the label and icon match the flag at once. This
        // overload does not clear an answer protocol set earlier.
        mCurrentState = flag;
        updateUI();
        questionContentProtocol = protocol;
    }


    public void initData(int flag, AnswerContentProtocol protocol) {
        mCurrentState = flag;
        updateUI();
        answerContentProtocol = protocol;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        // The event is logged only when the type is exactly "Click_Follow_QA"; the empty check
        // does not change the outcome.
        if (!TextUtils.isEmpty(isType) && TextUtils.equals("Click_Follow_QA", isType)) {
            MobclickAgent.onEvent(context, "Click_Follow_QA");
        }

        // An empty stored location counts as not logged in, so the login screen opens and no
        // request starts. Each branch ends the click trace on its own.
        if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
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

    @Override
    public BaseOperation prepareOperation() {
        String qid = "";
        BaseOperation baseOperation = null;

        if (questionContentProtocol != null) {
            qid = questionContentProtocol.getQuestionId();
        } else {
            qid = answerContentProtocol.getQuestionId();
        }

        // This is read before onStart flips it, so the flag sent is the pre-click state. From 0
        // the request gets "0", and the view then shows 已关注. Any other state returns null, and the
        // helper starts nothing.
        if (mCurrentState == 0) {
            baseOperation = new QuestAttionOperation(qid, "0");
        } else if (mCurrentState == 1) {
            baseOperation = new QuestAttionOperation(qid, "1");
        }
        return baseOperation;
    }

    public void setOperationListener(OperationViewHelper.IOperationListener listener) {
        mOperationHelper.setOperationListener(listener);
    }

}
