/*
 * Shows another user's profile: a header, then three tabbed pages of their activity, answers and
 * questions, all keyed by the user id from the intent. If the caller passed a profile, the header
 * is filled from it at once. OtheruserInfoOperation then fetches the profile, and a successful
 * response refills the header through the same updateHeader. Header clicks open the follow list or
 * fan list for the same id, or the expert level dialog, and onDestroy releases the presenter that
 * receives the response.
 */
package com.gardera.letter.letterphi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.fragment.DongTaiFragment;
import com.gardera.letter.letterphi.fragment.OtherAnswerFragment;
import com.gardera.letter.letterphi.fragment.OtherPostQuestionFragment;
import com.gardera.letter.letterphi.operation.OtheruserInfoOperation;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.info.OtherUserInfoResponse;
import com.gardera.letter.letterphi.utils.ExpertIconFactory;
import com.gardera.letter.letterphi.view.AvatarImageView;
import com.gardera.letter.letterphi.view.ExpertsLvDialog;
import com.gardera.letter.letterphi.view.OtherFollowView;
import com.renraren.framework.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人主页：头部是该用户的头像、昵称、公司职位、专家标识、关注数与粉丝数和关注按钮，
 * 下面是他的动态、回答、提问三页。头部资料来自 OtheruserInfoOperation。
 */
