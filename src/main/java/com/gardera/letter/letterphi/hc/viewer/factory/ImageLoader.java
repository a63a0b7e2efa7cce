package com.gardera.letter.letterphi.hc.viewer.factory;

import android.widget.ImageView;

/**
 * 抽象的Image加载器
 * @param <T> 图片资源类型
 */
public interface ImageLoader<T> {

    /**
     * Display image to ImageView
     * @param position 加载的图片位置
     * @param url the image resource to display
     * @param imageView the target ImageView instance
     */
    void displayImage(int position, T url, ImageView imageView);
}
