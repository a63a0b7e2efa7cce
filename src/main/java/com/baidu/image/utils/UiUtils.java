/*
 * Holds one Handler bound to the main thread's Looper, so post runs each Runnable on the UI thread
 * whichever thread calls it.
 */
package com.baidu.image.utils;

import android.os.Handler;
import android.os.Looper;

public class UiUtils {
    private static final String TAG = UiUtils.class.getSimpleName();
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return UI_HANDLER;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }
}
