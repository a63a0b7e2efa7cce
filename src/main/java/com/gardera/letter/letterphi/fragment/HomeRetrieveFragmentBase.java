/*
 * Builds a four-tab search screen: a ViewPager holding AGuFragment, XinSanBanFragment,
 * YuPiLouFragment and GangGuFragment, with a MagicIndicator title bar bound to it. onCreateView
 * inflates the layout into mRootView, and onActivityCreated then wires the views, adapter,
 * indicator and page listener, so later methods expect both to have run. The tab index ties
 * everything together: the titles list, the fragment list, the analytics switch in setStatistics
 * and the event chain in clearEditText all use the same order, 0 to 3. The clear button posts a
 * clear event on RxBus for whichever page is current, and onResume and onPause report the page to
 * MobclickAgent.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.event.ClearAGuEditTextModel;
import com.gardera.letter.letterphi.event.ClearGangGuEditTextModel;
import com.gardera.letter.letterphi.event.ClearSiBanEditTextModel;
import com.gardera.letter.letterphi.event.ClearXinSanBanEditTextModel;
import com.gardera.letter.letterphi.event.ClearYuPiLouEditTextModel;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.adapter.XinPiSearchPagerAdapter;
import com.gardera.letter.letterphi.hc.fragment.AGuFragment;
import com.gardera.letter.letterphi.hc.fragment.GangGuFragment;
import com.gardera.letter.letterphi.hc.fragment.XinSanBanFragment;
import com.gardera.letter.letterphi.hc.fragment.YuPiLouFragment;
import com.gardera.letter.letterphi.hc.magicindicator.MagicIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.ViewPagerHelper;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.gardera.letter.letterphi.hc.utils.InputMethodUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class HomeRetrieveFragmentBase extends BaseViewPagerFragment implements View.OnClickListener{
    /**
     * Assigned in onActivityCreated and read later by the title click handlers and clearEditText
     * to switch to a page or find the current one.
     */
    private ViewPager vpXinPiSearch;
    /**
     * Host activity, captured in onActivityCreated and null before that; it is used for the
     * navigator, the colors, analytics and the InputMethodUtils calls.
     */
    private FragmentActivity fragmentActivity;
    private View mRootView;

    /**
     * 绑定布局
     */
    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container, and the SuppressLint annotation silences the lint warning about
        // that. The view is kept in mRootView because onActivityCreated and initMagicIndicator
        // look up their children through it.
        mRootView = inflater.inflate(R.layout.activity_xin_pi_search, null);
        return mRootView;
    }

    /**
     * 初始化视图
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the tv_clear view is routed to this fragment's onClick, and onClick ignores any
        // other id.
        mRootView.findViewById(R.id.tv_clear).setOnClickListener(this);

        // The title order must match fragmentList below: position i shows titles.get(i) over
        // fragmentList.get(i), and setStatistics and clearEditText assume the same 0 to 3 order.
        List<String> titles = new ArrayList<>();

        titles.add(getResources().getString(R.string.str_a_gu));
        titles.add(getResources().getString(R.string.str_xin_san_ban));
        titles.add(getResources().getString(R.string.str_yu_pi_lu));
        titles.add(getResources().getString(R.string.str_gang_gu));

        vpXinPiSearch = (ViewPager) mRootView.findViewById(R.id.vp_xin_pi_search);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AGuFragment());
        fragmentList.add(new XinSanBanFragment());
        fragmentList.add(new YuPiLouFragment());
        fragmentList.add(new GangGuFragment());
        // This must be set before initMagicIndicator runs, because that method builds the
        // CommonNavigator with this activity and the title views read their colors through it.
        fragmentActivity = getActivity();
        // The child fragment manager makes this fragment, not the activity, the owner of the four
        // page fragments.
        XinPiSearchPagerAdapter xinPiSearchPagerAdapter = new XinPiSearchPagerAdapter(getChildFragmentManager(), titles, fragmentList);
        vpXinPiSearch.setAdapter(xinPiSearchPagerAdapter);
        //设置指示器
        initMagicIndicator(titles);
        vpXinPiSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The enter and exit trace calls bracket the handler, so anything added here
                // belongs between them.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                LogUtil.printProtocol("滑动到第几页 " + position);
                // This runs on every page change, whether it comes from a swipe or from a title
                // tap that changes the page.
                InputMethodUtils.hintKbTwo(fragmentActivity);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        // Starts on the first page without a scroll animation.
        vpXinPiSearch.setCurrentItem(0,false);
        // A limit of 3 keeps up to three pages on each side of the current one. With four pages,
        // even from index 0 the pages at 1, 2 and 3 are within range, so all four fragments stay
        // created while the user switches tabs.
        vpXinPiSearch.setOffscreenPageLimit(3);
    }

    /**
     * 顶部导航条和下划线
     */
    private void initMagicIndicator(List<String> titles) {
        MagicIndicator miXinPiSearch = (MagicIndicator) mRootView.findViewById(R.id.mi_xin_pi_search);
        CommonNavigator commonNavigator = new CommonNavigator(fragmentActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns the number of titles, or 0 for an empty list; with the four titles built
                // in onActivityCreated there are 4 tabs.
                return titles.isEmpty()? 0:titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(fragmentActivity.getResources().getColor(R.color.tv_my_messages_text_content_color));
                simplePagerTitleView.setSelectedColor(fragmentActivity.getResources().getColor(R.color.tv_my_messages_text_title_color));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Switches pages without animation and then records the tap. For example,
                        // tapping the second title gives index 1, which selects page 1, and
                        // setStatistics sends the case 1 event.
                        vpXinPiSearch.setCurrentItem(index,false);
                        setStatistics(index);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //下划线使用固定宽度
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
                indicator.setColors(fragmentActivity.getResources().getColor(R.color.color_tab_indicator_bg));
                return indicator;
            }
        });
        miXinPiSearch.setNavigator(commonNavigator);
        // By this point the pager already has its adapter and the indicator has its navigator, so
        // the binding links two fully set-up views.
        ViewPagerHelper.bind(miXinPiSearch, vpXinPiSearch);
    }

    /**
     * 友盟统计点击后的数据
     */
    private void setStatistics(int index) {
        // This is called only from a title tap. It runs InputMethodUtils.hintKbTwo first and then
        // sends one MobclickAgent event for each index from 0 to 3. Any other index sends no event
        // but is still logged.
        InputMethodUtils.hintKbTwo(fragmentActivity);
        switch (index) {
            case 0:
                MobclickAgent.onEvent(fragmentActivity, "Click_AShares_InformationDisclosureSearch");
                break;
            case 1:
                MobclickAgent.onEvent(fragmentActivity, "Click_NewThreeBoard_InformationDisclosureSearch");
                break;
            case 2:
                MobclickAgent.onEvent(fragmentActivity, "Click_PreDisclosure_InformationDisclosureSearch");
                break;
            case 3:
                MobclickAgent.onEvent(fragmentActivity, "Click_HongKongStocks_InformationDisclosureSearch");
                break;
            default:
                break;
        }
        LogUtil.printProtocol("index = "+index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here pairs with onPageEnd in onPause under the same name, so the two strings
        // must stay identical. fragmentActivity is already set here because onActivityCreated runs
        // before onResume.
        MobclickAgent.onPageStart("InformationDisclosureSearch");
        MobclickAgent.onResume(fragmentActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InformationDisclosureSearch");
        MobclickAgent.onPause(fragmentActivity);
    }

    //处理点击事件
    @Override
    public void onClick(View v) {
        // Uses the same trace bracketing as the page listener, with the id switch placed between
        // the enter and exit calls.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_clear:
                clearEditText();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    //清空输入框
    private void clearEditText(){
        // The page showing now decides which event is posted, so only that page is targeted. For
        // example, with the third tab showing, currentItem is 2 and ClearYuPiLouEditTextModel is
        // posted.
        final int currentItem = vpXinPiSearch.getCurrentItem();
        LogUtil.printProtocol("测试一下这是第几个页面 ： currentItem = "+currentItem);
            if (currentItem==0){
                RxBus.getDefault().post(new ClearAGuEditTextModel());
            } else if (currentItem==1){
                RxBus.getDefault().post(new ClearXinSanBanEditTextModel());
            }else if (currentItem==2){
                RxBus.getDefault().post(new ClearYuPiLouEditTextModel());
            }else if (currentItem==3){
                RxBus.getDefault().post(new ClearGangGuEditTextModel());
            } else {
                // Any index outside 0 to 3 posts ClearSiBanEditTextModel instead.
                RxBus.getDefault().post(new ClearSiBanEditTextModel());
        }
    }
}
