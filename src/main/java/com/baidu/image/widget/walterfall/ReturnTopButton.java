package com.baidu.image.widget.walterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 返回顶部按钮. Hidden while the list is at its top.
 */
public class ReturnTopButton extends ImageView {

    public ReturnTopButton(Context context) {
        super(context);
    }

    public ReturnTopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param hide true hides the button, false shows it
     */
    public void setViewHide(boolean hide) {
        setVisibility(hide ? GONE : VISIBLE);
    }
}
