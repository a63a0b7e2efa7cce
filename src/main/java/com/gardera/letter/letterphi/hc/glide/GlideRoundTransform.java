/*
 * Produces rounded-corner images for Glide: transform center-crops the source to the requested
 * size, then roundCrop paints that crop through a shader into a rounded rectangle. Bitmaps are
 * taken from Glide's BitmapPool and returned to it where possible. getId folds the rounded radius
 * into the cache key, so each radius is cached separately.
 */
package com.gardera.letter.letterphi.hc.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 圆角图片：先按目标大小 centerCrop，再把四个角切成圆角。
 * Glide 3 的 transform 会替换前面的 centerCrop()，所以裁剪在这里完成。
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    /**
     * @param dp 圆角半径，单位 dp
     */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // The radius in pixels comes from the system display density; for example, 4 dp at density
        // 3.0 gives 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap recycled = pool.get(outWidth, outHeight, getSafeConfig(toTransform));
        Bitmap cropped = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        // When centerCrop returned a different bitmap than the pooled one, the unused pooled
        // bitmap goes back to the pool, or is recycled if the pool refuses it.
        if (recycled != null && recycled != cropped && !pool.put(recycled)) {
            recycled.recycle();
        }
        return roundCrop(pool, cropped);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The output is always ARGB_8888, so the corners have an alpha channel. When the pool has
        // no bitmap of that size, a new one is created.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With CLAMP tiling, source pixels map one-to-one into the same-size rectangle, and only
        // pixels inside the rounded rectangle are painted.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @Override
    public String getId() {
        // For example, a radius of 12.4 px rounds to 12, so radii that round to the same integer
        // share cache entries.
        return getClass().getName() + Math.round(radius);
    }
}
