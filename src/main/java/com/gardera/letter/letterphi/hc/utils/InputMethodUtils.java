/*
 * Hides the soft keyboard through the window of the currently focused view.
 */
package com.gardera.letter.letterphi.hc.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class InputMethodUtils {

    /**
     * 软键盘显示且有获得焦点的 View 时，隐藏软键盘
     */
    public static void hintKbTwo(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Hiding needs a manager, a focused view and a window token, which is null while the view
        // is not attached. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        if (imm != null && imm.isActive() && focus != null && focus.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
