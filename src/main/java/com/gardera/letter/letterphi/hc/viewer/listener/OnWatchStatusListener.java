package com.gardera.letter.letterphi.hc.viewer.listener;

import android.widget.ImageView;

/**
 * This is callback listener interface. Get notified when the
 * image viewer status changed.
 * <br>
 *
 */
public interface OnWatchStatusListener {
    /**
     * Called when the viewer begins opening.
     * @param position the position of the image
     * @param size image list size.
     * @param origin the corresponding image view
     */
    void onWatchStart(int position, int size, ImageView origin);

    /**
     * Called when the viewer resets an ImageView.
     * @param position the position of the image
     * @param imageView the ImageView in the viewer
     */
    void onWatchReset(int position, ImageView imageView);

    /**
     * Called when an ImageView in the viewer is dragged.
     * @param imageView the ImageView in the viewer
     */
    void onWatchDragging(ImageView imageView);

    /**
     * Called when the viewer closes.
     * @param position the position of the image
     */
    void onWatchEnd(int position);
}
