/*
 * Declares the two external storage kinds and holds static state for the current kind, PHONE by
 * default, and a root directory, initially null.
 */
package com.gardera.letter.letterphi.utils;

import android.annotation.TargetApi;

@TargetApi(19)
public class StorageUtils {

    public enum ExternalType {
        SDCARD,
        PHONE,
    }

    /**
     * 外存类型
     */
    private static ExternalType mExtrenalType = ExternalType.PHONE;

    /**
     * 外存根目录
     */
    private static String mCommonRootDirectory = null;

}
