/*
 * Caches the display's pixel width, height and density from the WindowManager so later calls can
 * read them without a Context. initScreenParameter must run first; until then isInit returns false
 * and both getters return 0.
 */
package com.baidu.image.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class ScreenUtils {
	
	private static boolean sInit = false;
	
	private static int SCREEN_WIDTH = 0;
	
	private static int SCREEN_HEIGHT = 0;
	
	private static float SCREEN_DENSITY = 0;
	
	private static int XXHDPI_WIDTH = 1080;
	
	private static int XXHDPI_HEIGHT = 1920;
	
	private static int XHDPI_WIDTH = 720;
	
	private static int XHDPI_HEIGHT = 1280;
	
	private static int HDPI_WIDTH = 540;
	
	private static int HDPI_HEIGHT = 960;
	
	private static int sScreenWidth = 0;
	private static int sScreenHeight = 0;
	
	public static void initScreenParameter(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		// getDefaultDisplay().getMetrics reports the usable display area, which may exclude system
		// decorations such as the navigation bar.
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
        windowManager.getDefaultDisplay().getMetrics(dm);
        sScreenWidth = SCREEN_WIDTH = dm.widthPixels;  
        sScreenHeight = SCREEN_HEIGHT = dm.heightPixels;  
        SCREEN_DENSITY = dm.density;
        // The flag is set only after the metrics are stored, so a true isInit means the getters
        // hold measured values.
        sInit = true;
        Log.i("ScreenUtils", "SCREEN_WIDTH = " + SCREEN_WIDTH);
        Log.i("ScreenUtils", "SCREEN_HEIGHT = " + SCREEN_HEIGHT);
        Log.i("ScreenUtils", "SCREEN_DENSITY = " + SCREEN_DENSITY);
	}
		
	public static boolean isInit() {
		return sInit;
	}
	
	public static int getScreenWidth() {
		return SCREEN_WIDTH;
	}
	
	public static int getScreenHeight() {
		return SCREEN_HEIGHT;
	}
}
