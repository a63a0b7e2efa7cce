/*
 * Callback contract for tabs that follow a scrolling ScrollView.
 */
package com.baidu.image.widget.parallaxviewpager;

import android.widget.ScrollView;

public interface ScrollTabHolder {
    /**
     * @param headerHeight headerView高度
     */
    void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int headerHeight);
}
