/*
 * Callback reporting a scale change and its focal point.
 */
package com.baidu.image.widget.photodraweeview;

public interface OnScaleChangeListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
