package com.renraren.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renraren.framework.application.FrameworkApplication;

/**
 * 客户端标识. Reads the package info of the application that FrameworkApplication was initialised
 * with.
 */
public class UAUtil {

    private static String sClientInfo;

    /**
     * Client identification sent as the clientInfo parameter, for example
     * "com.gardera.letter.letterphi/1.0 (Android 9; MI 8)".
     */
    public static String getClientInfo() {
        if (sClientInfo == null) {
            PackageInfo info = getPackageInfo();
            String packageName = info != null ? info.packageName : "";
            String versionName = info != null ? info.versionName : "";
            String clientInfo = packageName + "/" + versionName
                    + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
            if (info == null) {
                return clientInfo;
            }
            sClientInfo = clientInfo;
        }
        return sClientInfo;
    }

    /**
     * @return the app's version code, or 0 before the framework is initialised
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo() {
        Context context = FrameworkApplication.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
