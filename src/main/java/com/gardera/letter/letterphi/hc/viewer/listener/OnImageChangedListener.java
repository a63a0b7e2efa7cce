package com.gardera.letter.letterphi.hc.viewer.listener;

import android.widget.ImageView;

/**
 * This is the callback listener interface.
 * Get notified when the ImageView changed.
 * <br/><br/>
 *
 */
public interface OnImageChangedListener {
    /**
     * call when the ImageView changed.
     * @param position
     *    the position of ImageView changed
     * @param imageView
     *    the current ImageView
     */
    void onImageSelected(int position, ImageView imageView);
}
