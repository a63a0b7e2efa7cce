/*
 * A PopupWindow that, on Android 7.0 and later, sets its height to the screen space left below the
 * anchor before showAsDropDown.
 */
package com.gardera.letter.letterphi.hc.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 下拉弹窗。Android 7.0 起，高度为 MATCH_PARENT 的 PopupWindow 调用 showAsDropDown 会盖住整个屏幕，
 * 这里把高度改成锚点下方的剩余高度，让弹窗从锚点下面开始显示。
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Screen height minus the anchor's visible bottom; a 1920 px screen and an anchor
            // bottom of 400 give 1520.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
