package com.renraren.framework.effect;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeBlurProcess {
    /**
     * Sized to the processor count reported when the class loads.
     */
    static final int EXECUTOR_THREADS = Runtime.getRuntime().availableProcessors();
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(EXECUTOR_THREADS);

    static {
        // The native blur method cannot run until this library loads, and a missing library makes
        // class initialization fail.
        System.loadLibrary("bdimg");
    }

    /**
     * Blurs the given bitmap in native code.
     *
     * @param bitmap Bitmap to blur
     */
	private static native void functionToBlur(Bitmap bitmap, int w,
			int h, int r, int p);

    /**
     * The class holds only static members and is never instantiated.
     */
    private NativeBlurProcess() {
    }
}
