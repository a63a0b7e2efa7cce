/*
 * Returns the device model and the Android release string from Build.
 */
package com.gardera.letter.letterphi.hc.utils;

import android.os.Build;

/**
 * 系统信息工具类
 */
public class SystemUtils {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，例如 "9"
     */
    public static String getSystemVersion() {
        // RELEASE is a display string, not an API level number.
        return Build.VERSION.RELEASE;
    }
}
