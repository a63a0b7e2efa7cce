/*
 * Renders a user's avatar, nickname, timestamp and expert badge in one row, and sends taps either
 * to an expert-level dialog or to the user's profile screen. The constructors inflate the layout
 * and look up the child views once. bindUser then fills them from a UserInfoProtocol and keeps
 * both the user and a type code. onClick reads that kept state: a badge tap logs an analytics
 * event chosen by the type code and opens a dialog, and any other tap opens the profile unless the
 * user is anonymous.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.OtherPersonalActivity;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.utils.ExpertIconFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:对 用户的头像、昵称、成就进行包装处理
 */
@NBSInstrumented
public class UserInfoLayout extends RelativeLayout implements View.OnClickListener {

    AvatarImageView avatar;
    TextView name;
    TextView time;
    FollowView followTextView;
    View divider;
    /**
     * Last user given to bindUser; onClick reads it, and it stays null until a non-null user is
     * bound.
     */
    UserInfoProtocol userInfoProtocol;

    private ImageView mIv_expert_identification;
    /**
     * Screen code saved by bindUser that picks the analytics event on badge taps; "0" to "4" each
     * map to one event, and any other value logs nothing.
     */
    private String type;

    public UserInfoLayout(Context context) {
        this(context, null);
    }

    public UserInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the children are inflated and found however the view is
     * created.
     */
    public UserInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.user_infomation_layout, this);
        avatar = (AvatarImageView) findViewById(R.id.user_avatar);
        followTextView = (FollowView) findViewById(R.id.ftv_follow);
        time = (TextView) findViewById(R.id.timestamp);
        name = (TextView) findViewById(R.id.user_name);
        mIv_expert_identification = (ImageView) findViewById(R.id.iv_expert_identification);
        divider = findViewById(R.id.divider);

        // The whole row is clickable, and its clicks reach the default branch of onClick, which
        // opens the profile.
        setOnClickListener(this);
    }

    /**
     * A null user is ignored, so the earlier binding and its visuals stay as they were.
     */
    public void bindUser(UserInfoProtocol userInfoProtocol, String time, String type) {
        if (userInfoProtocol != null) {
            this.type = type;
            this.userInfoProtocol = userInfoProtocol;
            avatar.setUser(userInfoProtocol);
            name.setText(userInfoProtocol.getNickName());

            // A null or empty time shows the literal text "error" so that a stale value is not
            // left in place.
            if (!TextUtils.isEmpty(time)) {
                this.time.setText(time);
            } else {
                this.time.setText("error");
            }

            String is_vip_flag = userInfoProtocol.getVipFlag();
            // Only a flag of exactly "1" counts as VIP. The icon is set only when the anonymity
            // flag is empty or "0". Otherwise the drawable is cleared.
            if (!TextUtils.isEmpty(is_vip_flag) && "1".equals(is_vip_flag)) {
                if (TextUtils.isEmpty(userInfoProtocol.getIsAnonymous()) ||
                        "0".equals(userInfoProtocol.getIsAnonymous())) {//非匿名
                    name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vip_icon, 0);
                } else {
                    name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Only the first expert entry drives the badge, and its level picks the icon. The
            // click listener is attached only here, so the badge reacts to taps only after a user
            // with expert info has been bound.
            if (userInfoProtocol.getExpertInfo() != null && userInfoProtocol.getExpertInfo().size() > 0) {
                mIv_expert_identification.setVisibility(VISIBLE);
                mIv_expert_identification.setImageResource(ExpertIconFactory.getInstance().getExpertIcon(userInfoProtocol.getExpertInfo().get(0).getExpertLevel()));
                mIv_expert_identification.setOnClickListener(this);
            } else {
                mIv_expert_identification.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Badge taps are handled first; every other view that reaches here, including the row
        // itself, takes the default branch.
        switch (v.getId()) {
            case R.id.iv_expert_identification:
                switch (type) {
                    case "0":
                        MobclickAgent.onEvent(getContext(), "Click_ExpertBadge_QAnewest");
                        break;
                    case "1":
                        MobclickAgent.onEvent(getContext(), "Click_ExpertBadge_QApopular");
                        break;
                    case "2":
                        MobclickAgent.onEvent(getContext(), "Click_ExpertBadge_LibraryNewest");
                        break;
                    case "3":
                        MobclickAgent.onEvent(getContext(), "Click_ExpertBadge_LibraryPopularDocument");
                        break;
                    case "4":
                        MobclickAgent.onEvent(getContext(), "Click_ExpertBadge_LibraryPopularTemplate");
                        break;
                }
                // The dialog uses the first expert entry's level, the same one bindUser used to
                // choose the icon.
                ExpertsLvDialog expertsLvDialog = new ExpertsLvDialog(getContext(), userInfoProtocol.getExpertInfo().get(0).getExpertLevel());
                expertsLvDialog.showDialog();
                break;
            default:
                // Only an anonymity flag of exactly "1" blocks the profile screen; a null, empty
                // or other value lets it open.
                if (userInfoProtocol != null && (TextUtils.isEmpty(userInfoProtocol.getIsAnonymous()) || !"1".equals
                        (userInfoProtocol.getIsAnonymous()))) {
                    OtherPersonalActivity.startOtherUserInfoActivity(getContext(), userInfoProtocol);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
