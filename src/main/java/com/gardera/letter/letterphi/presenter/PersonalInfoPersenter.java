/*
 * Drives a user profile screen: the constructor binds views and click handlers, present(uid) shows
 * the loading view and starts PersonalInfoOperation with this object as listener, and
 * onReceiveEvent switches between the loading, error and content views and fills the content
 * through dealData. dealData also sets a blurred avatar background, taken from a cached file or
 * downloaded first. For a user with expert info, an expert badge is shown and GetLabelOperation is
 * started; its result goes to mGetLabelPresenter, which may show ExpertsDialog and start
 * UpdateLabelOperation. onClick routes taps to other screens, and most routes first pass the
 * isLogin check. mUid is reused by retry, mCurrentUserInfo gates the membership tap, and
 * mExpertLevel is shared with both expert dialogs.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.image.utils.FileOperationUtils;
import com.baidu.image.utils.FileUtils;
import com.baidu.image.utils.NetworkUtil;
import com.baidu.image.widget.BIImageView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.FansListActivity;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.MyAnswerActivity;
import com.gardera.letter.letterphi.activity.MyAttentionActivity;
import com.gardera.letter.letterphi.activity.MyCollectionActivity;
import com.gardera.letter.letterphi.activity.MyCommentActivity;
import com.gardera.letter.letterphi.activity.MyCusXinPiTagsActivity;
import com.gardera.letter.letterphi.activity.MyFollowListActivity;
import com.gardera.letter.letterphi.activity.SettingActivity;
import com.gardera.letter.letterphi.activity.web.PointWebActivity;
import com.gardera.letter.letterphi.activity.web.WebActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.DownloadOperation;
import com.gardera.letter.letterphi.operation.GetLabelOperation;
import com.gardera.letter.letterphi.operation.H5ImageDownloadOperation;
import com.gardera.letter.letterphi.operation.PersonalInfoOperation;
import com.gardera.letter.letterphi.operation.UpdateLabelOperation;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.label.GetLabelResponse;
import com.gardera.letter.letterphi.protocol.map.ExpertInfoProtocol;
import com.gardera.letter.letterphi.protocol.personal.BrowsePersonalResponse;
import com.gardera.letter.letterphi.utils.ExpertIconFactory;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.gardera.letter.letterphi.view.AvatarImageView;
import com.gardera.letter.letterphi.view.ExpertsDialog;
import com.gardera.letter.letterphi.view.ExpertsLvDialog;
import com.gardera.letter.letterphi.view.ShareView;
import com.readystatesoftware.viewbadger.BadgeView;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

@NBSInstrumented
public class PersonalInfoPersenter extends BasePresenter<BrowsePersonalResponse> implements View.OnClickListener {
    private BIImageView blurView;
    private AvatarImageView personalAvatarView;
    private Activity mActivity;
    private TextView personalName;
    private TextView personalScoreNum, personalFansNum, personalFollowNum;
    /**
     * Stored by present so that the retry button can reload the same user.
     */
    private String mUid;
    private ScrollView svPersonalMain;
    private View includeError, includeLoading, retryLayout;
    private TextView audibleNumberTxt;
    /**
     * Stays null until a successful response carries user info, and the membership tap does
     * nothing while it is null.
     */
    private UserInfoProtocol mCurrentUserInfo;
    private final ImageView mIv_expert_identification;
    /**
     * Taken from the first expert info entry, and read by both ExpertsLvDialog and ExpertsDialog;
     * it stays null if no expert response has arrived.
     */
    private String mExpertLevel;

    /**
     * Every id looked up here must exist in rootView, because most lookups are used at once and a
     * missing view throws a NullPointerException.
     */
    public PersonalInfoPersenter(Activity context, View rootView) {
        mActivity = context;
        svPersonalMain = (ScrollView) rootView.findViewById(R.id.sv_personal_main);
        includeError = rootView.findViewById(R.id.include_error);
        retryLayout = rootView.findViewById(R.id.retry_layout);
        View retry_btn = rootView.findViewById(R.id.retry_btn);
        retry_btn.setOnClickListener(this);
        includeLoading = rootView.findViewById(R.id.include_loading);
        personalAvatarView = (AvatarImageView) rootView.findViewById(R.id.personal_avatar_view);
        personalName = (TextView) rootView.findViewById(R.id.personal_name);
        audibleNumberTxt = (TextView) rootView.findViewById(R.id.audible_number_txt);
        audibleNumberTxt.setOnClickListener(this);
        blurView = (BIImageView) rootView.findViewById(R.id.blurView);

        personalFollowNum = (TextView) rootView.findViewById(R.id.personal_follow_num);
        personalFansNum = (TextView) rootView.findViewById(R.id.personal_fans_num);
        personalScoreNum = (TextView) rootView.findViewById(R.id.personal_score_num);
        //绑定专家标识
        mIv_expert_identification = (ImageView) rootView.findViewById(R.id.iv_expert_identification);
        mIv_expert_identification.setOnClickListener(this);
        BadgeView right_arrow_badgeView = (BadgeView) rootView.findViewById(R.id.right_arrow_badgeView);
        right_arrow_badgeView.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.personal_fans_txt).setOnClickListener(this);
        rootView.findViewById(R.id.personal_follow_txt).setOnClickListener(this);
        // The follow count gets its click listener here, but the fans count and score count get
        // theirs only in dealData, so tapping those two does nothing before the first successful
        // load.
        rootView.findViewById(R.id.personal_follow_num).setOnClickListener(this);
        rootView.findViewById(R.id.follow_layout).setOnClickListener(this);
        rootView.findViewById(R.id.setting_layout).setOnClickListener(this);
        rootView.findViewById(R.id.mycomments_layout).setOnClickListener(this);
        rootView.findViewById(R.id.collects_layout).setOnClickListener(this);
        rootView.findViewById(R.id.question_layout).setOnClickListener(this);
        rootView.findViewById(R.id.mytags_layout).setOnClickListener(this);
        rootView.findViewById(R.id.menber_rights_layout).setOnClickListener(this);
        rootView.findViewById(R.id.news_layout).setOnClickListener(this);
        rootView.findViewById(R.id.recommend_layout).setOnClickListener(this);
        rootView.findViewById(R.id.feedback_layout).setOnClickListener(this);
    }

    /**
     * Can be called again by the retry button; each call hides the content and error views, shows
     * loading, and starts a new operation whose result comes back to onReceiveEvent.
     */
    public void present(String uid) {
        svPersonalMain.setVisibility(View.INVISIBLE);
        this.mUid = uid;
        includeError.setVisibility(View.GONE);
        includeLoading.setVisibility(View.VISIBLE);
        PersonalInfoOperation personalInfoOperation = new PersonalInfoOperation(uid);
        personalInfoOperation.setUIEventListener(this);
        personalInfoOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowsePersonalResponse obj) {
        final String resultCode = obj.getResultCode();
        // On success the content view is shown even when getUserInfo returns null; in that case
        // dealData is skipped and the views keep what they held before.
        if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
            mCurrentUserInfo = obj.getUserInfo();
            if (mCurrentUserInfo != null) {
                dealData(mCurrentUserInfo);
            }
            includeError.setVisibility(View.GONE);
            includeLoading.setVisibility(View.GONE);
            svPersonalMain.setVisibility(View.VISIBLE);
            //判断用户是否是专家
            if (mCurrentUserInfo != null && mCurrentUserInfo.getExpertInfo() != null && mCurrentUserInfo.getExpertInfo().size() > 0) {
                mIv_expert_identification.setVisibility(View.VISIBLE);
                mExpertLevel = ((ExpertInfoProtocol) mCurrentUserInfo.getExpertInfo().get(0)).getExpertLevel();
                mIv_expert_identification.setImageResource(ExpertIconFactory.getInstance().getExpertIcon(mExpertLevel));
                GetLabelOperation getLabelOperation = new GetLabelOperation();
                getLabelOperation.setUIEventListener(mGetLabelPresenter);
                getLabelOperation.start();
            } else {
                mIv_expert_identification.setVisibility(View.GONE);
            }
        } else {
            // On any non-success result code the loading and content views are hidden and the
            // error view with the retry button is shown.
            includeLoading.setVisibility(View.GONE);
            svPersonalMain.setVisibility(View.INVISIBLE);
            includeError.setVisibility(View.VISIBLE);
        }
    }

    private void dealData(UserInfoProtocol userInfoProtocol) {
        String vipFlag = userInfoProtocol.getVipFlag();
        // A flag of exactly "1" picks the renew label, while null, empty or any other value picks
        // the join label; the same test at the name adds the membership icon.
        if (TextUtils.equals("1", vipFlag)) {
            audibleNumberTxt.setText("续费会员");
        } else {
            audibleNumberTxt.setText("开通会员");
        }
        personalAvatarView.setUser(userInfoProtocol);
        personalAvatarView.setAvatarCircleBorder(0);
        // An empty attention count is written back into the protocol object as "0", so the text
        // view and later readers of the object see "0". The fan count below gets the same
        // treatment; the point value is shown as it comes.
        if (TextUtils.isEmpty(userInfoProtocol.getTotalAttention())) {
            userInfoProtocol.setTotalAttention("0");
        }
        personalFollowNum.setText(userInfoProtocol.getTotalAttention());

        personalName.setText(userInfoProtocol.getNickName());
        if (!TextUtils.isEmpty(userInfoProtocol.getVipFlag()) && TextUtils.equals("1", vipFlag)) {
            personalName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vip_icon, 0);
        } else {
            personalName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (TextUtils.isEmpty(userInfoProtocol.getTotalFan())) {
            userInfoProtocol.setTotalFan("0");
        }
        personalFansNum.setText(userInfoProtocol.getTotalFan());
        personalFansNum.setOnClickListener(this);
        personalScoreNum.setText(userInfoProtocol.getPoint());
        personalScoreNum.setOnClickListener(this);
        // The cache file is named after the logged-in user's uid, for example uid "42" gives
        // "42.jpg", so the background image is looked up by that name whichever uid was passed to
        // present.
        final String fileName = UserManager.getInstance().getUid() + ".jpg";
        final File thumbFile = FileOperationUtils.createDownloadImageFile(mActivity, fileName);
        // With no cached file, the avatar is downloaded to that path, and the blur is applied in
        // the callback. With a cached file, it is decoded and blurred right away.
        if (!thumbFile.exists()) {
            //下载图片并作高斯模糊
            H5ImageDownloadOperation downloadOperation = new H5ImageDownloadOperation(userInfoProtocol.getUserImg(), thumbFile.getPath(), 0);
            BasePresenter downloadPresent = new BasePresenter<DownloadOperation.DownloadResponse>() {
                @Override
                protected void onReceiveEvent(DownloadOperation.DownloadResponse obj) {
                    // The callback acts only when the returned path is not the literal "null". It
                    // blurs the downloaded file if it exists, and otherwise blurs the bundled
                    // default avatar, so the background is still set when the file is missing.
                    if (!TextUtils.equals(obj.file.getAbsolutePath(), "null")) {
                        File file = new File(obj.file.getAbsolutePath());
                        if (file.exists()) {
                            //设置高斯模糊
                            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(obj.file.getAbsolutePath());
                            Bitmap blurBitmap = FileUtils.blurBitmap(bitmap, mActivity);
                            blurView.setImageBitmap(blurBitmap);
                        } else {
                            //设置高斯模糊
                            Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(mActivity.getResources(), R.drawable.default_avatar);
                            Bitmap bitmap = FileUtils.blurBitmap(bm, mActivity);
                            blurView.setImageBitmap(bitmap);
                        }
                    }
                }
            };
            downloadOperation.setUIEventListener(downloadPresent);
            downloadOperation.start();
        } else {
            //设置高斯模糊
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(thumbFile.getAbsolutePath());
            Bitmap blurBitmap = FileUtils.blurBitmap(bitmap, mActivity);
            // If blurring the cached file gives null, the default avatar is blurred instead so the
            // background is not left empty.
            if (blurBitmap != null) {
                blurView.setImageBitmap(blurBitmap);
            } else {
                Bitmap bm = NBSBitmapFactoryInstrumentation.decodeResource(mActivity.getResources(), R.drawable.default_avatar);
                bitmap = FileUtils.blurBitmap(bm, mActivity);
                blurView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each path out of onClick must call onClickEventExit to pair with this enter call, which
        // is why every early return calls it first.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.setting_layout:
                // isLogin returns true when there is no uid and has already opened the login
                // screen, so the tap ends here without opening the target screen.
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.personal_fans_txt:
            case R.id.personal_fans_num:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                FansListActivity.startFansListActivity(mActivity, UserManager.getInstance().getUid());
                break;
            case R.id.follow_layout:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                MyAttentionActivity.startMyAttentionActivity(mActivity);
                break;
            case R.id.audible_number_txt:
                // The membership payment page is not gated on login, only on a loaded profile; its
                // URL is built from the logged-in uid.
                if (mCurrentUserInfo == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                WebActivity.startWebActivity(mActivity, EServerApi.getVipPay(UserManager.getInstance().getUid()));
                break;
            case R.id.collects_layout:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                MyCollectionActivity.startMyCollectionActivity(mActivity);
                break;
            case R.id.personal_follow_txt:
            case R.id.personal_follow_num:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                MyFollowListActivity.startMyFollowListActivity(mActivity, UserManager.getInstance().getUid());
                break;
            case R.id.recommend_layout:
                // Builds a share view with the share text and download URL and triggers its click
                // at once, so nothing needs to be laid out on screen.
                ShareView shareView = new ShareView(mActivity);
                shareView.initData(mActivity.getString(R.string.share_content), EServerApi.getDownloadUrl(), mActivity);
                shareView.performClick();
                break;
            case R.id.retry_btn:
                // A retry runs only when the network is available; otherwise a toast is shown and
                // the error view stays visible.
                boolean isResult = NetworkUtil.isNetworkAvailable(mActivity);
                if (isResult) {
                    present(mUid);
                } else {
                    UIHelper.toastOnMainThread("网络异常，请联网重试");
                }
                break;
            case R.id.personal_score_num:
                // The score page and the feedback page skip the login check, so their URLs are
                // built even when the uid is empty.
                PointWebActivity.startPointWebActivity(mActivity, EServerApi.getMyScorelUrl(UserManager.getInstance().getUid()));
                break;
            case R.id.question_layout:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                MyAnswerActivity.startMyAnswerActivity(mActivity);
                break;
            case R.id.mycomments_layout:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                MyCommentActivity.startMyCommentActivity(mActivity);
                break;
            case R.id.mytags_layout:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                MyCusXinPiTagsActivity.startMyCusTagsActivity(mActivity);
                break;
            case R.id.feedback_layout:
                WebActivity.startWebActivity(mActivity, EServerApi.getFeedBackUrl(UserManager.getInstance().getUid()));
                break;
            case R.id.menber_rights_layout:
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                WebActivity.startWebActivity(mActivity, EServerApi.getVIPRule(UserManager.getInstance().getUid()));
                break;
            case R.id.iv_expert_identification:
                // Logs an analytics event, then opens the level dialog with mExpertLevel, which
                // the badge's visibility limits to experts in practice.
                MobclickAgent.onEvent(mActivity, "Click_ExpertBadge_PersonalDetails");
                ExpertsLvDialog expertsLvDialog = new ExpertsLvDialog(mActivity, mExpertLevel);
                expertsLvDialog.showDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns true when no user is logged in, and in that case also starts the login screen for a
     * result; a logged-in user gets false with no side effect.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(UserManager.getInstance().getUid())) {
            LoginActivity.startLoginActivityForResult(mActivity);
            return true;
        }
        return false;
    }

    //专家身份确认提示
    private BasePresenter mGetLabelPresenter = new BasePresenter<GetLabelResponse>() {
        @Override
        protected void onReceiveEvent(GetLabelResponse obj) {
            // Shows the expert confirmation dialog only when the server reports the reminder flag
            // as "0", then starts UpdateLabelOperation without a listener, so its result is not
            // handled here.
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                if (TextUtils.equals("0", obj.getIsRemind())) {
                    ExpertsDialog expertsDialog = new ExpertsDialog(mActivity, mExpertLevel);
                    expertsDialog.showDialog();
                    UpdateLabelOperation updateLabelOperation = new UpdateLabelOperation();
                    updateLabelOperation.start();
                }
            }
        }
    };
}
