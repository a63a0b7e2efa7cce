/*
 * Adapts the Fresco image pipeline to the loader interface. init configures Fresco with a custom
 * network fetcher, a capped disk cache and fixed memory cache limits, and keeps the application
 * context that later calls need. Each display request is unpacked and applied to the
 * SimpleDraweeView's hierarchy (placeholder, fade, focus crop), then turned into an image request
 * with optional resize and handed to a new controller whose listener relays start, completion and
 * failure. On failure, URLs matched by isFM23 are retried with "fm=23" rewritten to "fm=21".
 * findFileFromDisk reads the disk cache configured in init, so init must run before any display or
 * lookup call.
 */
package com.baidu.image.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Fresco 版本的 ImageLoader
 */
public class BIFrescoImageLoader implements BIImageLoaderInterface {

    private int mDisplayMode = 0;
    /**
     * Application context set by init; displayImage uses its resources to build a hierarchy when
     * the view has none, so init must run first.
     */
    private Context mAppContext;
    /**
     * Read when a failure arrives, not when the request starts, so replacing it also affects loads
     * already in flight; null skips the handler.
     */
    private FailureHandler mDefaultFailureHandler;

    /**
     * The fetcher instance handed to Fresco as its network fetcher, kept so it outlives init.
     */
    private BIUrlConnectionNetworkFetcher mBIUrlConnectionNetworkFetcher;

    /**
     * 设置默认加载错误的处理器。
     *
     * @param failureHandler
     */
    @Override
    public void setDefaultFailureHandler(FailureHandler failureHandler) {
        this.mDefaultFailureHandler = failureHandler;
    }

