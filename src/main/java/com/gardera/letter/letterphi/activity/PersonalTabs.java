/*
 * Joins a layout's ViewPager to a MagicIndicator tab strip for a fixed list of page titles and
 * fragments. bind finds both views in the given activity and gives the pager a
 * ComprehensPagerAdapter over the activity's support fragment manager. It then builds a
 * CommonNavigator whose adapter makes one clickable title view per title and a single underline
 * indicator, and links indicator and pager through ViewPagerHelper. Both views are looked up by
 * id, so bind must run after the activity has set its content view.
 */
package com.gardera.letter.letterphi.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.adapter.ComprehensPagerAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.MagicIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.ViewPagerHelper;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * 个人中心各分页页面（我的关注、收藏、评论、问答，他人主页）和话题详情共用的顶部标签与 ViewPager：
 * 布局中须有 mi_personal_tab（MagicIndicator）和 vp_personal_tab（ViewPager）。
 */
final class PersonalTabs {

    /**
     * The constructor is private because the class only holds the static bind helper and is never
     * instantiated.
     */
    private PersonalTabs() {
    }

    /**
     * Titles and fragments pair by index. Every page is kept alive, so each list loads once and
     * keeps its rows while the user switches tabs.
     */
    static ViewPager bind(FragmentActivity activity, List<String> titles, List<Fragment> fragments) {
        // The cast relies on the layout containing vp_personal_tab. If bind is called before
        // setContentView, findViewById has no views to search.
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.vp_personal_tab);
        viewPager.setAdapter(new ComprehensPagerAdapter(activity.getSupportFragmentManager(), titles, fragments));
        // The limit equals the page count, so no page is ever detached. For example, with three
        // fragments and page 0 showing, pages 1 and 2 both stay alive.
        viewPager.setOffscreenPageLimit(fragments.size());

        MagicIndicator magicIndicator = (MagicIndicator) activity.findViewById(R.id.mi_personal_tab);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not fragments, so both lists must be the same
                // length. Otherwise a tab points at no page, or a page gets no tab.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is captured as final so the click listener below knows which page this
                // title stands for.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(activity.getResources().getColor(R.color.tv_my_messages_text_content_color));
                titleView.setSelectedColor(activity.getResources().getColor(R.color.tv_my_messages_text_title_color));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Passing false switches pages without the scroll animation, so even a
                        // jump across several tabs lands at once.
                        viewPager.setCurrentItem(index, false);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // fixed-width underline, 24dp by 1.5dp
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
                indicator.setColors(activity.getResources().getColor(R.color.color_tab_indicator_bg));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The pager is returned so callers can act on it further; TopicDetailActivity ignores the
        // return value.
        return viewPager;
    }
}
