/*
 * A plain holder for one image's width and height, both 0 until they are set.
 */
package com.gardera.letter.letterphi.hc.viewer.data;

/**
 * 每张图片的尺寸信息，图片加载完成后填入
 */
public class ViewData {

    /**
     * 图片的实际宽度
     */
    private float imageWidth;
    /**
     * 图片的实际高度
     */
    private float imageHeight;

    public ViewData() {
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }
}
