/*
 * Signals a photo-server error response; the fetcher throws it, and BIImageLoader's failure
 * handler answers with a failure image.
 */
package com.baidu.image.imageloader;

/**
 * PhotoServerException，图片显示相关异常类
 */
public class PhotoServerException extends Exception {
    public PhotoServerException(String message) {
        super(message);
    }

}
