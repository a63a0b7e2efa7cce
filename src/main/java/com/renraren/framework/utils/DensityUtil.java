/*
 * Converts dip values to pixels using the system display density, which is read once and cached.
 */
package com.renraren.framework.utils;

import android.content.res.Resources;

public class DensityUtil {
    private static final String TAG = DensityUtil.class.getSimpleName();
    private static float dmDensityDpi = 0.0f;
    private static float scale = 0.0f;

    public static int dip2px(float dipValue) {
        // Zero marks the density as not yet read, so it is fetched only on the first call.
        if (scale == 0.0f) {
            scale = Resources.getSystem().getDisplayMetrics().density;
        }
        // Adding 0.5 before the cast rounds positive values to nearest: 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public String toString() {
        return " dmDensityDpi:" + dmDensityDpi;
    }
}
