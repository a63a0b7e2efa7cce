/*
 * Callback for taps on the displayed photo.
 */
package com.baidu.image.widget.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
