/*
 * Drawee image view that can overlay a badge on its picture: a centered play icon for video
 * thumbnails or a top-right icon for image thumbnails. onDraw picks a large, middle or small icon
 * by comparing the view width with the screen width and draws it after the image. The icon bitmaps
 * are static, decoded on first use and decoded again if recycled, so instances share them. layout
 * records the center and width as a fallback for when getWidth still reports 0.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BIImageView extends SimpleDraweeView {

    // video play icon
    private static Bitmap mLargeIconBitmap;
    private static Bitmap mMiddleIconBitmap;
    private static Bitmap mSmallIconBitmap;

    // image_icon
    private static Bitmap mImageLargeIconBitmap;
    private static Bitmap mImageMiddleIconBitmap;
    private static Bitmap mImageSmallIconBitmap;

    /**
     * Icon chosen by the latest onDraw, pointing at one of the shared static bitmaps.
     */
    private Bitmap myIconBitmap;

    /**
     * Width from the last layout call, used when getWidth returns 0.
     */
    private int picWidthOnLayout;

    private Context mContext;

    private boolean isVideoThumb;
    private boolean isImageThumb;

    private int centerX;
    private int centerY;

    private int picWidth;

    /**
     * Icon inset in pixels, computed once from density; 0 means not yet computed.
     */
    private static int iconPadding = 0;

    public BIImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initIconPadding(context);
    }

    public BIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initIconPadding(context);
    }

    public BIImageView(Context context) {
        super(context);
        mContext = context;
        initIconPadding(context);
    }

    private static void initIconPadding(Context context) {
        // 5dp padding, shared by all instances
        if (iconPadding == 0) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Rounded to nearest: density 2 gives 10 pixels, density 3 gives 15.
            iconPadding = (int) (5 * scale + 0.5f);
        }
    }

    /**
     * The two flags are exclusive: setting either one clears the other, so setVideoThumb(false)
     * turns off both badges.
     */
    public void setVideoThumb(boolean isVideoThumb) {
        this.isVideoThumb = isVideoThumb;
        this.isImageThumb = false;
    }

    public void setImageThumb(boolean isImageThumb) {
        this.isImageThumb = isImageThumb;
        this.isVideoThumb = false;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // Center and width from the layout bounds, kept for onDraw in case getWidth is still 0.
        centerX = (l + r) / 2;
        centerY = (t + b) / 2;
        picWidthOnLayout = r - l;
        super.layout(l, t, r, b);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isVideoThumb || isImageThumb) {
            // Tiers by view width against screen width: above half is large, below a third is
            // small, otherwise middle; on a 1080-pixel screen that is above 540, below 360, or 360
            // to 540.
            int screenWidth = getDisplayResolution()[0];
            picWidth = getWidth();
            if (picWidth == 0) {
                picWidth = picWidthOnLayout;
            }
            // image is large, so the icon should be large too.
            if (picWidth > screenWidth/2) {
                int newPlayButtonResId = R.drawable.video_large_icon;
                // Decoded once and shared; a recycled bitmap is decoded again.
                if (mLargeIconBitmap == null || mLargeIconBitmap.isRecycled()) {
                    mLargeIconBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                            newPlayButtonResId);
                }
                myIconBitmap = mLargeIconBitmap;
                // The video bitmap is loaded first even for image thumbnails, then replaced by the
                // image icon.
                if (isImageThumb) {
                    newPlayButtonResId = R.drawable.image_large_icon;
                    if (mImageLargeIconBitmap == null || mImageLargeIconBitmap.isRecycled()){
                        mImageLargeIconBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                newPlayButtonResId);
                    }
                    myIconBitmap = mImageLargeIconBitmap;
                }
            } else if (picWidth < (screenWidth/3)) {
                int newPlayButtonResId = R.drawable.video_small_icon;
                if (mSmallIconBitmap == null || mSmallIconBitmap.isRecycled()) {
                    mSmallIconBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                            newPlayButtonResId);
                }
                myIconBitmap = mSmallIconBitmap;
                if (isImageThumb) {
                    newPlayButtonResId = R.drawable.image_small_icon;
                    if (mImageSmallIconBitmap == null || mImageSmallIconBitmap.isRecycled()){
                        mImageSmallIconBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                newPlayButtonResId);
                    }
                    myIconBitmap = mImageSmallIconBitmap;
                }
            } else {
                int newPlayButtonResId = R.drawable.video_middle_icon;
                if (mMiddleIconBitmap == null || mMiddleIconBitmap.isRecycled()) {
                    mMiddleIconBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                            newPlayButtonResId);
                }
                myIconBitmap = mMiddleIconBitmap;
                if (isImageThumb) {
                    newPlayButtonResId = R.drawable.image_small_icon;
                    if (mImageMiddleIconBitmap == null || mImageMiddleIconBitmap.isRecycled()){
                        mImageMiddleIconBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                                newPlayButtonResId);
                    }
                    myIconBitmap = mImageMiddleIconBitmap;
                }
            }

            // The recycled check keeps a recycled bitmap out of drawBitmap, where Canvas would
            // throw.
            if (isVideoThumb && !myIconBitmap.isRecycled()) {
                // play icon on middle
                if (this.getWidth() != 0) {
                    // The measured size takes over once the view has a width; the layout-time
                    // center is used only before that.
                    centerX = this.getWidth()/2;
                    centerY = this.getHeight()/2;
                }
                // Offsetting by half the icon size puts the icon's center on the view's center.
                canvas.drawBitmap(myIconBitmap,
                        centerX - myIconBitmap.getWidth()/2,
                        centerY - myIconBitmap.getHeight()/2, new Paint());
            }

            // Top-right corner inset by iconPadding: with picWidth 300, an icon 40 wide and
            // padding 10, the icon is drawn at x 250, y 10.
            if (isImageThumb && !myIconBitmap.isRecycled()) {
                // small icon on right-top corner
                canvas.drawBitmap(myIconBitmap,
                        picWidth - myIconBitmap.getWidth() - iconPadding,
                        iconPadding, new Paint());
            }
        }
    }

    /**
     * Screen size in pixels as {width, height} from the default display, read on every draw of a
     * badged view.
     */
    public int[] getDisplayResolution() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        final Point size = new Point();
        display.getSize(size);
        int[] resolution = { size.x, size.y };
        return resolution;
    }
}
