/*
 * Routes every image request through one static BIImageLoaderInterface delegate and sets up how
 * failures are handled. init prepares the image folder, initializes the delegate with the given
 * cache directory, then installs a failure handler, so it must run before any display call. The
 * handler restarts Fresco when too many bitmaps are held. It shows a local failure drawable when
 * the photo server reports an error. The deprecated display methods differ only in the allowAnim
 * flag they pass, and the resize helper scales the screen size down for large-image views.
 */
package com.baidu.image.imageloader;

import android.content.Context;
import android.view.View;

import com.baidu.image.utils.FileOperationUtils;
import com.baidu.image.utils.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.TooManyBitmapsException;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.io.File;

/**
 * BIImageLoader，全局图片显示实现，对Fresco的一个封装
 */
public class BIImageLoader {

    /**
     * Static delegate that receives all calls; every caller in the process shares it.
     */
    private static BIImageLoaderInterface sImageLoader = new BIFrescoImageLoader();
    /**
     * Passed as allowAnim by both displayImage overloads, and also as showFadeAnim by the
     * two-argument one.
     */
    private static boolean sDefaultShowFade = true;
    // Kept across re-init so that every handler installed by init shares it; starting at 0,
    // the first TooManyBitmapsException always triggers a restart.
    private static long sLastRestartTime;

    /**
     * The failure handler calls init again after a shutdown, which re-runs the folder check,
     * re-initializes the delegate and installs a fresh handler built on the same context and dir.
     */
    public static void init(final Context context, final File dir) {
        // 初始化本地目录
        FileOperationUtils.checkDirectoryExist(FileOperationUtils.getImageLoaderFolder());
        // 初始化Fresco本身
        sImageLoader.init(context, dir);
        // 表示在使用中出现太多的内存情况下，对应的实现
        sImageLoader.setDefaultFailureHandler(new FailureHandler() {

            @Override
            public void handle(String requestUrl, View view, Throwable t) {
                // Only TooManyBitmapsException and PhotoServerException are acted on; any other
                // failure is ignored here.
                if (t instanceof TooManyBitmapsException) {
                    // 5s之内只做一次回收
                    if (System.currentTimeMillis() - sLastRestartTime > 5 * 1000) {
                        // 重置时间
                        sLastRestartTime = System.currentTimeMillis();
                        // 清理内存缓存
                        ImagePipeline pipeline = Fresco.getImagePipeline();
                        // Caches are cleared before shutDown, while the pipeline still exists, and
                        // init then builds a new one. Errors within 5000 ms of the last restart
                        // are dropped, so a burst of failures causes one restart.
                        pipeline.clearMemoryCaches();

                        // 关闭Fresco
                        Fresco.shutDown();

                        // 重新初始化
                        init(context, dir);
                    }
                } else if (t instanceof PhotoServerException) {
                    // Only a SimpleDraweeView hierarchy can switch its scale type; other views
                    // show the failure drawable with the scaling they already have.
                    if (view instanceof SimpleDraweeView) {
                        GenericDraweeHierarchy hierarchy = ((SimpleDraweeView) view).getHierarchy();
                        if (hierarchy != null) {
                            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                        }
                    }

                    displayImage(getDrawableResPath(R.drawable.image_load_failed), view);
                }
            }
        });
    }

    @Deprecated
    public static void displayImage(String uri, View ivImageView) {
        // Uses no listener, no failure image (0), no resize, and the default flag for both fade
        // and animation.
        displayImage(uri, ivImageView, null, 0, sDefaultShowFade, null);
    }

    @Deprecated
    public static void displayImage(String uri, View ivImageView, BIImageLoaderListener listener,
                                    int failImageRes, boolean showFadeAnim, BIResizeOptions resizeOptions) {
        // sDefaultShowFade fills allowAnim, so animated images play unless the default changes;
        // displayStaticImage passes false instead.
        sImageLoader.displayImage(uri, ivImageView, listener, failImageRes, showFadeAnim, sDefaultShowFade, resizeOptions);
    }

    /**
     * 展示静态图片，即无论如何都不播放动画
     * 
     * @param uri
     * @param failImageRes
     * @param resizeOptions
     */
    @Deprecated
    public static void displayStaticImage(String uri, View ivImageView, int failImageRes, boolean showFadeAnim,
            BIResizeOptions resizeOptions) {
        displayStaticImage(uri, ivImageView, null, failImageRes, showFadeAnim, resizeOptions);
    }

    /**
     * 展示静态图片，即无论如何都不播放动画
     * 
     * @param uri
     * @param failImageRes
     * @param resizeOptions
     */
    @Deprecated
    public static void displayStaticImage(String uri, View ivImageView, BIImageLoaderListener listener,
                                          int failImageRes, boolean showFadeAnim, BIResizeOptions resizeOptions) {
        // allowAnim is false here, which is the only difference from displayImage.
        sImageLoader.displayImage(uri, ivImageView, listener, failImageRes, showFadeAnim, false, resizeOptions);
    }

    /**
     * 获得大图展示的最小resizeOptions
     */
    public static BIResizeOptions getSmallResizeOptions() {
        // Divider 12 gives one twelfth of each screen side, e.g. a 1080x1920 screen yields 90x160.
        return doGetResizeOptions(12);
    }

    private static BIResizeOptions doGetResizeOptions(int divider) {
        BIResizeOptions resizeOptions = null;
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // Returns null when the screen size is unknown (below 1) or the divider is 0, which also
        // avoids division by zero; callers must accept a null resize.
        if (screenWidth >= 1 && screenHeight >= 1 && divider != 0) {
            int width = screenWidth / divider;
            int height = screenHeight / divider;
            resizeOptions = new BIResizeOptions(width, height);
        }
        return resizeOptions;
    }

    public static String getDrawableResPath(int res) {
        return "res://com.baidu.image/" + res;
    }

    /**
     * 从磁盘缓存中找图片
     * 
     * @param url
     * @return val 非null表示找到，null表示未找到
     */
    public static File findFileFromDisk(String url) {
        // Null means the image is not in the disk cache.
        return sImageLoader.findFileFromDisk(url);
    }

}
