/*
 * Defines server status code strings with predicates that compare a code against each one, plus
 * two static lookup tables: file extensions to document icons, and label type ids to label icons.
 */
package com.gardera.letter.letterphi.constant;

import android.text.TextUtils;

import com.gardera.letter.letterphi.R;

import java.util.HashMap;

public class ProtocolConstant {
    /**
     * 返回码----请求数据正常
     */
    public static final String STATUS_SUCCESS = "200";

    /**
     * 返回码----请求数据失败
     */
    public static final String STATUS_FAIL = "400";

    /**
     * 返回码----验证码失效
     */
    public static final String STATUS_FAIL_VERIFICATION_CODE = "401";

    /**
     * 返回码----积分不够
     */
    public static final String STATUS_FAIL_POINT_NOT_ENOUGH = "801";

    /**
     * 返回码----请求数据正常
     */
    public static boolean ResponseDataSuccess(String code) {
        // Matching is exact string equality, so null or empty returns false and " 200" with a
        // space does not match.
        return !TextUtils.isEmpty(code) && STATUS_SUCCESS.equals(code);
    }

    public static boolean isPointNotEnough(String code) {
        return !TextUtils.isEmpty(code) && STATUS_FAIL_POINT_NOT_ENOUGH.equals(code);
    }

    /**
     * 返回码----请求数据失败
     */
    public static boolean ResponseDataFail(String code) {
        return !TextUtils.isEmpty(code) && STATUS_FAIL.equals(code);
    }

    /**
     * 返回码----验证码失效
     */
    public static boolean ResponseDataFailVerificationCode(String code) {
        return !TextUtils.isEmpty(code) && STATUS_FAIL_VERIFICATION_CODE.equals(code);
    }

    /**
     * 扫描对应文件图标
     */
    public static class FileTypeMap {

        /**
         * Filled once in the static block and only read afterwards; doc and docx share one icon,
         * as do ppt/pptx and xls/xlsx.
         */
        private static HashMap<String, Integer> resource = new HashMap<String, Integer>();

        static {
            resource.put("doc", R.drawable.doc);
            resource.put("docx", R.drawable.doc);
            resource.put("ppt", R.drawable.ppt);
            resource.put("pptx", R.drawable.ppt);
            resource.put("xls", R.drawable.excel);
            resource.put("xlsx", R.drawable.excel);
            resource.put("rtf", R.drawable.rtf);
            resource.put("txt", R.drawable.txt);
            resource.put("pdf", R.drawable.pdf);
            resource.put("other", R.drawable.other);
        }

        public static Integer getResourceByFileType(String typeName) {
            // Keys are lower case and matched exactly, so "PDF", an unknown extension or a null
            // name all fall back to the "other" icon.
            if (TextUtils.isEmpty(typeName) || !resource.containsKey(typeName)) {
                return resource.get("other");
            }
            return resource.get(typeName);
        }
    }

    /**
     * 标签类型对应图标，未知类型返回-1
     */
    public static class LabelTypeMap {

        private static HashMap<String, Integer> label = new HashMap<>();

        static {
            label.put("a", R.drawable.agu);
            label.put("3", R.drawable.sanban);
            label.put("y", R.drawable.pilu);
            label.put("h", R.drawable.ganggu);
            label.put("4", R.drawable.siban);
        }

        /**
         * Unlike the file map, there is no fallback icon: an empty or unknown id such as "b"
         * yields -1, so callers must check for -1 before using the result as a drawable id.
         */
        public static Integer getResourceByLabelType(String labelTypeId) {
            if (TextUtils.isEmpty(labelTypeId) || !label.containsKey(labelTypeId)) {
                return -1;
            }
            return label.get(labelTypeId);
        }
    }
}
