/*
 * Simple pager title whose left and right padding the caller sets in dp, replacing the parent's 10
 * dp; top and bottom padding stay 0.
 */
package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;

import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 可以指定左右内边距的指示器标题
 */
public class MyPaddingSimplePagerTitleView extends SimplePagerTitleView {

    /**
     * @param paddingDp 左右内边距，单位 dp
     */
    public MyPaddingSimplePagerTitleView(Context context, int paddingDp) {
        super(context);
        int padding = UIUtil.dip2px(context, paddingDp);
        // Content bounds ignore padding, so this changes the title width and MODE_MATCH_EDGE lines
        // but not MODE_WRAP_CONTENT lines.
        setPadding(padding, 0, padding, 0);
    }
}
