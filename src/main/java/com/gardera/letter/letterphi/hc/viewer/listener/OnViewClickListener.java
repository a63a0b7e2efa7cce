package com.gardera.letter.letterphi.hc.viewer.listener;

import android.view.View;

/**
 * Callback listener interface
 * Get notified of the ImageView click event
 * <br>
 *
 */
public interface OnViewClickListener {

    /**
     * This method is triggered when an ImageView is clicked.
     * @param position the position of clicked
     * @param view the ImageView clicked
     * @param sx x coordinate of the click
     * @param sy y coordinate of the click
     * @return true if the click was handled
     */
    boolean onViewClick(int position, View view, float sx, float sy);
}
