/*
 * Routes categorised debug messages through the output methods d, i and the two e overloads, whose
 * bodies are empty, so every print helper builds its text and then discards it. Each helper
 * prefixes the message with "[tag]" when the tag is non-empty and passes the ELogType constant's
 * name as the output tag. Main-process, protocol and operation messages go through i, while
 * database, event and call-stack messages go through d. printStackTrace captures the current call
 * stack, drops the frames from this class and formats what remains.
 */
package com.baidu.image.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug工具; 输出方法为空实现.
 *
 */
public class LogUtil {

    /**
     * The constant names double as output tags through name(), so renaming a constant changes the
     * tag text.
     */
    private enum ELogType {
        MainProcess,
        Protocol,
        Database,
        Operation,
        Event,
        Im,
        UI
    }
    
    /**
     * 调试信息.
     * @param tag String
     * @param msg 信息内容
     */
    public static void d(String tag, String msg) {
    }
    
    /**
     * 提示信息.
     * @param tag String
     * @param msg 信息内容
     */
    public static void i(String tag, String msg) {
    }
    
    /**
     * 错误信息.
     * @param tag 对象
     * @param msg 信息内容
     */
    public static void e(String tag, String msg) {
    }
    
    /**
     * 捕获异常.
     * @param tag 对象
     * @param e Throwable
     */
    public static void e(String tag, Throwable e) {
    }
    
    /**
     * @Doc 主流程标记
     * @param tag
     * @param msg
     */
    public static void printMainProcess(String tag, String msg) {
        
        // TextUtils.isEmpty treats null and "" alike, so both leave msg unprefixed; for example,
        // tag "Net" with msg "ok" becomes "[Net]ok".
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        i(ELogType.MainProcess.name(), msg);
    }
    
    /**
     * @Doc 协议(或接受数据)
     * @param tag
     * @param msg
     */
    public static void printProtocol(String tag, String msg) {
        
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        i(ELogType.Protocol.name(), msg);
    }
    
    /**
     * @Doc 协议(或接受数据); 无tag
     * @param msg
     */
    public static void printProtocol(String msg) {
        printProtocol(null, msg);
    }
    
    /**
     * @Doc 数据库处理
     * @param tag
     * @param msg
     */
    public static void printDatabase(String tag, String msg) {
        
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        d(ELogType.Database.name(), msg);
    }
    
    /**
     * @Doc 用户操作
     * @param tag
     * @param msg
     */
    public static void printOperation(String tag, String msg) {
        
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        i(ELogType.Operation.name(), msg);
    }
    
    public static void printOperation(String msg) {
        printOperation(null, msg);
    }
    
    /**
     * 打印事件訊息
     */
    public static void printEvent(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = "[" + tag + "]" + msg;
        }
        d(ELogType.Event.name(), msg);
    }
    
    /**
     * 打印调用栈; 大批量调用确认是否可以使用
     */
    public static void printStackTrace(Object object) {
        printStackTrace(object, 50);
    }
    
    /**
     * 打印调用栈; 大批量调用确认是否可以使用
     */
    public static void printStackTrace(Object object, int stackMaxCount) {
        String objectHashCode;
        // A new Throwable records the stack at this point, including this method and the
        // one-argument overload; the filter below removes those frames.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        
        // 将自己去掉
        String currentClsName = LogUtil.class.getName();
        List<StackTraceElement> list = new ArrayList<StackTraceElement>();
        for (StackTraceElement ele : trace) {
            // Every frame whose class is LogUtil is removed, not only the top ones.
            if (!currentClsName.equals(ele.getClassName())) {
                list.add(ele);
            }
        }
        
        // Clamps the limit to the frames available: with 3 remaining frames and a limit of 50, all
        // 3 are kept. A negative limit makes subList throw.
        stackMaxCount = Math.min(stackMaxCount, list.size());
        list = list.subList(0, stackMaxCount);
        trace = list.toArray(new StackTraceElement[stackMaxCount]);
        
        // 打印
        String stackTrace = getStackTraceText(trace);
        if (object == null) {
            objectHashCode = null;
        } else {
            objectHashCode = String.valueOf(object.hashCode());
        }
        
        stackTrace = "=========begin=========\n" + stackTrace + "=========end=========\n";
        // A null object gives no hash prefix; otherwise the text starts with
        // "[object:<hashCode>]".
        if (!TextUtils.isEmpty(objectHashCode)) {
            stackTrace = "[object:" + objectHashCode + "]" + stackTrace;
        }
        
        d("CallStack", stackTrace);
    }
    
    private static String getStackTraceText(StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement ele : stack) {
            sb.append(ele.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
