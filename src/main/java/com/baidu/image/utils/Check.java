package com.baidu.image.utils;

import java.util.Collection;

/**
 * 集合判空.
 */
public class Check {

    /**
     * @return true when the collection is null or holds no element
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
