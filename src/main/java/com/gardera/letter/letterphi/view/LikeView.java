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

/**
 * Like button made of an icon and a count. LikeController replaces its click listener with its
 * own, which sends the like operation for the answer or file it was given.
 */
@NBSInstrumented
public class LikeView extends LinearLayout implements View.OnClickListener {

    private ImageView mLikeIcon;
    private TextView mLikeNum;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Always makes the view visible. A state of 0 or 1 (liked) picks the icon, and other values
     * keep the current icon. A count of zero or less shows the label text instead of a number.
     */
    public void updateUI(int state, int count) {
        setVisibility(View.VISIBLE);
        if (state == 0) {
            mLikeIcon.setBackgroundResource(R.drawable.home_comm_like_n);
        } else if (state == 1) {
            mLikeIcon.setBackgroundResource(R.drawable.home_comm_like_p);
        }
        if (count <= 0) {
            mLikeNum.setText("赞");
        } else {
            mLikeNum.setText(String.valueOf(count));
        }
    }

    private void init(Context context) {
        inflate(context, R.layout.like_layout, LikeView.this);
        mLikeIcon = (ImageView) findViewById(R.id.icon);
        mLikeNum = (TextView) findViewById(R.id.album_comment_num);
        setOnClickListener(this);
    }

    /**
     * Only traces the click and has no other effect.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

}
