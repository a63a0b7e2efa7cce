/*
 * Strips every character that is not a Unicode letter or digit; for example "a.b c!1" becomes
 * "abc1".
 */
package com.gardera.letter.letterphi.hc.utils;

/**
 * 字符串处理工具类
 */
public class ProcessingString {

    /**
     * 去掉正则特殊字符、标点符号和空白，只保留文字和数字；null 返回空串
     */
    public static String replaceSpecStr(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^\\p{L}\\p{N}]", "");
    }
}
