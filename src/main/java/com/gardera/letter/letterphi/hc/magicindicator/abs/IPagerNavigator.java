/*
 * Contract for a navigator that the indicator drives: attach and detach lifecycle calls, plus
 * forwarded page selection, scroll and scroll-state events.
 */
package com.gardera.letter.letterphi.hc.magicindicator.abs;

public interface IPagerNavigator {
    /**
     * 和magicindictor交互的一些生命周期回调骨架，需要MagicIndictor主动调用
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * MagicIndicator的三个onPageXXX方法，需要MagicIndicator主动调用
     */
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
