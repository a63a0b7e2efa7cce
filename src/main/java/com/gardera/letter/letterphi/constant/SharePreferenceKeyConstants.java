/*
 * Wraps shared-preference reads and writes for the guide-page version, a saved check-in timestamp
 * and a first-update flag, all through the application's preference manager.
 */
package com.gardera.letter.letterphi.constant;

import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.hc.utils.PackageInfoUtils;

public class SharePreferenceKeyConstants {

    /**
     * 保存最新的版本号数字，用于显示引导页
     */
    public static void setGuideShown() {
        // Stores the installed version code, which isShowGuide compares against.
        LetterPhiApplication.getInstance().getSharedPres().save("shared_prefs_first_show_app_guide_pages",
                PackageInfoUtils.getVersionCode());
    }

    /**
     * 是否显示引导页
     */
    public static boolean isShowGuide() {
        int shownVersion = LetterPhiApplication.getInstance().getSharedPres()
                .getInt("shared_prefs_first_show_app_guide_pages");
        int currentVersion = PackageInfoUtils.getVersionCode();
        // The guide shows when the stored value is 0 or differs from the installed version; for
        // example, stored 12 with installed 13 shows it until setGuideShown stores 13.
        return shownVersion == 0 || shownVersion != currentVersion;
    }

    /**
     * 获取保存的签到时间戳
     */
    public static long isShowCheckin() {
        // Returns the stored timestamp itself, not a boolean.
        return LetterPhiApplication.getInstance().getSharedPres()
                .getLong("shared_prefs_checkin_timestamp");
    }

    public static boolean isTheFirstUpdateVersion() {
        return LetterPhiApplication.getInstance().getSharedPres().getBoolean(
                "the_first_update_version");
    }

    public static void saveTheFirstUpdateVersion() {
        LetterPhiApplication.getInstance().getSharedPres().save(
                "the_first_update_version", true);
    }
}
