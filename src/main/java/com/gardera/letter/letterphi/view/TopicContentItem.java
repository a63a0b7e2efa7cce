/*
 * A list row that shows one topic: its title, a follow toggle, and question and follower counts
 * taken from a TopicContentProtocol. updateUI fills every view and passes the protocol on to the
 * TopicFollowView, which keeps it for later follow requests.
 */
package com.gardera.letter.letterphi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;

public class TopicContentItem extends RelativeLayout {

    private TextView topicView;
    private TopicFollowView topicFollowView;
    private TextView topicJoinNum;
    private TextView topicFollowNum;

    public TopicContentItem(Context context) {
        this(context, null);
    }

    public TopicContentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four views are looked up once after inflating, so updateUI can be called again for each
     * reused row.
     */
    private void initView(Context context) {
        inflate(context, R.layout.comm_list_topic_item_layout, this);
        topicView = (TextView) findViewById(R.id.topic_title);
        topicFollowView = (TopicFollowView) findViewById(R.id.topic_follow_view);
        topicJoinNum = (TextView) findViewById(R.id.join_num);
        topicFollowNum = (TextView) findViewById(R.id.fillow_num);
    }

    @SuppressLint("SetTextI18n")
    public void updateUI(TopicContentProtocol protocol) {
        topicView.setText(protocol.getTitle());
        String followFlag = protocol.getAttentionFlag();
        int flag;
        // An empty attention flag counts as 0, not followed. A non-numeric flag makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(followFlag)) {
            flag = Integer.parseInt("0");
        } else {
            flag = Integer.parseInt(followFlag);
        }
        topicFollowView.updateUI(flag, protocol);
        // Each count is shown with its suffix only when the protocol string is non-empty;
        // otherwise the literal "no data" is shown.
        if (!TextUtils.isEmpty(protocol.getTotalQuestion())) {
            topicJoinNum.setText(protocol.getTotalQuestion() + "问题");
        } else {
            topicJoinNum.setText("no data");
        }
        if (!TextUtils.isEmpty(protocol.getTotalCollection())) {
            topicFollowNum.setText(protocol.getTotalCollection() + "关注");
        } else {
            topicFollowNum.setText("no data");
        }
    }
}
