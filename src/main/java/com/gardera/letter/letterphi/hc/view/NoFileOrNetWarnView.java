/*
 * A FrameLayout placeholder that lazily adds one NormalEmptyWarnView child and forwards the error
 * type and the reload button to it.
 */
package com.gardera.letter.letterphi.hc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.view.NormalEmptyWarnView;

/**
 * 列表的空数据/加载失败提示，写在布局里，用作列表的 EmptyView。
 * 内容由 build() 创建（只创建一次），显示什么由 setErrorResource 决定。
 */
public class NoFileOrNetWarnView extends FrameLayout {

    private NormalEmptyWarnView mWarnView;

    public NoFileOrNetWarnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 创建提示内容，重复调用不会重复创建
     */
    public void build() {
        if (mWarnView == null) {
            mWarnView = new NormalEmptyWarnView(getContext());
            addView(mWarnView);
        }
    }

    /**
     * @param type 0: 没有数据, 1: 加载失败
     */
    public void setErrorResource(int type) {
        // Calling build here means setErrorResource and setClickToReloadListener both work on a
        // fresh view without a separate build call.
        build();
        mWarnView.setErrorResource(type);
    }

    /**
     * 点击重新加载
     */
    public void setClickToReloadListener(View.OnClickListener listener) {
        build();
        // The button text is always the reload-again string; only the listener varies.
        mWarnView.setButton(R.string.warn_load_error_button_click_again, listener);
    }
}
