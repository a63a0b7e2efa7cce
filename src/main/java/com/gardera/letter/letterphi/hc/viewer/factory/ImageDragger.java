package com.gardera.letter.letterphi.hc.viewer.factory;

/**
 * Implement this interface to have the feature that the image viewer
 * drags an ImageView out of screen.
 * <br>
 */
public interface ImageDragger {

    /**
     * Called when ImageView being dragged.
     */
    void dragImage(float moveX, float moveY, float originScale);

    /**
     * Called when ImageView being released.
     */
    void releaseImage(float originScale);

    /**
     * Return current scale of ImageView.
     */
    float getImageScale();

}
