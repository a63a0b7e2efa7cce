/*
 * Contract that the static BIImageLoader front delegates to: init with a cache directory first,
 * then display requests, disk-cache lookup, and one default failure handler for display errors.
 */
package com.baidu.image.imageloader;

import android.content.Context;
import android.view.View;

import java.io.File;

public interface BIImageLoaderInterface {

    public void init(Context context, File dir);

    /**
     * allowAnim false asks for a still image even from an animated source; showFadeAnim governs
     * only the fade-in.
     */
    @Deprecated
    public void displayImage(String uri, View ivImageView, BIImageLoaderListener listener, int failImageRes,
            boolean showFadeAnim, boolean allowAnim, BIResizeOptions resizeOptions);

    public File findFileFromDisk(String url);

    public void setDefaultFailureHandler(FailureHandler failureHandler);

}
