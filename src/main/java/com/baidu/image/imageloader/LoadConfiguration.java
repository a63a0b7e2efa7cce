/*
 * Holds the parameters of one image load: a Builder collects the URL, target view, listener,
 * placeholder resource, fade and animation flags, resize target and focus point, and the
 * constructor copies each value into a final field. Getters only read those fields, so later
 * setter calls on the Builder do not reach a configuration already built.
 */
package com.baidu.image.imageloader;

import android.graphics.PointF;
import android.view.View;

/**
 * 一次图片加载的参数, built through Builder and not changed afterwards.
 */
public class LoadConfiguration {
    private final String url;
    private final View view;
    private final BIImageLoaderListener listener;
    /**
     * 0 when no placeholder resource was set on the Builder.
     */
    private final int defaultImgRes;
    private final boolean fadeDisplay;
    private final boolean displayAnim;
    private final BIResizeOptions biResizeOptions;
    /**
     * Null unless setFocusPoint was called; the Builder's PointF object itself is kept, not a
     * copy.
     */
    private final PointF focusPoint;

    /**
     * Reads the builder's fields as they are at this call, so one Builder can yield several
     * configurations that differ only in values set between the calls.
     */
    public LoadConfiguration(Builder builder) {
        url = builder.url;
        view = builder.view;
        listener = builder.listener;
        defaultImgRes = builder.defaultImgRes;
        fadeDisplay = builder.fadeDisplay;
        displayAnim = builder.displayAnim;
        biResizeOptions = builder.biResizeOptions;
        focusPoint = builder.focusPoint;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public View getView() {
        return view;
    }

    public BIImageLoaderListener getListener() {
        return listener;
    }

    public int getDefaultImgRes() {
        return defaultImgRes;
    }

    public boolean isFadeDisplay() {
        return fadeDisplay;
    }

    public boolean isDisplayAnim() {
        return displayAnim;
    }

    public BIResizeOptions getBiResizeOptions() {
        return biResizeOptions;
    }

    public PointF getFocusPoint() {
        return focusPoint;
    }

    public static class Builder {
        private String url;
        private View view;
        private BIImageLoaderListener listener;
        private int defaultImgRes;
        /**
         * Fade and animation display default to true; the other fields stay null or 0 until set.
         */
        private boolean fadeDisplay = true;
        private boolean displayAnim = true;
        private BIResizeOptions biResizeOptions;
        private PointF focusPoint;

        /**
         * Each setter returns this for chaining; setting a value twice keeps the last one.
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setListener(BIImageLoaderListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDefaultImgRes(int defaultImgRes) {
            this.defaultImgRes = defaultImgRes;
            return this;
        }

        public Builder setFadeDisplay(boolean fadeDisplay) {
            this.fadeDisplay = fadeDisplay;
            return this;
        }

        public Builder setDisplayAnim(boolean displayAnim) {
            this.displayAnim = displayAnim;
            return this;
        }

        public Builder setBiResizeOptions(BIResizeOptions biResizeOptions) {
            this.biResizeOptions = biResizeOptions;
            return this;
        }

        /**
         * A focus point switches the image to focus-crop around it.
         */
        public Builder setFocusPoint(PointF focusPoint) {
            this.focusPoint = focusPoint;
            return this;
        }
    }
}