    @Override
    public void init(Context context, File imageLoaderCacheFile) {
        // Using the application context keeps the pipeline from holding on to a shorter-lived
        // context passed in by the caller.
        Context appContext = context.getApplicationContext();
        // Both byte limits use MAX_MEMORY_CACHE_SIZE while the counts and the per-entry size are
        // Integer.MAX_VALUE, so only total bytes bound the bitmap cache.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(ConfigurationParams.MAX_MEMORY_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                ConfigurationParams.MAX_MEMORY_CACHE_SIZE, // 内存缓存中准备清除但尚未删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单张图片的最大大小。
        mBIUrlConnectionNetworkFetcher = new BIUrlConnectionNetworkFetcher();
        // The disk cache lives in an "imageLoader" folder under imageLoaderCacheFile and is capped
        // at 209715200 bytes (200 × 1024 × 1024). Downsampling and network resize let
        // ResizeOptions shrink decoded bitmaps.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(appContext)
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(appContext)
                        .setBaseDirectoryPath(imageLoaderCacheFile)//缓存图片基路径
                        .setBaseDirectoryName("imageLoader")//文件夹名
                        .setMaxCacheSize(209715200L)//默认缓存的最大大小。
                        .build())
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setNetworkFetcher(mBIUrlConnectionNetworkFetcher)
                .setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        // Returns the same instance on every call, so the memory limits never
                        // change after init.
                        return bitmapCacheParams;
                    }
                })

                .build();
        // Global initialization; Fresco.newDraweeControllerBuilder and
        // ImagePipelineFactory.getInstance depend on it having run.
        Fresco.initialize(appContext, config);
        mAppContext = appContext;
    }

    /**
     * Packs the loose arguments into a LoadConfiguration and delegates. The failure listeners also
     * retry through this overload, passing the same arguments they captured.
     */
    @Deprecated
    @Override
    public void displayImage(String url, View view, BIImageLoaderListener listener, int defaultImgRes, boolean fadeDisplay, boolean displayAnim, BIResizeOptions biResizeOptions) {
        LoadConfiguration.Builder configurationBuilder = LoadConfiguration.newBuilder()
                .setUrl(url)
                .setView(view)
                .setListener(listener)
                .setDefaultImgRes(defaultImgRes)
                .setFadeDisplay(fadeDisplay)
                .setDisplayAnim(displayAnim)
                .setBiResizeOptions(biResizeOptions);
        LoadConfiguration configuration = new LoadConfiguration(configurationBuilder);
        displayImage(configuration);
    }

    /**
     * Does nothing unless the URL is non-empty and the view is a SimpleDraweeView. The
     * placeholder, fade and focus steps each re-read the current hierarchy, so later steps build
     * on earlier changes.
     */
    public void displayImage(@NonNull LoadConfiguration configuration) {
        if (configuration != null) {
            String url = configuration.getUrl();
            View view = configuration.getView();
            int defaultImgRes = configuration.getDefaultImgRes();
            boolean fadeDisplay = configuration.isFadeDisplay();
            BIResizeOptions biResizeOptions = configuration.getBiResizeOptions();
            BIImageLoaderListener listener = configuration.getListener();
            boolean displayAnim = configuration.isDisplayAnim();
            PointF focusPoint = configuration.getFocusPoint();

            if (!TextUtils.isEmpty(url) && view != null && view instanceof SimpleDraweeView) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                final Uri uri = Uri.parse(url);
                // A value of 0 or less keeps the view's existing placeholder. A freshly built
                // hierarchy starts with a null placeholder scaled FIT_CENTER, then gets the
                // resource.
                if (defaultImgRes > 0) {
                    GenericDraweeHierarchy gdh = draweeView.getHierarchy();
                    if (gdh == null) {
                        gdh = new GenericDraweeHierarchyBuilder(mAppContext.getResources()).setPlaceholderImage(null, ScalingUtils.ScaleType.FIT_CENTER).build();
                    }
                    gdh.setPlaceholderImage(defaultImgRes);
                    draweeView.setHierarchy(gdh);
                }

                // With fading off the duration becomes 0 and the image appears at once; with
                // fading on, the hierarchy's current fade is left alone.
                if (!fadeDisplay) {
                    GenericDraweeHierarchy gdh = draweeView.getHierarchy();
                    if (gdh == null) {
                        gdh = new GenericDraweeHierarchyBuilder(mAppContext.getResources()).build();
                    }
                    gdh.setFadeDuration(0);
                    draweeView.setHierarchy(gdh);
                }

                // Only a focus point switches scaling to FOCUS_CROP; without one the scale type
                // stays as it was.
                if (focusPoint != null) {
                    GenericDraweeHierarchy gdh = draweeView.getHierarchy();
                    if (gdh == null) {
                        gdh = new GenericDraweeHierarchyBuilder(mAppContext.getResources()).build();
                    }
                    gdh.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
                    gdh.setActualImageFocusPoint(focusPoint);
                    draweeView.setHierarchy(gdh);
                }

                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                // 如果 biResizeOptions 不为空且 width, height 不为 0, 则给 imageRequest 赋值其值
                if (biResizeOptions != null && biResizeOptions.width != 0 && biResizeOptions.height != 0) {
                    imageRequestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(biResizeOptions.width, biResizeOptions.height));
                    imageRequestBuilder.setAutoRotateEnabled(true);
                }

                ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener;
                if (listener != null) {
                    // Reports uri.toString() rather than the raw input, so the listener sees the
                    // parsed form of the URL.
                    controllerListener = new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {

                        @Override
                        public void onSubmit(String id, Object callerContext) {
                            listener.onStart(uri.toString(), view);
                        }

                        @Override
                        public void onFinalImageSet(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo, @Nullable Animatable anim) {

                            // Converts the pipeline's ImageInfo into the loader's own type. A
                            // non-null Animatable marks the result as animated and is kept as
                            // extra so the caller can control playback.
                            com.baidu.image.imageloader.ImageInfo frameworkImageInfo = new com.baidu.image.imageloader.ImageInfo();
                            frameworkImageInfo.setWidth(imageInfo.getWidth());
                            frameworkImageInfo.setHeight(imageInfo.getHeight());
                            if (anim != null) {
                                frameworkImageInfo.setIsAnim(true);
                                frameworkImageInfo.setExtra(anim);
                            }
                            // Static images give their underlying bitmap; animated images give
                            // their preview bitmap only when still open and one exists; anything
                            // else leaves null.
                            Bitmap previewBitmap = null;
                            if (imageInfo instanceof CloseableStaticBitmap) {
                                CloseableStaticBitmap staticImageInfo = (CloseableStaticBitmap) imageInfo;
                                previewBitmap = staticImageInfo.getUnderlyingBitmap();
                            } else if (imageInfo instanceof CloseableAnimatedImage) {
                                CloseableAnimatedImage animatedImageInfo = (CloseableAnimatedImage) imageInfo;
                                if (!animatedImageInfo.isClosed() && animatedImageInfo.getImageResult().getPreviewBitmap() != null) {
                                    previewBitmap = animatedImageInfo.getImageResult().getPreviewBitmap().get();
                                }
                            }
                            frameworkImageInfo.setPreviewBitmap(previewBitmap);
                            listener.onCompleted(uri.toString(), view, frameworkImageInfo);
                        }

                        // The default handler runs first. Then either a retry starts or the
                        // listener's onFailure fires, so when a retry happens the listener hears
                        // about the retried load instead of this failure.
                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            if (mDefaultFailureHandler != null) {
                                mDefaultFailureHandler.handle(uri.toString(), view, throwable);
                            }
                            if (isFM23(uri.toString())) {

                                // For example "…&fm=23&w=…" becomes "…&fm=21&w=…". The result no
                                // longer contains "fm=23&", so isFM23 rejects it and a chain
                                // retries at most once.
                                String newUrl = uri.toString().replace("fm=23", "fm=21");
                                displayImage(newUrl, view, listener, defaultImgRes, fadeDisplay, displayAnim, biResizeOptions);
                            } else {
                                listener.onFailure(uri.toString(), view, null, throwable);
                            }

                        }
                    };
                } else {
                    // Without a listener the default handler and the retry still run, and the null
                    // listener is passed on to the retry.
                    controllerListener = new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {

                        @Override
                        public void onSubmit(String id, Object callerContext) {
                        }

                        @Override
                        public void onFinalImageSet(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo, @Nullable Animatable anim) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            if (mDefaultFailureHandler != null) {
                                mDefaultFailureHandler.handle(uri.toString(), view, throwable);
                            }

                            if (isFM23(uri.toString())) {

                                String newUrl = uri.toString().replace("fm=23", "fm=21");
                                displayImage(newUrl, view, listener, defaultImgRes, fadeDisplay, displayAnim, biResizeOptions);

                            }
                        }
                    };
                }

                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                if (controllerListener != null) {
                    builder.setControllerListener(controllerListener);
                }
                // Animated images start playing on their own only when displayAnim is set.
                builder.setImageRequest(imageRequestBuilder.build())
                        .setAutoPlayAnimations(displayAnim);

                DraweeController controller = builder.build();

                // Setting a new controller replaces whatever request the view was showing, and the
                // overlay is cleared so nothing is drawn over the image.
                draweeView.setController(controller);
                draweeView.getHierarchy().setControllerOverlay(null);
            }
        }
    }

    /**
     * 从缓存中查找文件<br/>
     * 磁盘不足或图片屏蔽等缓存不成功会返回 null
     *
     * @param uri 图片完全 url
     * @return
     */
    @Override
    public File findFileFromDisk(String uri) {
        // Builds the same encoded cache key the pipeline uses for this URI and asks the main disk
        // cache for it; null means it is not cached. The cast relies on the disk cache returning
        // file-backed resources.
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        final CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest);
        BinaryResource binaryResource = ImagePipelineFactory.getInstance().getMainDiskStorageCache().getResource(cacheKey);
        File file = null;
        if (binaryResource != null) {
            file = ((FileBinaryResource) binaryResource).getFile();
        }
        return file;
    }

    /**
     * True only when the URL contains both the ".imgtn.bdimg.com" substring and "fm=23&". A URL
     * that ends in "fm=23" with no following "&" does not match, so no retry happens for it.
     */
    private boolean isFM23(String url) {
        boolean ret = false;
        if (url.contains(".imgtn.bdimg.com")) {
            if (url.contains("fm=23&")) {
                ret = true;
            }
        }
        return ret;
    }

    private long lastRestartTime = 0L;
}
