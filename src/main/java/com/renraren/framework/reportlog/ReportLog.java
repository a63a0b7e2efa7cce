/*
 * Holds shared keys for report-log maps and a process-wide queue of such maps. The keys and the
 * queue are static and non-final, so any code can reassign them.
 */
package com.renraren.framework.reportlog;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class ReportLog {
    public static String COMMON_KEY_SCREEN = "screen";
    public static String COMMON_KEY_MODEL = "model";
    public static String COMMON_KEY_NET = "net";
    public static String COMMON_KEY_DEVTYPE = "devType";
    public static String COMMON_KEY_OPTIME = "optime";
    //mtj log key
    public static String MTJ_EVENT_ID = "eventid";
    public static String MTJ_EVENT_TAG = "eventtag";

    /**
     * Bounded to 200 maps; once full, offer returns false and put blocks until a consumer takes
     * one.
     */
    public static LinkedBlockingQueue<Map<String, Object>> queue = new LinkedBlockingQueue<Map<String,Object>>(200);

    public enum EServerUrl {
        ReportDisplay, ReportAction
    }
    public static String SERVER_URL = "serverUrl";
}
