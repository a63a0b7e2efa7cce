/*
 * Sets the memory cache limit to one eighth of the maximum heap, e.g. 256 MB gives 32 MB.
 */
package com.baidu.image.imageloader;

public final class ConfigurationParams {
    private final static long MAX_HEAP_SIZE = Runtime.getRuntime().maxMemory();
    /** 图片内存缓存最大容量 */
    public static final int MAX_MEMORY_CACHE_SIZE = (int) (MAX_HEAP_SIZE / 8L);
}
