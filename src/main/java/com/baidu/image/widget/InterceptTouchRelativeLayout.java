/*
 * Relative layout that keeps touch gestures for itself instead of passing them to its children.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchRelativeLayout extends RelativeLayout {

    public InterceptTouchRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Intercepting the down event makes this layout the touch target for the whole
                // gesture, so its children receive none of it.
                intercept = true;
                break;
            default:
                intercept = super.onInterceptTouchEvent(ev);
        }
        return intercept;
    }
}
