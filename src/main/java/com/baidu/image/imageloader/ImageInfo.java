/*
 * Mutable holder for one load result: its size, whether it is animated, an extra object and a
 * preview bitmap, each set and read through plain accessors.
 */
package com.baidu.image.imageloader;

import android.graphics.Bitmap;

/**
 * 加载结果信息, handed to BIImageLoaderListener. For an animated image, extra holds its Animatable.
 */
public class ImageInfo {
    /**
     * Width and height stay 0, isAnim false and the object fields null until their setters are
     * called, so a reader cannot tell an unset size from a real zero.
     */
    private int width;
    private int height;
    private boolean isAnim;
    private Object extra;
    private Bitmap previewBitmap;

    public ImageInfo() {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void setIsAnim(boolean isAnim) {
        this.isAnim = isAnim;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }
}
