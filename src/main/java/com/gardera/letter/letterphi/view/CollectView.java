/*
 * Shows a collect icon with a count or label, as a LinearLayout that inflates collect_layout into
 * itself. init looks up the icon and count views so that updateUI can set them. Its own click
 * handler only records a trace event, and CollectController replaces it when attached.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;

@NBSInstrumented
public class CollectView extends LinearLayout implements View.OnClickListener {

    private ImageView mCommentIcon;
    private TextView mCommentNum;

    public CollectView(Context context) {
        this(context, null);
    }

    public CollectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Always makes the view visible. State 0 and 1 pick one of two drawables; any other state
     * leaves the icon as it was.
     */
    public void updateUI(int raised, int raiseNum) {
        setVisibility(View.VISIBLE);
        if (raised == 0) {
            mCommentIcon.setBackgroundResource(R.drawable.home_comm_collect_n);
        } else if (raised == 1) {
            mCommentIcon.setBackgroundResource(R.drawable.home_comm_collect_p);
        }
        // Zero or negative counts show the label "收藏" instead of a number; for example 3 shows "3"
        // and 0 shows the label.
        if (raiseNum <= 0) {
            mCommentNum.setText("收藏");
        } else {
            mCommentNum.setText(String.valueOf(raiseNum));
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.collect_layout, CollectView.this);
        mCommentIcon = (ImageView)findViewById(R.id.icon);
        mCommentNum = (TextView)findViewById(R.id.album_comment_num);
        // This listener is replaced by CollectController's constructor when a controller takes the
        // view.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

}
