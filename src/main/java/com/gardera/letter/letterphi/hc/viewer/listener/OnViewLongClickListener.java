package com.gardera.letter.letterphi.hc.viewer.listener;

import android.view.View;

/**
 * Callback listener interface
 * Get notified of the ImageView long click event
 * <br>
 *
 */
public interface OnViewLongClickListener {

    /**
     * This method is triggered when an ImageView is long clicked.
     * @param position the position of long clicked
     * @param view the ImageView which long clicked
     * @return true if the long click was handled
     */
    boolean onViewLongClick(int position, View view);

}
