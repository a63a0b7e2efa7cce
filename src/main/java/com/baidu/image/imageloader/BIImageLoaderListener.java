/*
 * No-op callback base for one display request; subclasses override only the stages they need, and
 * onFailure may receive a null ImageInfo.
 */
package com.baidu.image.imageloader;

import android.support.annotation.Nullable;
import android.view.View;

public class BIImageLoaderListener {
    public void onStart(String requestUrl, View view) {
    }

    public void onCompleted(String requestUrl, View view, ImageInfo imageInfo) {
    }

    public void onFailure(String requestUrl, View view, @Nullable ImageInfo imageInfo,
                          Object error) {
    }
}
