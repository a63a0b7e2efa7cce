/*
 * Gesture callbacks for dragging, flinging and scaling an image.
 */
package com.baidu.image.widget.photodraweeview;

public interface OnScaleDragGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
