/*
 * Callback given the request URL, target view and error when an image fails to display.
 */
package com.baidu.image.imageloader;

import android.view.View;

/**
 * FailureHandler，图片显示失败后的处理Handler
 */
public interface FailureHandler {

    void handle(String requestUrl, View view, Throwable throwable);

}
