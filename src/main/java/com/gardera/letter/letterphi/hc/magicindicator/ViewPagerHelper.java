/*
 * Connects a ViewPager to a MagicIndicator by registering a listener that passes each of the three
 * page-change callbacks through unchanged, then syncing the current page once.
 */
package com.gardera.letter.letterphi.hc.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * 简化和ViewPager绑定
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is added and never removed here, so binding the same pair twice delivers
        // every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // ViewPager 不会为当前页回调 onPageSelected，绑定时同步一次
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
