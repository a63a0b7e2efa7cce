/*
 * Drives the home screen header: it loads the top tab labels, builds the ViewPager and its tab
 * strip from them, and handles taps on the check-in, search, ask, red-envelope and retry views.
 * Server replies come back to the inner BasePresenter listeners. Some of those listeners start the
 * next request: presentUpdateApp leads to presentAddLog, which leads to presentRedDot, whose
 * counts are posted on RxBus. present() leads to the tab reply, which starts the hot-tag,
 * activity-state and share-state requests. The titles list is filled by initTabData and read by
 * the tab adapter and the page listener. The isLogin string and selectorTabPosition are also kept
 * between calls.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.baidu.image.widget.BIToast;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.constant.SharePreferenceKeyConstants;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.activity.QuestionActivity;
import com.gardera.letter.letterphi.hc.activity.SearchAllActivity;
import com.gardera.letter.letterphi.hc.adapter.HomePagerAdapter;
import com.gardera.letter.letterphi.hc.bean.HomeTopTabBean;
import com.gardera.letter.letterphi.hc.db.HomeTabLabelInfo;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.HomeTabLabelInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.magicindicator.MagicIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.ViewPagerHelper;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.badge.MyPaddingSimplePagerTitleView;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.gardera.letter.letterphi.hc.operation.AddLogOperation;
import com.gardera.letter.letterphi.hc.operation.GetTopLabelOperation;
import com.gardera.letter.letterphi.hc.utils.QuestListUtils;
import com.gardera.letter.letterphi.operation.CheckinOperation;
import com.gardera.letter.letterphi.operation.DownloadOperation;
import com.gardera.letter.letterphi.operation.GetActivityStateOperation;
import com.gardera.letter.letterphi.operation.QueryRedDotOperation;
import com.gardera.letter.letterphi.operation.SearchQuestTagListOperation;
import com.gardera.letter.letterphi.operation.ShareSuccessOperation;
import com.gardera.letter.letterphi.operation.UpdateAppOperation;
import com.gardera.letter.letterphi.operation.UpdateSuccessOperation;
import com.gardera.letter.letterphi.protocol.AddLogResponse;
import com.gardera.letter.letterphi.protocol.BrowseDownloadResponse;
import com.gardera.letter.letterphi.protocol.CheckinResponse;
import com.gardera.letter.letterphi.protocol.GetTopLabelListProtocol;
import com.gardera.letter.letterphi.protocol.GetTopLabelResponse;
import com.gardera.letter.letterphi.protocol.QueryRedDotProtocol;
import com.gardera.letter.letterphi.protocol.QuestHotTagProtocol;
import com.gardera.letter.letterphi.protocol.fans.QueryRedDotResponse;
import com.gardera.letter.letterphi.protocol.quest.ActivityResponse;
import com.gardera.letter.letterphi.protocol.quest.SearchQuestHotTagsResponse;
import com.gardera.letter.letterphi.protocol.quest.ShareSuccessResponse;
import com.gardera.letter.letterphi.protocol.quest.UpdateActivityResponse;
import com.gardera.letter.letterphi.utils.DateUtil;
import com.gardera.letter.letterphi.view.AdvertisingDialog;
import com.renraren.framework.presenter.BasePresenter;
import com.renraren.framework.utils.DownloadUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * 首页头部
 */
