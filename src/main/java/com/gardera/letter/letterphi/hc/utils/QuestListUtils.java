/*
 * Holds one process-wide static list of hot tags, set and read through static methods.
 */
package com.gardera.letter.letterphi.hc.utils;

import com.gardera.letter.letterphi.protocol.QuestHotTagProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存首页取到的热门搜索标签，供搜索页使用
 */
public class QuestListUtils {

    private static List<QuestHotTagProtocol> arrayList = new ArrayList<>();

    public static void setArrayList(List<QuestHotTagProtocol> list) {
        // Null is replaced with an empty list. Any other list is stored as the same object, so
        // later changes the caller makes to it show here.
        arrayList = list == null ? new ArrayList<QuestHotTagProtocol>() : list;
    }

    /**
     * 不会返回 null
     */
    public static List<QuestHotTagProtocol> getArrayList() {
        return arrayList;
    }
}
