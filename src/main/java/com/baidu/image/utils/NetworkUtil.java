package com.baidu.image.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具. Both checks read the active network and count it as usable only when it is
 * connected.
 */
public class NetworkUtil {

    /**
     * Network state carried by network events; broken means no network, every other value means
     * connected.
     */
    public enum ENetworkType {
        wifi,
        mobile,
        broken
    }

    /**
     * 网络是否可用.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * 网络是否已连接.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
