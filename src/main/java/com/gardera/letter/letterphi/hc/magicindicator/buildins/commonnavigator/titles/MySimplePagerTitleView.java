/*
 * Subclass of SimplePagerTitleView that adds nothing, so it styles and measures text the same way.
 */
package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * 搜索页使用的指示器标题，和 SimplePagerTitleView 相同
 */
public class MySimplePagerTitleView extends SimplePagerTitleView {

    public MySimplePagerTitleView(Context context) {
        super(context);
    }
}
