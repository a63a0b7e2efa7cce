package com.gardera.letter.letterphi.hc.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局：子 View 从左到右排列，一行放不下时换到下一行。
 * 没有布局参数的子 View 按 wrap_content 处理。与 view.FlowLayout 相同，hc 的布局与代码用这个名字。
 */
public class FlowLayout extends com.gardera.letter.letterphi.view.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
