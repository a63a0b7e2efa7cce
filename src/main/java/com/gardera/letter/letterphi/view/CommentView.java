/*
 * Provides a compact comment/answer entry that shows a count. A tap opens the login screen when no
 * user token is stored, or otherwise opens the answer-publishing screen for the id recorded by
 * initData. initData should run before any tap, because the click handler sends the stored id.
 */
package com.gardera.letter.letterphi.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.QuestionAnswerPulishActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class CommentView extends LinearLayout implements View.OnClickListener {
    private TextView mCommentNum;
    private String mPicPid;
    private Context context;


    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.comment_layout, this);
        mCommentNum = (TextView) findViewById(R.id.album_comment_num);
        setOnClickListener(this);
    }

    public void initData(String Num, String pid, boolean qa) {
        // A null, empty or "0" count is replaced by a label: the answer label when qa is true, the
        // comment label otherwise. For example, "7" shows 7 and "0" with qa true shows "回答".
        if (!TextUtils.isEmpty(Num) && !"0".equals(Num)) {
            mCommentNum.setText(Num);
        } else {
            if (qa) {
                mCommentNum.setText("回答");
            } else {
                mCommentNum.setText("评论");
            }
        }
        setCurrentPicId(pid);
    }

    public void setCurrentPicId(String pid) {
        mPicPid = pid;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls wrap the whole handler and must stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(context, "Click_Answer_QA");
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            LoginActivity.startLoginActivityForResult(getContext());
        } else {
            // getContext() must be an Activity for this cast to succeed.
            QuestionAnswerPulishActivity.startQuestionAnswerPulishActivity((Activity) getContext(), mPicPid);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