@NBSInstrumented
public class OtherPersonalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * "extra_other_acct_id"：所看用户的 id
     */
    private static final String EXTRA_ACCT_ID = "extra_other_acct_id";
    /**
     * "extra_other_user_info"：调用方已有的用户资料，请求返回前先用它填头部
     */
    private static final String EXTRA_USER_INFO = "extra_other_user_info";

    /**
     * The id read from the intent. It keys the three pages, the profile request, and the follow
     * and fan lists that header clicks open.
     */
    private String mUid;
    private AvatarImageView avatarView;
    private TextView nameTxt;
    private TextView companyTxt;
    private TextView followNumTxt;
    private TextView fansNumTxt;
    private ImageView expertView;
    private OtherFollowView followView;
    /**
     * Set only from a profile that has expert info, and otherwise left as it was. The icon is
     * hidden when there is no expert info, so clicks reach the dialog only while the icon is
     * shown.
     */
    private String mExpertLevel;

    public static void startOtherUserInfoActivity(Context context, String acctId) {
        Intent intent = new Intent(context, OtherPersonalActivity.class);
        intent.putExtra(EXTRA_ACCT_ID, acctId);
        startActivity(context, intent);
    }

    /**
     * Carries both the id and the whole profile. The profile goes in as a Parcelable, and onCreate
     * reads it back with getParcelableExtra.
     */
    public static void startOtherUserInfoActivity(Context context, UserInfoProtocol userInfo) {
        Intent intent = new Intent(context, OtherPersonalActivity.class);
        intent.putExtra(EXTRA_ACCT_ID, userInfo.getAcctId());
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        startActivity(context, intent);
    }

    /**
     * Callers pass a view's context, which is not always an Activity; outside an Activity the
     * screen needs a new task.
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_personal);
        findViewById(R.id.back_btn).setOnClickListener(this);
        avatarView = (AvatarImageView) findViewById(R.id.other_avatar_view);
        nameTxt = (TextView) findViewById(R.id.other_name_txt);
        companyTxt = (TextView) findViewById(R.id.other_company_txt);
        followNumTxt = (TextView) findViewById(R.id.other_follow_num);
        // The follow count, the fan count and the expert icon all route to onClick, where each
        // view's id picks the target.
        followNumTxt.setOnClickListener(this);
        fansNumTxt = (TextView) findViewById(R.id.other_fans_num);
        fansNumTxt.setOnClickListener(this);
        expertView = (ImageView) findViewById(R.id.iv_expert_identification);
        expertView.setOnClickListener(this);
        followView = (OtherFollowView) findViewById(R.id.other_follow_view);

        mUid = getIntent().getStringExtra(EXTRA_ACCT_ID);
        // Optional. Without it the header stays empty until the request succeeds.
        UserInfoProtocol userInfo = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        if (userInfo != null) {
            updateHeader(userInfo);
        }

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.str_other_dongtai));
        titles.add(getString(R.string.str_other_answer));
        titles.add(getString(R.string.str_other_question));
        List<Fragment> fragments = new ArrayList<>();
        // Each page gets the same mUid, so all three show the viewed user's data rather than the
        // signed-in user's.
        fragments.add(DongTaiFragment.getInstance(mUid));
        fragments.add(OtherAnswerFragment.getInstance(mUid));
        fragments.add(OtherPostQuestionFragment.getInstance(mUid));
        PersonalTabs.bind(this, titles, fragments);

        // The request starts only after the header views and pages are bound. Its response goes to
        // mUserInfoPresenter, a field that is initialised when the instance is built, so the
        // listener already exists at this point.
        OtheruserInfoOperation operation = new OtheruserInfoOperation(mUid);
        operation.setUIEventListener(mUserInfoPresenter);
        operation.start();
    }

    /**
     * Shows what the profile holds. The follow button is hidden on one's own page; an empty follow
     * flag counts as not followed.
     */
    private void updateHeader(UserInfoProtocol userInfo) {
        avatarView.setUser(userInfo);
        nameTxt.setText(userInfo.getNickName());
        // Company and position are joined with a single space, and only when both are present. For
        // example, "A" and "B" give "A B", an empty company with "B" gives "B", and two empty
        // values give empty text.
        StringBuilder company = new StringBuilder();
        if (!TextUtils.isEmpty(userInfo.getCompany())) {
            company.append(userInfo.getCompany());
        }
        if (!TextUtils.isEmpty(userInfo.getPosition())) {
            company.append(company.length() > 0 ? " " : "").append(userInfo.getPosition());
        }
        companyTxt.setText(company);
        // An empty count is shown as "0". The count is put into the format string as text and is
        // never parsed.
        followNumTxt.setText(getString(R.string.str_other_follow_num, TextUtils.isEmpty(userInfo.getTotalAttention()) ? "0" : userInfo.getTotalAttention()));
        fansNumTxt.setText(getString(R.string.str_other_fans_num, TextUtils.isEmpty(userInfo.getTotalFan()) ? "0" : userInfo.getTotalFan()));
        if (userInfo.getExpertInfo() != null && !userInfo.getExpertInfo().isEmpty()) {
            // Only the first expert entry decides both the icon and the level shown in the dialog.
            mExpertLevel = userInfo.getExpertInfo().get(0).getExpertLevel();
            expertView.setImageResource(ExpertIconFactory.getInstance().getExpertIcon(mExpertLevel));
            expertView.setVisibility(View.VISIBLE);
        } else {
            expertView.setVisibility(View.GONE);
        }
        // TextUtils.equals treats two nulls as equal, so a missing uid together with a missing
        // acctId also hides the button.
        if (TextUtils.equals(UserManager.getInstance().getUid(), userInfo.getAcctId())) {
            followView.setVisibility(View.GONE);
        } else {
            String attenFlag = userInfo.getAttenFlag();
            // An empty flag counts as 0. A non-empty flag has to be a decimal integer for
            // Integer.parseInt.
            followView.updateUI(TextUtils.isEmpty(attenFlag) ? 0 : Integer.parseInt(attenFlag), userInfo);
            followView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed request keeps the header as it was (empty, or filled from the caller's profile).
     */
    private final BasePresenter<OtherUserInfoResponse> mUserInfoPresenter = new BasePresenter<OtherUserInfoResponse>() {
        @Override
        protected void onReceiveEvent(OtherUserInfoResponse obj) {
            // A success code that comes with no profile is handled like a failure.
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode()) && obj.getUserInfo() != null) {
                updateHeader(obj.getUserInfo());
            }
        }
    };

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.other_follow_num:
                // Opens the lists of the viewed user, not of the signed-in one.
                MyFollowListActivity.startMyFollowListActivity(this, mUid);
                break;
            case R.id.other_fans_num:
                FansListActivity.startFansListActivity(this, mUid);
                break;
            case R.id.iv_expert_identification:
                // Passes the level that updateHeader set last.
                new ExpertsLvDialog(this, mExpertLevel).showDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that the profile request was given as its listener.
        mUserInfoPresenter.destroy();
    }
}
