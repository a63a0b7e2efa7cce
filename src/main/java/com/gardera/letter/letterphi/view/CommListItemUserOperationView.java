/*
 * Shows a row of action controls for one list item (share, comment, follow, collect, like), plus a
 * solved-state label and a timestamp, all inflated from one layout. Each setMode method first sets
 * which child views are visible. It then passes the item's fields to the child views' initData
 * methods. Collectable items go to the shared CollectController, and likeable items go to a newly
 * built LikeController. Only the views a mode names change visibility, so a view hidden by one
 * mode stays hidden under a later mode that does not mention it.
 */
package com.gardera.letter.letterphi.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.AnswerSelfContentProtocol;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.NotContentProtocol;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;

import java.util.List;

public class CommListItemUserOperationView extends LinearLayout {
    /**
     * Cast from the constructor's context and passed to every share initData call.
     */
    private Activity activity;
    private ShareView shareView;
    private CommentView commentView;
    private FollowView followTextView;
    private TextView fixStateTxt;
    private TextView timestampBut;
    private CollectView collectView;
    /**
     * Created once in initView and reused by every mode, whereas likeController is rebuilt on each
     * mode that shows likes.
     */
    private CollectController collectController;
    private LikeController likeController;
    private LikeView likeView;


    public CommListItemUserOperationView(Context context) {
        this(context, null);
    }

