/*
 * Reads the app's own versionCode from the package manager.
 */
package com.gardera.letter.letterphi.hc.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.gardera.letter.letterphi.LetterPhiApplication;

/**
 * 应用包信息工具类
 */
public class PackageInfoUtils {

    /**
     * 获取当前应用的版本号，取不到时返回 0
     */
    public static int getVersionCode() {
        Context context = LetterPhiApplication.getInstance();
        try {
            // Flag 0 asks for no extra package details; a NameNotFoundException falls back to 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
