/*
 * Sets up a two-page tab screen inside a given activity and root view. The constructor builds the
 * page titles and two fragments, hands both lists to ComprehensPagerAdapter in the same order and
 * attaches it to the ViewPager. It then builds a tab strip whose adapter reads the same titles
 * list, so the strip and the pager agree on page order. Tapping a title or calling setCurrentTab
 * moves the pager without animation. selectTab posts an EventBus event chosen by the current page,
 * and the search button logs an analytics event before opening the search activity.
 */
package com.gardera.letter.letterphi.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.event.WenKuEvent;
import com.gardera.letter.letterphi.event.ZiYanSheEvent;
import com.gardera.letter.letterphi.fragment.WenKuFragment;
import com.gardera.letter.letterphi.fragment.ZiYanSheFragment;
import com.gardera.letter.letterphi.hc.activity.SearchAllActivity;
import com.gardera.letter.letterphi.hc.adapter.ComprehensPagerAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.MagicIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.ViewPagerHelper;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.badge.MyPaddingSimplePagerTitleView;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ComprehensPresenter extends BasePresenter implements View.OnClickListener {

    private FragmentActivity mActivity;

    private ViewPager mViewPager;

    /**
     * Page titles shared by the pager adapter and the tab strip adapter; title i belongs to
     * fragment i, so both lists must be filled in the same order.
     */
    private List<String> titles = new ArrayList<>();

    private ComprehensPagerAdapter comprehensPagerAdapter;

    public ComprehensPresenter(FragmentActivity activity, View view) {
        mActivity = activity;
        view.findViewById(R.id.search_btn).setOnClickListener(this);
        mViewPager = (ViewPager) view.findViewById(R.id.home_pager);
        // Titles are added before initMagicIndicator runs, so the tab strip already sees two
        // entries when it first asks for its count.
        titles.add(activity.getString(R.string.str_ziyanshe));
        titles.add(activity.getString(R.string.str_wenku));
        List<Fragment> mFragmentList = new ArrayList<>();
        ZiYanSheFragment ziYanSheFragment = new ZiYanSheFragment();
        WenKuFragment wenKuFragment = new WenKuFragment();
        mFragmentList.add(ziYanSheFragment);
        mFragmentList.add(wenKuFragment);
        comprehensPagerAdapter = new ComprehensPagerAdapter(mActivity.getSupportFragmentManager(), titles, mFragmentList);
        mViewPager.setAdapter(comprehensPagerAdapter);
        initMagicIndicator(view);
        // ViewPager treats a limit below 1 as 1, so the page next to the visible one is still kept
        // alive.
        mViewPager.setOffscreenPageLimit(0);
    }

    private void initMagicIndicator(View rootView) {
        MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magicIndicator);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        final MyCommonNavigatorAdapter commonNavigatorAdapter = new MyCommonNavigatorAdapter();
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Jumps straight to the page with no scroll animation. The call is skipped when the adapter
     * has no pages, and ViewPager itself clamps a position outside 0 to count-1 to the nearest
     * valid page.
     */
    public void setCurrentTab(int position) {
        if (comprehensPagerAdapter.getCount() > 0) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler, so any case added to the switch must
        // stay between them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.search_btn:
                // The analytics event id is sent before the search activity starts.
                MobclickAgent.onEvent(mActivity, "Click_Search_QA");
                SearchAllActivity.startSearchAllActivity(mActivity);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Events delivered to this presenter are ignored.
     */
    @Override
    protected void onReceiveEvent(Object object) {
    }

    /**
     * Posts an event for whichever page is showing. Index 0 is the ZiYanSheFragment page and index
     * 1 the WenKuFragment page, matching the order of mFragmentList; any other index posts
     * nothing.
     */
    public void selectTab() {
        int currentItem = mViewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                EventBus.getDefault().post(new ZiYanSheEvent());
                break;
            case 1:
                EventBus.getDefault().post(new WenKuEvent());
                break;
        }
    }

    /**
     * Feeds the tab strip with one bold title view per entry in titles, plus a single line
     * indicator.
     */
    class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            // Both branches give titles.size(), which is 2 after the constructor.
            return titles.isEmpty() ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            MyPaddingSimplePagerTitleView simplePagerTitleView = new MyPaddingSimplePagerTitleView(context, 25);
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.tv_my_message_text_content_color));
            simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.tv_my_messages_text_name_color));
            simplePagerTitleView.setTextSize(17);
            // index is captured as final, so each title jumps to its own page, again without
            // animation.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mViewPager.setCurrentItem(index, false);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            // Line sizes are given in dp and passed through UIUtil.dip2px with the given context
            // before the indicator receives them: 20 wide and 1.5 tall.
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
            indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
            indicator.setColors(mActivity.getResources().getColor(R.color.color_tab_indicator_bg));
            return indicator;
        }

    }


}