    public CommListItemUserOperationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommListItemUserOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Requires an Activity context; inflating this view with any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        initView(context);

    }

    private void initView(Context context) {
        inflate(context, R.layout.comm_user_operation_layout, this);
        shareView = (ShareView) findViewById(R.id.user_share_view);
        commentView = (CommentView) findViewById(R.id.user_comment_view);
        followTextView = (FollowView) findViewById(R.id.user_follow_view);
        collectView = (CollectView) findViewById(R.id.user_collect_view);
        fixStateTxt = (TextView) findViewById(R.id.fix_state_txt);
        timestampBut = (TextView) findViewById(R.id.timestamp_but);
        collectController = new CollectController(collectView, context);
        likeView = (LikeView) findViewById(R.id.user_like_view);

    }

    /**
     * Question mode tags follow and share clicks with analytics event names and hides collect and
     * like. The share subtitle joins the answer and view counts, e.g. answerNo "3" and viewNo "40"
     * give "3回答    40浏览".
     */
    public void setModeForZYS(QuestionContentProtocol protocol) {
        followTextView.setIsType("Click_Follow_QA");
        shareView.setIsType("Click_Share_QA");
        commentView.setVisibility(VISIBLE);
        followTextView.setVisibility(VISIBLE);
        collectView.setVisibility(GONE);
        likeView.setVisibility(GONE);
        commentView.initData(protocol.getAnswerNo(), protocol.getQuestionId(), true);
        shareView.initData(protocol.getQuestionTitle(), protocol.getAnswerNo() + "回答    " + protocol.getViewNo() + "浏览", protocol.getQaShareUrl(), false, true, activity);
        followTextView.initData(protocol.getAttentionFlag(), protocol);
    }

    public void setModeForZYS(AnswerContentProtocol protocol) {
        commentView.setVisibility(VISIBLE);
        followTextView.setVisibility(VISIBLE);
        collectView.setVisibility(VISIBLE);
        likeView.setVisibility(VISIBLE);
        commentView.initData(protocol.getAnswerNo(), protocol.getQuestionId(), true);
        shareView.initData(protocol.getQuestionTitle(), protocol.getAnswerNo() + "回答    " + protocol.getQuesView() + "浏览", protocol.getQaShareUrl(), false, true, activity);
        // The attention flag arrives here as a string and must hold an integer; a null or
        // non-numeric value makes parseInt throw NumberFormatException.
        followTextView.initData(Integer.parseInt(protocol.getAttentionFlag()), protocol);
        // Answer items use type code 1; the file mode passes 0, and the list-based disclosure mode
        // passes 2.
        collectController.distributionByType(1,protocol,0);
        // A new LikeController is created on every bind, always wrapping the same likeView.
        likeController = new LikeController(likeView,getContext());
        likeController.distributionByType(1,protocol);
    }

    /**
     * The share button is hidden in this mode but is still filled through the shorter initData
     * overload, which takes only the title and link.
     */
    public void setModeForDynamic(AnswerContentProtocol protocol){
        shareView.setVisibility(GONE);
        commentView.setVisibility(VISIBLE);
        followTextView.setVisibility(VISIBLE);
        likeView.setVisibility(VISIBLE);
        collectView.setVisibility(VISIBLE);
        commentView.initData(protocol.getAnswerNo(), protocol.getQuestionId(), true);
        shareView.initData(protocol.getQuestionTitle(), protocol.getQaShareUrl(), activity);
        followTextView.initData(Integer.parseInt(protocol.getAttentionFlag()), protocol);
        collectController.distributionByType(1,protocol,0);
        likeController = new LikeController(likeView,getContext());
        likeController.distributionByType(1,protocol);
    }

    /**
     * shareType becomes the share view's analytics tag; comment and follow are hidden for files.
     */
    public void setModeForWK(FileContentProtocol protocol,String shareType,String optType) {
        shareView.setIsType(shareType);
        commentView.setVisibility(GONE);
        followTextView.setVisibility(GONE);
        collectView.setVisibility(VISIBLE);
        likeView.setVisibility(VISIBLE);
        // When the document has no content text, the title is used as the share description too;
        // otherwise the content text is used.
        if (TextUtils.isEmpty(protocol.getDocContent())) {
            shareView.initData(protocol.getTitle(), protocol.getTitle(), protocol.getFileShareUrl(), false, true, activity);
        } else {
            shareView.initData(protocol.getTitle(), protocol.getDocContent(), protocol.getFileShareUrl(), false, true, activity);
        }
        collectController.distributionByType(0,protocol,0);
        likeController = new LikeController(likeView,getContext());
        likeController.distributionByType(0,protocol);
    }

    public void setModeForGGFG(NotContentProtocol protocol) {
        commentView.setVisibility(GONE);
        followTextView.setVisibility(GONE);
        collectView.setVisibility(GONE);
        likeView.setVisibility(GONE);
        shareView.initData(protocol.getTitle(), protocol.getNtcShareUrl(), activity);
    }

    /**
     * Reads the entry at position, which must be a valid index into the list. The whole list, the
     * position and the adapter are then handed to the collect controller with type code 2.
     */
    public void setModeForGGFG(List<XinPiSearchProtocol> protocol, int position, CommContentAdapter adapter) {
        commentView.setVisibility(GONE);
        followTextView.setVisibility(GONE);
        collectView.setVisibility(VISIBLE);
        likeView.setVisibility(GONE);
        shareView.initData(protocol.get(position).getTitle(), protocol.get(position).getDocShareUrl(), activity);
        collectController.distributionByType(2,protocol,position,adapter);
    }

    /**
     * Every action control is hidden and only the timestamp shows, set to the answer's creation
     * time.
     */
    public void setModeAnswer(AnswerSelfContentProtocol protocol) {
        commentView.setVisibility(GONE);
        followTextView.setVisibility(GONE);
        collectView.setVisibility(GONE);
        likeView.setVisibility(GONE);
        shareView.setVisibility(GONE);
        timestampBut.setVisibility(VISIBLE);
        timestampBut.setText(protocol.getCreateTime());
    }

    /**
     * Same layout as setModeAnswer, but the caller supplies the time string directly.
     */
    public void setModeCommentFile(String createTime) {
        commentView.setVisibility(GONE);
        followTextView.setVisibility(GONE);
        collectView.setVisibility(GONE);
        likeView.setVisibility(GONE);
        shareView.setVisibility(GONE);
        timestampBut.setVisibility(VISIBLE);
        timestampBut.setText(createTime);
    }

    /**
     * Shows comment, share and the timestamp; the solved-state label is explicitly hidden.
     */
    public void setMyPostNormalMode(QuestionContentProtocol protocol) {
        commentView.setVisibility(VISIBLE);
        followTextView.setVisibility(GONE);
        collectView.setVisibility(GONE);
        likeView.setVisibility(GONE);
        shareView.setVisibility(VISIBLE);
        fixStateTxt.setVisibility(GONE);
        timestampBut.setVisibility(VISIBLE);
        timestampBut.setText(protocol.getCreateTime());
        commentView.initData(protocol.getAnswerNo(), protocol.getQuestionId(), true);
        shareView.initData(protocol.getQuestionTitle(), protocol.getAnswerNo() + "回答   " + protocol.getViewNo() + "浏览", protocol.getQaShareUrl(), false, true, activity);

    }

    public void setMyPostRewardMode(QuestionContentProtocol protocol) {
        commentView.setVisibility(VISIBLE);
        followTextView.setVisibility(GONE);
        collectView.setVisibility(GONE);
        likeView.setVisibility(GONE);
        shareView.setVisibility(VISIBLE);
        fixStateTxt.setVisibility(VISIBLE);
        timestampBut.setVisibility(VISIBLE);
        timestampBut.setText(protocol.getCreateTime());
        // The status label shows only when pointStart is not "0", and a null pointStart also
        // counts as not "0". pointType "0" then shows the solved text in the normal colour. Any
        // other pointType, null included, shows the unsolved text in the message colour.
        if (!TextUtils.equals("0", protocol.getPointStart())) {
            if (TextUtils.equals("0", protocol.getPointType())) {
                fixStateTxt.setText("已解决");
                fixStateTxt.setTextColor(getResources().getColor(R.color.verification_text_normal_color));
            } else {
                fixStateTxt.setTextColor(getResources().getColor(R.color.tv_my_messages_text_content_color));
                fixStateTxt.setText("未解决");
            }
        } else {
            fixStateTxt.setVisibility(GONE);
        }
        commentView.initData(protocol.getAnswerNo(), protocol.getQuestionId(), true);
        shareView.initData(protocol.getQuestionTitle(), protocol.getAnswerNo() + "回答   " + protocol.getViewNo() + "浏览", protocol.getQaShareUrl(), false, true, activity);
    }
}