@NBSInstrumented
public class HomePresenter extends BasePresenter<GetTopLabelResponse> implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Held as a FragmentActivity because initTabData needs its support FragmentManager for the
     * pager adapter.
     */
    private FragmentActivity mActivity;
    /**
     * 顶部的tabLayout
     */
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private final ImageView mIv_hongbao;
    private AdvertisingDialog mAdvertisingDialog;
    private View empty;
    private View error;
    /**
     * Only stored by presentAddLog and passed back into it when the update dialogs call it again.
     * Nothing in this class reads it otherwise.
     */
    private String isLogin;
    /**
     * Holds the titleTabId of the selected tab, not a pager index. It stays 1 until a page is
     * selected or a tab is tapped.
     */
    private int selectorTabPosition = 1;
    /**
     * Shared by MyCommonNavigatorAdapter and onPageSelected. initTabData clears and refills it
     * before the indicator is rebuilt, so title indexes line up with pager pages.
     */
    private List<HomeTopTabBean> titles = new ArrayList<>();

    //签到
    private final ImageView mCheckInView;
    /**
     * Handles the check-in reply. On success it shows a non-cancelable points dialog and switches
     * the check-in icon background.
     */
    private BasePresenter<CheckinResponse> checkinResponseBasePresenter = new BasePresenter<CheckinResponse>() {
        @Override
        protected void onReceiveEvent(CheckinResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                //签到成功的弹框
                View dialogView = View.inflate(mActivity, R.layout.activity_checkin_layout, null);
                TextView pointNumTxt = (TextView) dialogView.findViewById(R.id.point_num_txt);
                TextView pointDesc = (TextView) dialogView.findViewById(R.id.point_desc);
                pointNumTxt.setText(obj.getPoint());
                pointDesc.setText(obj.getDesc());

                ViewHolder viewHolder = new ViewHolder(dialogView);
                DialogPlus dialog = DialogPlus.newDialog(mActivity)
                        .setContentHolder(viewHolder)
                        .setCancelable(false)
                        .setOnClickListener((dialogPlus, view) -> {
                            // Only these two view ids close the dialog, and the dialog is not
                            // cancelable. Any other tap leaves it open.
                            boolean isChooseUrl = view.getId() == R.id.check_in_layout;
                            boolean isRequestRank = view.getId() == R.id.btn_close;
                            if (isChooseUrl | isRequestRank) {
                                dialogPlus.dismiss();
                            }
                        })
                        .setContentBackgroundResource(R.drawable.check_in_background)
                        .setGravity(Gravity.CENTER)
                        .create();
                dialog.show();
                mCheckInView.setBackgroundResource(R.drawable.sign_pre);
            } else {
                // An empty result message gets a generic toast and leaves the icon as it was. A
                // non-empty message is shown as the toast and also switches the icon.
                if (TextUtils.isEmpty(obj.getResultInfo())) {
                    BIToast.toast(mActivity, "网络异常");
                } else {
                    BIToast.toast(mActivity, obj.getResultInfo());
                    mCheckInView.setBackgroundResource(R.drawable.sign_pre);
                    // Result code "411" additionally opens the login screen for a result.
                    if (TextUtils.equals("411", obj.getResultCode())) {
                       LoginActivity.startLoginActivityForResult(mActivity);
                    }
                }
            }
        }
    };
    //版本更新
    private BasePresenter<BrowseDownloadResponse> browseDownloadResponseBasePresenter = new BasePresenter<BrowseDownloadResponse>() {

        @Override
        protected void onReceiveEvent(BrowseDownloadResponse obj) {

            // A failed update check does nothing more, so the add-log request, and with it the
            // red-dot request, is not sent on this path.
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                // Maps the flag string to 0 or 1. Any other value, including null, stays -1 and
                // skips straight to logging. For example, "1" gives 1 and the dialog that only
                // closes through the download button.
                int updateFlag = -1;
                if ("0".equals(obj.getUpdateFlag())) {
                    updateFlag = 0;
                }
                if ("1".equals(obj.getUpdateFlag())) {
                    updateFlag = 1;
                }
                if (updateFlag == -1) {//无更新直接添加日志
                    presentAddLog(isLogin);
                } else {
                    upDateApp(obj, updateFlag);
                }
            }
        }
    };
    /**
     * Runs when the APK download finishes: it turns the saved file into a path and asks the system
     * to install it.
     */
    private BasePresenter<DownloadOperation.DownloadResponse> downloadResponseBasePresenter = new BasePresenter<DownloadOperation.DownloadResponse>() {
        @Override
        protected void onReceiveEvent(DownloadOperation.DownloadResponse obj) {
            Uri uri = Uri.fromFile(obj.file);
            LogUtil.printProtocol("下载成功" + uri.getPath());
            AppUtils.installApp(uri.getPath());
        }
    };
    //添加日志
    private BasePresenter<AddLogResponse> addLogRequestBasePresenter = new BasePresenter<AddLogResponse>() {

        @Override
        protected void onReceiveEvent(AddLogResponse obj) {
            // Only a successful log reply goes on to the red-dot request. A failure just logs the
            // code and message.
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                LogUtil.printProtocol("日志添加成功 resultCode" + obj.getResultCode() + ",  ResultInfo = " + obj.getResultInfo());
                //请求红点接口
                presentRedDot();
            } else {
                LogUtil.printProtocol("日志添加失败 resultCode" + obj.getResultCode() + ",  ResultInfo = " + obj.getResultInfo());
            }
        }
    };

    /**
     * The activity must be a FragmentActivity or the cast throws. The view v must contain every id
     * looked up here.
     */
    public HomePresenter(Activity activity, View v) {
        mActivity = (FragmentActivity) activity;
        mCheckInView = v.findViewById(R.id.iv_sign);
        mCheckInView.setOnClickListener(this);
        v.findViewById(R.id.iv_search).setOnClickListener(this);
        v.findViewById(R.id.tv_questions).setOnClickListener(this);

        magicIndicator = v.findViewById(R.id.mi_home);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);

        mIv_hongbao = v.findViewById(R.id.iv_hongbao);
        mIv_hongbao.setOnClickListener(this);

        mAdvertisingDialog = new AdvertisingDialog(activity);
        empty = v.findViewById(R.id.rl_empty);
        // The empty and error views start hidden. Later only the tab reply handling or the retry
        // button changes them.
        empty.setVisibility(View.INVISIBLE);
        error = v.findViewById(R.id.rl_error);
        error.setVisibility(View.INVISIBLE);
        v.findViewById(R.id.retry_btn).setOnClickListener(this);


        // Shows the check-in icon unless DateUtil.daysBetween reports 0 days between now and the
        // stored timestamp. A ParseException leaves the count at 0, which also hides the icon.
        long mLocalDoneTimestamp = SharePreferenceKeyConstants.isShowCheckin();
        final Date timeStamp = new Date(mLocalDoneTimestamp);
        final Date nowTime = new Date();
        int challengeExpireDays = 0;
        try {
            challengeExpireDays = DateUtil.daysBetween(nowTime, timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (challengeExpireDays == 0) {
            mCheckInView.setVisibility(View.GONE);
        } else {
            mCheckInView.setVisibility(View.VISIBLE);
        }
    }

    private void upDateApp(BrowseDownloadResponse obj, int updateFlag) {
        // Flag 0 dialog: every button tap dismisses it and sends the log. Only btn_download also
        // starts the download.
        if (updateFlag == 0) {
            View dialogView = View.inflate(mActivity, R.layout.dialog_update_layout, null);
            ViewHolder viewHolder = new ViewHolder(dialogView);
            DialogPlus dialog = DialogPlus.newDialog(mActivity)
                    .setContentHolder(viewHolder)
                    .setCancelable(false)
                    .setOnClickListener((dialogPlus, view) -> {
                        if (view.getId() == R.id.btn_download) {
                            DownloadOperation downloadOperation = new DownloadOperation(obj.getDownUrl(), DownloadUtils
                                    .genDownloadedFile(".apk").getPath(), 0);
                            downloadOperation.setUIEventListener(downloadResponseBasePresenter);
                            downloadOperation.start();
                        }
                        dialogPlus.dismiss();
                        presentAddLog(isLogin);
                    })
                    .setContentBackgroundResource(R.drawable.login_limited_background)
                    .setMargin(SizeUtils.dp2px(48), SizeUtils.dp2px(40), SizeUtils.dp2px(48), 0)
                    .setGravity(Gravity.TOP)
                    .create();
            dialog.show();
        } else if (updateFlag == 1) {
            LogUtils.e("去更新了");
            View dialogView = View.inflate(mActivity, R.layout.dialog_force_update_layout, null);
            ViewHolder viewHolder = new ViewHolder(dialogView);
            DialogPlus dialog = DialogPlus.newDialog(mActivity)
                    .setContentHolder(viewHolder)
                    .setCancelable(false)
                    .setOnClickListener((dialogPlus, view) -> {
                        // Flag 1 dialog: taps other than btn_download do nothing and the dialog is
                        // not cancelable. It can only be left by starting the download, which also
                        // sends the log.
                        if (view.getId() == R.id.btn_download) {
                            DownloadOperation downloadOperation = new DownloadOperation(obj.getDownUrl(), DownloadUtils
                                    .genDownloadedFile(".apk").getPath(), 0);
                            downloadOperation.setUIEventListener(downloadResponseBasePresenter);
                            downloadOperation.start();
                            presentAddLog(isLogin);
                            dialogPlus.dismiss();
                        }

                    })
                    .setContentBackgroundResource(R.drawable.login_limited_background)
                    .setCancelable(false)
                    .setMargin(SizeUtils.dp2px(48), SizeUtils.dp2px(40), SizeUtils.dp2px(48), 0)
                    .setGravity(Gravity.TOP)
                    .create();
            dialog.show();
        }
    }

    /**
     * The adapter reads titles lazily, so this must run after titles is filled.
     * ViewPagerHelper.bind then keeps the indicator and pager selection in step.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        MyCommonNavigatorAdapter myCommonNavigatorAdapter = new MyCommonNavigatorAdapter();
        commonNavigator.setAdapter(myCommonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Called only after a successful tab reply. It fires three requests in sequence, each with its
     * own listener, and none of them depends on another's result.
     */
    private void presentSearchQuestHotTags() {
        SearchQuestTagListOperation searchQuestTagListOperation = new SearchQuestTagListOperation("1");//列出带问题的热门搜索接口
        searchQuestTagListOperation.setUIEventListener(searchQuestHotTagsResponseBasePresenter);
        searchQuestTagListOperation.start();

        //获取红包的可显示的状态
        GetActivityStateOperation activityStateOperation = new GetActivityStateOperation("");
        activityStateOperation.setUIEventListener(mActivityResponseBasePresenter);
        activityStateOperation.start();

        //查询分享成功
        ShareSuccessOperation successOperation = new ShareSuccessOperation();
        successOperation.setUIEventListener(mShareSuccessResponseBasePresenter);
        successOperation.start();
    }

    /**
     * Stores the flag first, then sends the log request only when a user id exists. Without one,
     * the red-dot chain that follows a successful log is never reached.
     */
    public void presentAddLog(String string) {
        isLogin = string;
        String uid = UserManager.getInstance().getUid();
        if (!TextUtils.isEmpty(uid)) {
            AddLogOperation addLogOperation = new AddLogOperation();
            addLogOperation.setQuestId(uid);
            addLogOperation.setUIEventListener(addLogRequestBasePresenter);
            addLogOperation.start();
        }
    }

    /**
     * A non-empty list replaces the whole cached red-dot table. An empty list leaves the table
     * untouched here, so the counts come from whatever it already holds.
     */
    private BasePresenter<QueryRedDotResponse> queryRedDotResponseBasePresenter = new BasePresenter<QueryRedDotResponse>() {

        @Override
        protected void onReceiveEvent(QueryRedDotResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                List<QueryRedDotProtocol> listRet = obj.getListRet();

                List<RedDotInfo> redDotList = new ArrayList<>();
                if (!listRet.isEmpty()) {
                    RedDotInfoHelper.deleteAllData();
                    for (int i = 0; i < listRet.size(); i++) {
                        QueryRedDotProtocol queryRedDotProtocol = listRet.get(i);
                        RedDotInfo redDotInfo = new RedDotInfo();
                        redDotInfo.setCount(queryRedDotProtocol.getCount());
                        redDotInfo.setTagName(queryRedDotProtocol.getTagName());
                        redDotList.add(redDotInfo);
                    }
                    RedDotInfoHelper.saveData(redDotList);
                }

                RedDotInfo tzRedDotInfo = RedDotInfoHelper.queryRedDotCount("tz");
                RedDotInfo yqhdRedDotInfo = RedDotInfoHelper.queryRedDotCount("yqhd");
                RedDotInfo xtxxRedDotInfo = RedDotInfoHelper.queryRedDotCount("xtxx");

                // A tag missing from the cache counts as 0. For example, tz=2, yqhd missing and
                // xtxx=3 give 2, 0 and 3, and a total of 5 in MyRedDotModel.
                int tzCount = tzRedDotInfo != null ? tzRedDotInfo.getCount() : 0;
                int yqhdCount = yqhdRedDotInfo != null ? yqhdRedDotInfo.getCount() : 0;
                int xtxxCount = xtxxRedDotInfo != null ? xtxxRedDotInfo.getCount() : 0;

                UpdateServiceModel updateServiceModel = new UpdateServiceModel();
                updateServiceModel.count = tzCount;

                UpdateAnswerModel updateAnswerModel = new UpdateAnswerModel();
                updateAnswerModel.count = yqhdCount;

                UpdateMessageModel updateMessageModel = new UpdateMessageModel();
                updateMessageModel.count = xtxxCount;

                MyRedDotModel myRedDotModel = new MyRedDotModel();
                myRedDotModel.count = tzCount + yqhdCount + xtxxCount;

                LogUtil.printProtocol("消息的红点数据 = " + myRedDotModel.count);


                // Each count goes out as its own model type on RxBus, so subscribers pick the one
                // they need by type. The total is posted last.
                RxBus.getDefault().post(updateServiceModel);
                RxBus.getDefault().post(updateAnswerModel);
                RxBus.getDefault().post(updateMessageModel);
                RxBus.getDefault().post(myRedDotModel);

            } else {
                String resultInfo = obj.getResultInfo();
                String resultCode = obj.getResultCode();
                LogUtil.printProtocol("请求红点接口获取的数据  resultInfo = " + resultInfo + ",  resultCode = " + resultCode);
            }
        }
    };

    /**
     * Clears the cached red-dot rows before querying, and only when a user id exists. With no id,
     * the cache and the badges are left as they were.
     */
    private void presentRedDot() {
        String userId = UserManager.getInstance().getUid();
        if (!TextUtils.isEmpty(userId)) {
            RedDotInfoHelper.deleteAllData();
            QueryRedDotOperation queryRedDotOperation = new QueryRedDotOperation();
            queryRedDotOperation.setUIEventListener(queryRedDotResponseBasePresenter);
            queryRedDotOperation.start();
        }
    }

    /**
     * Stores the hot-tag list in QuestListUtils only when it is non-empty, so a failed or empty
     * reply keeps the previous list.
     */
    private BasePresenter<SearchQuestHotTagsResponse> searchQuestHotTagsResponseBasePresenter = new BasePresenter<SearchQuestHotTagsResponse>() {

        @Override
        protected void onReceiveEvent(SearchQuestHotTagsResponse searchQuestHotTagsResponse) {
            String resultCode = searchQuestHotTagsResponse.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
                List<QuestHotTagProtocol> hotKeyList = searchQuestHotTagsResponse.getHotKeyList();
                if (!hotKeyList.isEmpty()) {
                    QuestListUtils.setArrayList(hotKeyList);
                }
            }
        }
    };

    //请求版本更新
    public void presentUpdateApp() {
        // Entry point of the update, log and red-dot chain. The reply goes to
        // browseDownloadResponseBasePresenter.
        UpdateAppOperation updateAppOperation = new UpdateAppOperation();
        updateAppOperation.setUIEventListener(browseDownloadResponseBasePresenter);
        updateAppOperation.start();
    }

    //请求Tab数据
    public void present() {
        // The reply comes back to this class's own onReceiveEvent, because this presenter is the
        // listener.
        GetTopLabelOperation getTopLabelOperation = new GetTopLabelOperation();
        getTopLabelOperation.setUIEventListener(this);
        getTopLabelOperation.start();
    }

    @Override
    protected void onReceiveEvent(GetTopLabelResponse obj) {

        // Success with tabs builds them and replaces the cached labels. Success with none falls
        // back to the cache with "0" (empty view). Failure falls back with "1" (error view). The
        // follow-up requests run only on success.
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<GetTopLabelListProtocol> getTopLabelListProtocolList = obj.getResult();
            if (!getTopLabelListProtocolList.isEmpty()) {
                // Tabs are built from the fresh list before the cache is rewritten, so the screen
                // does not depend on the database write.
                initTabData(getTopLabelListProtocolList);
                HomeTabLabelInfoHelper.deleteAllData();

                // 保存数据库
                List<HomeTabLabelInfo> homeTabLabelInfos = new ArrayList<>();
                for (int i = 0; i < getTopLabelListProtocolList.size(); i++) {
                    GetTopLabelListProtocol getTopLabelListProtocol = getTopLabelListProtocolList.get(i);
                    HomeTabLabelInfo homeTabLabelInfo = new HomeTabLabelInfo();
                    homeTabLabelInfo.setTabId(getTopLabelListProtocol.getId());
                    homeTabLabelInfo.setTabName(getTopLabelListProtocol.getName());
                    homeTabLabelInfos.add(homeTabLabelInfo);
                }
                HomeTabLabelInfoHelper.saveData(homeTabLabelInfos);
            } else {
                getDBTabLabelData("0");
            }
            presentSearchQuestHotTags();
        } else {
            getDBTabLabelData("1");
        }

    }

    /**
     * Rebuilds the protocol list from cached labels, keeping id and name in stored order. When the
     * cache is empty, type "0" shows the empty view and any other type shows the error view.
     */
    private void getDBTabLabelData(String type) {
        List<HomeTabLabelInfo> homeTabLabelInfos = HomeTabLabelInfoHelper.queryAll();
        if (!homeTabLabelInfos.isEmpty()) {
            //本地数据库有数据 取到数据，拼成需要的数据类型
            List<GetTopLabelListProtocol> getTopLabelListProtocolList = new ArrayList<>();
            for (int i = 0; i < homeTabLabelInfos.size(); i++) {
                HomeTabLabelInfo homeTabLabelInfo = homeTabLabelInfos.get(i);
                GetTopLabelListProtocol getTopLabelListProtocol = new GetTopLabelListProtocol();
                getTopLabelListProtocol.setId(homeTabLabelInfo.getTabId());
                getTopLabelListProtocol.setName(homeTabLabelInfo.getTabName());
                getTopLabelListProtocolList.add(getTopLabelListProtocol);
            }

            error.setVisibility(View.INVISIBLE);
            empty.setVisibility(View.INVISIBLE);
            initTabData(getTopLabelListProtocolList);
        } else {
            //代表没有拿到Tab数据
            if (TextUtils.equals("0", type)) {
                error.setVisibility(View.INVISIBLE);
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.INVISIBLE);
                error.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds everything on each call: it refills titles and creates a new HomePagerAdapter. The
     * indicator is rebuilt after the adapter is set so its count matches.
     */
    private void initTabData(List<GetTopLabelListProtocol> getTopLabelListProtocolList) {
        error.setVisibility(View.INVISIBLE);
        empty.setVisibility(View.INVISIBLE);
        titles.clear();
        for (int i = 0; i < getTopLabelListProtocolList.size(); i++) {
            GetTopLabelListProtocol getTopLabelListProtocol = getTopLabelListProtocolList.get(i);
            String name = getTopLabelListProtocol.getName();
            int id = getTopLabelListProtocol.getId();
            HomeTopTabBean homeTabBean = new HomeTopTabBean();
            homeTabBean.titleTabId = id;
            homeTabBean.titleTabName = name;
            titles.add(homeTabBean);
        }

        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(mActivity.getSupportFragmentManager(), getTopLabelListProtocolList);
        viewPager.setAdapter(homePagerAdapter);
        initMagicIndicator();
        // The offscreen limit equals the tab count, so the pager keeps every page alive instead of
        // recreating pages when swiping.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Checks the literal "200" rather than ResponseDataSuccess. Any other code leaves the dialog
     * and icon unchanged.
     */
    private BasePresenter<ActivityResponse> mActivityResponseBasePresenter = new BasePresenter<ActivityResponse>() {

        @Override
        protected void onReceiveEvent(ActivityResponse activityResponse) {
            String resultCode = activityResponse.getResultCode();
            if (TextUtils.equals("200", resultCode)) {
                if (TextUtils.equals("0", activityResponse.getResult().getActivitieState())) {//活动进行中
                    // While the activity state is "0", the advertising dialog auto-shows only
                    // once, guarded by a flag in the SPUtils store. The red-envelope icon is shown
                    // every time.
                    boolean operation_v170 = spUtils.getBoolean("operation_v170");
                    if (!operation_v170) {
                        mAdvertisingDialog.showDialog();
                        spUtils.put("operation_v170", true);
                    }
                    mIv_hongbao.setVisibility(View.VISIBLE);
                } else {
                    mAdvertisingDialog.dismiss();
                    mIv_hongbao.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Declared after the listener that reads it, but field initializers all run during
     * construction, before any reply can arrive.
     */
    private SPUtils spUtils = SPUtils.getInstance("RD_ELS");
    private BasePresenter<ShareSuccessResponse> mShareSuccessResponseBasePresenter = new BasePresenter<ShareSuccessResponse>() {

        @Override
        protected void onReceiveEvent(ShareSuccessResponse activityResponse) {
            String resultCode = activityResponse.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
                // State "3" sends the update request, whose reply is only logged, and shows a
                // non-cancelable dialog. Only btn_cancel closes that dialog.
                if (TextUtils.equals("3", activityResponse.getResult().getState())) {
                    //调用更新接口
                    UpdateSuccessOperation updateSuccessOperation = new UpdateSuccessOperation();
                    updateSuccessOperation.setUIEventListener(new BasePresenter<UpdateActivityResponse>() {
                        @Override
                        protected void onReceiveEvent(UpdateActivityResponse obj) {
                            LogUtils.e(obj);
                        }
                    });
                    updateSuccessOperation.start();
                    View dialogView = View.inflate(mActivity, R.layout.dialog_share_layout, null);
                    ViewHolder viewHolder = new ViewHolder(dialogView);
                    DialogPlus dialog = DialogPlus.newDialog(mActivity)
                            .setContentHolder(viewHolder)
                            .setCancelable(false)
                            .setOnClickListener((dialogPlus, view) -> {
                                if (view.getId() == R.id.btn_cancel) {
                                    dialogPlus.dismiss();
                                }

                            })
                            .setContentBackgroundResource(R.drawable.login_limited_background)
                            .setMargin(SizeUtils.dp2px(48), SizeUtils.dp2px(0), SizeUtils.dp2px(48), 0)
                            .setGravity(Gravity.CENTER)
                            .create();
                    dialog.show();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Every exit path must call onClickEventExit to pair this enter call, including the early
        // returns below.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_sign://签到
                MobclickAgent.onEvent(mActivity, "Click_SignIn_Home");
                // isLogin() returns true when there is no user id, after launching login, so true
                // means stop here.
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                checkInDialog();
                break;
            case R.id.iv_search:
                MobclickAgent.onEvent(mActivity, "Click_Search_Home");
                SearchAllActivity.startSearchAllActivity(mActivity);
                break;
            case R.id.retry_btn:
                // Hides the error view right after re-requesting. The tab reply may show the empty
                // or error view again.
                present();
                error.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_questions:
                MobclickAgent.onEvent(mActivity, "Click_Ask_Home");
                if (isLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(mActivity, QuestionActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.iv_hongbao:
                MobclickAgent.onEvent(mActivity, "Click_RedEnvelope_Banner");
                mAdvertisingDialog.showDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns true and opens login for a result when the user id is empty. It returns false when a
     * user is signed in.
     */
    private boolean isLogin() {
        if (TextUtils.isEmpty(UserManager.getInstance().getUid())) {
           LoginActivity.startLoginActivityForResult(mActivity);
            return true;
        }
        return false;
    }

    /**
     * The reply goes to checkinResponseBasePresenter, which shows the dialog or the error toast.
     */
    private void checkInDialog() {
        CheckinOperation checkinOperation = new CheckinOperation();
        checkinOperation.setUIEventListener(checkinResponseBasePresenter);
        checkinOperation.start();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // Looks up the tab id for the page index, so titles must match the pager's pages.
        setSelectorTabPosition(titles.get(position).titleTabId);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void setSelectorTabPosition(int selectorTabPosition) {
        this.selectorTabPosition = selectorTabPosition;
    }

    /**
     * Returns the tab id of the selected tab, not its index. It is 1 before any selection.
     */
    public int getSelectorTabPosition() {
        return selectorTabPosition;
    }

    /**
     * 顶部的tabLayout数据的初始化
     */
    class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            // Count comes straight from titles. The indicator must be rebuilt, as
            // initMagicIndicator does, after titles changes.
            return titles.isEmpty() ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // Each call makes a new bold 15sp title with a padding argument of 20. Its normal and
            // selected colors come from resources.
            MyPaddingSimplePagerTitleView paddingSimplePagerTitleView = new MyPaddingSimplePagerTitleView(context, 20);
            paddingSimplePagerTitleView.setText(titles.get(index).titleTabName);
            paddingSimplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paddingSimplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.tv_my_message_text_content_color));
            paddingSimplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.tv_my_messages_text_name_color));
            paddingSimplePagerTitleView.setTextSize(15);
            paddingSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Jumps without animation. The id is also set directly, so tapping the
                    // already-selected tab still records it.
                    viewPager.setCurrentItem(index, false);
                    setSelectorTabPosition(titles.get(index).titleTabId);
                    LogUtil.printProtocol("测试一下哦");

                    // Only the tab at index 1 sends this analytics event.
                    if (index == 1) {
                        MobclickAgent.onEvent(mActivity, "Click_Hot_Home");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            return paddingSimplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A line indicator 20dp wide and 1.5dp high, converted to pixels with UIUtil.dip2px,
            // in mode 2 and the resource color.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setPadding(0, 0, UIUtil.dip2px(context, 500), 0);
            indicator.setMode(2);
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
            indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
            indicator.setColors(mActivity.getResources().getColor(R.color.color_tab_indicator_bg));
            return indicator;
        }
    }

}
