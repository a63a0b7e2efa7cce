/*
 * Helpers for preparing a file path and for blurring a bitmap with RenderScript's intrinsic
 * Gaussian blur.
 */
package com.baidu.image.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
public class FileUtils {
    /**
     * Removes any existing file at the path. When delete returns false, typically because nothing
     * was there, the parent directories are created instead. The returned File is not created on
     * disk, so callers must write to it themselves.
     */
    public static File newFile(String file_name) {
        File fp = new File(file_name);
        if (!fp.delete()) {
            File dir = fp.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
        }
        return fp;
    }

    /**
     * 图像高斯模糊; 原图会被回收
     *
     * @param bitmap
     * @param activity
     * @return Bitmap
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Activity activity) {
        Bitmap outBitmap = null;
        float radius = 10;// 模糊幅度
        if (bitmap != null) {
            // The output has the same size as the input, and ARGB_8888 matches the U8_4 element
            // the blur script is created with.
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(activity);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element
                    .U8_4(rs));
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
            // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 10 is within range.
            blurScript.setRadius(radius);
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);
            allOut.copyTo(outBitmap);
            // The input is recycled here, so callers must not use the passed bitmap afterwards. A
            // null input returns null and nothing is recycled.
            bitmap.recycle();
            rs.destroy();
        }
        return outBitmap;
    }
}
