package com.baidu.image.imageloader;

/**
 * Target size for decoding; a width or height of 0 means no resize.
 */
public class BIResizeOptions {
    public final int width;
    public final int height;

    public BIResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
