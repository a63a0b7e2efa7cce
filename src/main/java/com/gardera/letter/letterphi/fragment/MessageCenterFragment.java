package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.adapter.ComprehensPagerAdapter;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.readystatesoftware.viewbadger.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 消息：通知（tz）、邀请回答（yqhd）、系统消息（xtxx）三个页面，标题上显示各自的红点数。
 */
@NBSInstrumented
public class MessageCenterFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final int[] TITLE_IDS = {R.id.btn_message_tz, R.id.btn_message_yqhd, R.id.btn_message_xtxx};
    private static final int[] BADGE_IDS = {R.id.message_tz_badge, R.id.message_yqhd_badge, R.id.message_xtxx_badge};
    private static final String[] RED_DOT_TAGS = {"tz", "yqhd", "xtxx"};

    private View rootView;
    private ViewPager mViewPager;
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final BadgeView[] mBadgeViews = new BadgeView[TITLE_IDS.length];
    private final List<Subscription> subscriptions = new ArrayList<>();
    /**
     * 视图创建前选中的页面，创建后切换到该页
     */
    private int mCurrentPage;

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_center_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.message_center_tz));
        titles.add(getString(R.string.message_center_yqhd));
        titles.add(getString(R.string.message_center_xtxx));
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(new ServiceFragment());
            mFragmentList.add(new AnswerFragment());
            mFragmentList.add(new MessageFragment());
        }
        mViewPager = (ViewPager) rootView.findViewById(R.id.vp_message_center);
        mViewPager.setAdapter(new ComprehensPagerAdapter(getChildFragmentManager(), titles, mFragmentList));
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(mCurrentPage, false);

        //本地保存的红点数（登录后首页请求的结果），之后随各页面的更新事件变化
        boolean login = !TextUtils.isEmpty(UserManager.getInstance().getUid());
        for (int i = 0; i < TITLE_IDS.length; i++) {
            rootView.findViewById(TITLE_IDS[i]).setOnClickListener(this);
            rootView.findViewById(TITLE_IDS[i]).setSelected(i == mCurrentPage);
            mBadgeViews[i] = (BadgeView) rootView.findViewById(BADGE_IDS[i]);
            RedDotInfo redDotInfo = login ? RedDotInfoHelper.queryRedDotCount(RED_DOT_TAGS[i]) : null;
            showBadge(i, redDotInfo == null ? 0 : redDotInfo.getCount());
        }
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        subscriptions.add(RxBus.getDefault().toObservable(UpdateServiceModel.class)
                .subscribe(model -> showBadge(0, model.count), throwable -> {
                }));
        subscriptions.add(RxBus.getDefault().toObservable(UpdateAnswerModel.class)
                .subscribe(model -> showBadge(1, model.count), throwable -> {
                }));
        subscriptions.add(RxBus.getDefault().toObservable(UpdateMessageModel.class)
                .subscribe(model -> showBadge(2, model.count), throwable -> {
                }));
    }

    /**
     * 切换到消息页面：0 通知，1 邀请回答，2 系统消息；超出范围的值取最近的页面。
     */
    public void setCurrentPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, TITLE_IDS.length - 1));
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mCurrentPage, false);
        }
    }

    /**
     * 刷新当前消息页（回到顶部并重新加载第一页）。
     */
    public void refreshCurrentPage() {
        if (mViewPager == null) {
            return;
        }
        View pageView = mFragmentList.get(mViewPager.getCurrentItem()).getView();
        if (pageView != null) {
            ((SmartRefreshLayout) pageView.findViewById(R.id.srf_refresh)).autoRefresh();
        }
    }

    private void showBadge(int page, int count) {
        BadgeView badgeView = mBadgeViews[page];
        if (count > 0) {
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        for (int i = 0; i < TITLE_IDS.length; i++) {
            if (TITLE_IDS[i] == v.getId()) {
                setCurrentPage(i);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        mCurrentPage = position;
        for (int i = 0; i < TITLE_IDS.length; i++) {
            rootView.findViewById(TITLE_IDS[i]).setSelected(i == position);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }
}
